/*
 * Loads events for the current user's region a page at a time, keeps them in one growing in-memory
 * list, and opens the event detail or guest list screen for a chosen event. Fetches run through
 * the user and events use cases, and the results are shown on the main thread. Two flags and a
 * cursor (the order of the last event kept) stop fetches from overlapping and stop them once the
 * data is used up; refreshEvents resets all three. Each row view can also have live subscriptions
 * for commitment changes and for its guest list, kept in maps keyed by that row, which
 * stopObserving disposes all at once.
 */
package com.fensarix.fensarix.events.eventslist

import android.util.Log

import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler
import com.fensarix.fensarix.domain.model.Event
import com.fensarix.fensarix.domain.model.EventInvitation
import com.fensarix.fensarix.domain.usecases.EventsUseCase
import com.fensarix.fensarix.domain.usecases.GuestlistUseCase
import com.fensarix.fensarix.domain.usecases.PictureUseCase
import com.fensarix.fensarix.domain.usecases.UserUseCase
import com.fensarix.fensarix.events.CTAButton
import com.fensarix.fensarix.events.EventPresenter
import com.fensarix.fensarix.events.eventdetail.EventDetailView
import com.fensarix.fensarix.guestslist.guestlist.GuestlistView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class EventsListPresenter @Inject constructor(
        eventsUseCase: EventsUseCase,
        guestlistUseCase: GuestlistUseCase,
        userUseCase: UserUseCase,
        pictureUseCase: PictureUseCase
        ) : EventPresenter<EventsListView>(eventsUseCase, guestlistUseCase, userUseCase, pictureUseCase), EventsListContract.Presenter {

  companion object {
    /**
     * Page size, and also the end test: a page shorter than this means no more pages.
     */
    private const val FETCH_COUNT = 10
  }

  private val allEvents = ArrayList<Event>()
  private var fetching = false
  /**
   * Paging cursor; null asks for the first page.
   */
  private var lastOrderValue: String? = null
  /**
   * Set to 0 when a short page arrives, so canFetchMore stays false until refreshEvents.
   */
  private var nextFetchCount = FETCH_COUNT

  private val canFetchMore: Boolean
    get() = nextFetchCount > 0

  override fun refreshEvents() {
    allEvents.clear()
    lastOrderValue = null
    nextFetchCount = FETCH_COUNT
    getEvents()
  }

  override fun getEvents() {
    // Cached events are sent again without a fetch, e.g. when the screen is entered again.
    if (allEvents.isNotEmpty()) {
      view?.onLoadEventsSuccess(allEvents)
    } else {
      loadMoreEvents()
    }
  }

  override fun loadMoreEvents() {
    // Skips the call while a fetch is running or after the last page.
    if (fetching || !canFetchMore) return

    // fetching is cleared in moreEventsLoaded or in error.
    fetching = true

    disposables.add(

        userUseCase.currentUser()
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { currentUser ->
              eventsUseCase.loadMoreEvents(
                  currentUser.region,
                  this.lastOrderValue,
                  this.nextFetchCount
              )
            }
            .subscribe(this::moreEventsLoaded, this::error)

    )
  }

  private fun moreEventsLoaded(events: List<Event>) {
    // E.g. 7 events returned (less than 10) set nextFetchCount to 0, so later loadMoreEvents calls
    // return at once.
    if (events.size < FETCH_COUNT) {
      nextFetchCount = 0
    }

    if (events.isNotEmpty()) {
      val newEvents = events.toMutableList()
      // if theres a last order value, strip off the first item
      if (lastOrderValue != null && allEvents.size > 0) {
        // E.g. a page of 10 returned after a cursor adds at most 9 events.
        newEvents.removeAt(0)
      }
      if (newEvents.isNotEmpty()) {
        // The cursor is taken before canceled events are filtered out, so a canceled last event
        // still moves paging forward.
        lastOrderValue = newEvents.last().order
      }

      // Canceled events still count toward the page-size check; a full page of 10 with 3 canceled
      // adds 7 and paging continues.
      allEvents.addAll(newEvents.filter { event -> !event.isCanceled })
    }

    fetching = false

    // The whole accumulated list is sent, not only the new page.
    view?.onLoadEventsSuccess(allEvents)
  }

  override fun onItemClick(event: Event) {
    eventSelected(event)
  }

  override fun onManageGuestlistClick(event: Event) {
    manageGuestlist(event)
  }

  override fun onCTAClick(event: Event, checkIn: Boolean, cTAButton: CTAButton) {
    val currentUser = userUseCase.currentUser
    // The current user's commitment is taken from the event's userStates, which
    // observeUserStateChanges keeps up to date.
    val myCommitment = eventsUseCase.myCommitment(currentUser.iD, event.userStates)

    onCTAClick(userUseCase.currentUser.region, event, userUseCase.getCurrentUserId(), myCommitment, checkIn, cTAButton)
  }

  override fun eventSelected(event: Event) {
    // The region and event are stored in the events use case before the push; manageGuestlist does
    // the same.
    eventsUseCase.setSelectedRegion(userUseCase.currentUserRegion)
    eventsUseCase.setSelectedEvent(event)

    router.pushController(
        RouterTransaction.with(EventDetailView())
            .pushChangeHandler(HorizontalChangeHandler())
            .popChangeHandler(HorizontalChangeHandler(true))
    )
  }

  private fun manageGuestlist(event: Event) {
    eventsUseCase.setSelectedRegion(userUseCase.currentUserRegion)
    eventsUseCase.setSelectedEvent(event)

    router.pushController(
        RouterTransaction.with(GuestlistView())
            .pushChangeHandler(HorizontalChangeHandler())
            .popChangeHandler(HorizontalChangeHandler(true))
    )
  }

  private fun error(t: Throwable) {
    // Clearing the flag lets a later loadMoreEvents retry with the same cursor.
    fetching = false
    view?.onLoadEventsError(t)
  }

  override fun entry(isSwap: Boolean) {
    // A swap entry keeps what is on screen; other entries show cached events or load them.
    if (!isSwap) {
      getEvents()
    }
  }

  override val logTag: String
    get() = "EventsListPresenter"

  val userStateDisposables = mutableMapOf<EventsListContract.EventCellView, Disposable>()
  val guestlistDisposables = mutableMapOf<EventsListContract.EventCellView, Disposable>()

  override fun stopObserving() {

    Log.d(logTag, "stopObserving GuestL, UserStates")

    disposeSubscriptions(userStateDisposables)
    disposeSubscriptions(guestlistDisposables)
  }

  /**
   * Disposes every stored subscription, then empties the map.
   */
  private fun disposeSubscriptions(subscribers: MutableMap<EventsListContract.EventCellView, Disposable>) {

    // run through all subscribers and dispose them
    for ((_, value) in subscribers) {
      value.dispose()
    }

    // clear the map
    subscribers.clear()
  }

  override fun observeUserStateChanges(eventRowView: EventsListContract.EventCellView, event: Event) {

    Log.d(logTag, "observeUserStateChanges ${event.ID}")

    // The stream's user states are written onto the event object itself before the row is told.
    userStateDisposables[eventRowView] = eventsUseCase.startObservingEventCommitments(userUseCase.currentUser.region, event.ID)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ userStates ->

          event.userStates = userStates
          eventRowView.userStateChanged(event.userStates)

        }, { error -> userStateChangeError(error) })

  }

  private fun userStateChangeError(error: Throwable) {
    Log.e(logTag, error.localizedMessage)
  }

  override fun stopObserveUserStateChanges(eventRowView: EventsListContract.EventCellView, event: Event) {

    Log.d(logTag, "stopObserveUserStateChanges ${event.ID}")

    val userStateSubscriber = userStateDisposables[eventRowView]

    if (userStateSubscriber != null) {
      userStateSubscriber.dispose()
      // Removing the entry means a later stopObserving will not dispose it again.
      userStateDisposables.remove(eventRowView)
    }
  }

  override fun observeGuestlist(eventRowView: EventsListContract.EventCellView, event: Event) {

    Log.d(logTag, "observeGuestlist ${event.ID}")

    val currentUser = userUseCase.currentUser

    // Observes the event's guest list for the current user's region and id.
    guestlistDisposables[eventRowView] = guestlistUseCase.startObservingGuestlist(currentUser.region, event.ID, currentUser.iD)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ invitedPeople -> guestlistChanged(eventRowView, invitedPeople) }, { error -> guestlistChangeError(error) })
  }

  private fun guestlistChanged(eventRowView: EventsListContract.EventCellView, invitedPeople: List<EventInvitation>) {
    // Revoked invitations are filtered out before the row sees them.
    eventRowView.guestlistChanged(guestlistUseCase.filterNotRevokedInvitations(invitedPeople))
  }

  private fun guestlistChangeError(error: Throwable) {
    Log.e(logTag, error.localizedMessage)
  }


  override fun stopObserveGuestlist(eventRowView: EventsListContract.EventCellView, event: Event) {

    Log.d(logTag, "stopObserveGuestlist ${event.ID}")

    val guestlistSubscriber = guestlistDisposables[eventRowView]

    if (guestlistSubscriber != null) {
      // The entry stays in guestlistDisposables until stopObserving clears the map.
      guestlistSubscriber.dispose()
    }

  }
}
