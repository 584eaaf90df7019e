/*
 * Hosts the friends list screen as a Conductor controller. A generated Dagger component injects
 * the presenter, which is started once the view is bound. The presenter later hands back a
 * Firebase snapshot array through connectRecycleView to fill the list. The RecyclerView gets its
 * layout manager in onViewBound but its adapter only when that data arrives, so the list stays
 * empty until the presenter calls back.
 */
package com.fensarix.fensarix.friends.friendslist

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.bluelinelabs.conductor.Controller
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.firebase.ui.database.ObservableSnapshotArray
import com.fensarix.fensarix.MVP.BaseView
import com.fensarix.fensarix.FensaRixApp
import com.fensarix.fensarix.R
import com.fensarix.fensarix.domain.model.Friend
import com.fensarix.fensarix.recyclerviewadditions.FirebaseAdapterData
import javax.inject.Inject

class FriendsView : BaseView(), FriendsContract.View {
    @Inject
    override lateinit var presenter : FriendsPresenter

    private lateinit var adapter: FriendsAdapter

    override fun getLayoutID(): Int {
        return R.layout.view_friends
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // RETAIN_DETACH keeps the inflated view when the controller is detached, so the adapter
        // and list state survive instead of being rebuilt.
        this.retainViewMode = Controller.RetainViewMode.RETAIN_DETACH
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)

        presenter.start(this)

        val recyclerView = containerView!!.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(view.context)
    }

    override fun injectDependencies() {
        DaggerFriendsComponent.builder().appComponent(FensaRixApp.component).friendsModule(FriendsModule()).build().inject(this)
    }

    override val containerView: View?
        get() = view

    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
    }

    override fun connectRecycleView(friends: ObservableSnapshotArray<Friend>) {
        val options = FirebaseRecyclerOptions.Builder<Friend>()
                .setSnapshotArray(friends)
                .setLifecycleOwner(this)
                .build()
        val data = FirebaseAdapterData<Friend>(options,{
            friend -> friend.ID
        })

        adapter = FriendsAdapter(data, presenter)

        val recyclerView = containerView!!.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = adapter
        containerView!!.findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        adapter.onShareClicked = { presenter.shareInvitation() }
    }
}
