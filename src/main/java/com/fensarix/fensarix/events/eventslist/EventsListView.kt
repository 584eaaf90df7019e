/*
 * Shows a scrollable list of events inside a Conductor controller whose presenter is injected
 * through Dagger. When the view is bound, the presenter is started, pull-to-refresh is wired up, a
 * scroll listener is added that asks for more events at the end of the list, and a loading image
 * is shown. The presenter reports back through the success and error callbacks, which stop the
 * refresh spinner and hand any changed list to the adapter. Idle and scrolling page states start
 * and stop location updates, and destroying the view removes the presenter's location callback and
 * stops its observation.
 */
package com.fensarix.fensarix.events.eventslist

import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.bluelinelabs.conductor.Controller
import com.google.android.gms.location.LocationServices
import com.fensarix.fensarix.FensaRixApp
import com.fensarix.fensarix.R
import com.fensarix.fensarix.controls.AnimationImageView
import com.fensarix.fensarix.domain.model.Event
import com.fensarix.fensarix.location.LocationView
import com.fensarix.fensarix.hidden
import javax.inject.Inject

class EventsListView : LocationView(), EventsListContract.View {

    lateinit var adapter: EventsListAdapter

    @Inject
    override lateinit var presenter: EventsListPresenter

    override val containerView: View?
        get() = view

    /**
     * Builds this screen's component on top of the application component, which sets the injected
     * presenter, so the presenter must not be touched before this has run.
     */
    override fun injectDependencies() {
        DaggerEventsListComponent.builder()
                .appComponent(FensaRixApp.component)
                .eventsListModule(EventsListModule())
                .build()
                .inject(this)
    }

    /**
     * Redraws only the rows on screen rather than the whole list.
     */
    override fun onRefresh() {
        refreshVisible()
    }

    /**
     * Shows the spinner right away; it is switched off again in onLoadEventsSuccess or
     * onLoadEventsError.
     */
    fun onSwipeRefreshLayoutRefresh() {
        containerView!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = true
        presenter.refreshEvents()
    }

    override fun locationChanged() {
        adapter.locationChanged()
    }

    /**
     * Notifies each position from the first to the last visible row, so with rows 3 to 7 on
     * screen, five rows are rebound.
     */
    private fun refreshVisible() {
        val recyclerView = containerView!!.findViewById<RecyclerView>(R.id.recyclerview)
        val firstVisible = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val lastVisible = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        (firstVisible..lastVisible).forEach { adapter.notifyItemChanged(it) }
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // RETAIN_DETACH keeps the inflated view while the controller is detached, so the adapter
        // and listeners set in onViewBound survive.
        retainViewMode = Controller.RetainViewMode.RETAIN_DETACH
    }

    override fun onViewBound(view: View) {
        // The presenter is started before the adapter is created, so any callback that reaches the
        // adapter synchronously here would find it uninitialised.
        presenter.start(this)
        super.onViewBound(view)

        // Init swipe refresh layout
        containerView!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            onSwipeRefreshLayoutRefresh() }

        // Init recycler view
        adapter = EventsListAdapter(resources!!, presenter)
        containerView!!.findViewById<RecyclerView>(R.id.recyclerview).layoutManager = LinearLayoutManager(view.context)
        containerView!!.findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter
        containerView!!.findViewById<RecyclerView>(R.id.recyclerview).setHasFixedSize(true)
        // The next page is loaded once the last row is shown.
        containerView!!.findViewById<RecyclerView>(R.id.recyclerview).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // This runs on every scroll callback while the last row is visible. For example,
                // with 20 rows it fires whenever position 19 is shown, so the presenter can
                // receive repeated load requests.
                if ((recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() == adapter.itemCount - 1) presenter.loadMoreEvents()
            }
        })
        
        // Show loading view
        containerView!!.findViewById<AnimationImageView>(R.id.imageViewLoading).hidden = false
    }

    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
        // Stops the location updates that were registered with the presenter's callback before the
        // presenter stops observing.
        LocationServices.getFusedLocationProviderClient(mainActivity).removeLocationUpdates(presenter.locationCallback)
        presenter.stopObserving()
    }

    // Callbacks from presenter
    override fun onLoadEventsSuccess(events: List<Event>) {
        containerView!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
        // Only refresh if events were changed
        if (adapter.events != events) {
            // The loading image is hidden only by a list that differs from the adapter's current
            // one.
            containerView!!.findViewById<AnimationImageView>(R.id.imageViewLoading).hidden = true
            adapter.updateEvents(events)
        }
    }

    override fun onLoadEventsError(throwable: Throwable) {
        containerView!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
        // The error is printed to standard output only, with no message shown on screen.
        println(throwable)
    }

    override fun idlePage() {
        super.idlePage()
        // Events are fetched and location updates resumed each time the page becomes idle;
        // scrollingPage stops location updates again.
        presenter.getEvents()
        startLocationService()
    }

    override fun scrollingPage() {
        super.scrollingPage()
        stopLocationService()
    }

    override fun getLayoutID(): Int {
        return R.layout.view_events
    }
}
