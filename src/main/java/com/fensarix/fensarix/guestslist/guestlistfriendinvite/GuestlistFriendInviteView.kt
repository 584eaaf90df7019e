/*
 * Shows the friends that can be invited to a guestlist and hands user actions to an injected
 * presenter. When the view is bound, it starts the presenter and wires the add and back buttons to
 * presenter calls. It then attaches an empty adapter keyed by friend ID, asks the presenter to
 * load friends and shows the loading image. The success and error callbacks both hide that image,
 * and success also fills the adapter from presenter.friendList.
 */
package com.fensarix.fensarix.guestslist.guestlistfriendinvite

import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.fensarix.fensarix.MVP.BaseView
import com.fensarix.fensarix.FensaRixApp
import com.fensarix.fensarix.R
import com.fensarix.fensarix.domain.model.Friend
import com.fensarix.fensarix.friends.friendslist.GuestlistFriendInviteAdapter
import com.fensarix.fensarix.recyclerviewadditions.ListAdapterData
import com.fensarix.fensarix.hidden
import kotlinx.android.synthetic.main.view_guestlistfriendinvite.*
import javax.inject.Inject
import kotlin.Pair

class GuestlistFriendInviteView : BaseView(), GuestlistFriendInviteContract.View {

    /**
     * The presenter is lateinit and stays unset until this builds the component on top of the
     * app-wide component and injects this view.
     */
    override fun injectDependencies() {
        DaggerGuestlistFriendInviteComponent.builder()
            .appComponent(FensaRixApp.component)
            .guestlistFriendInviteModule(GuestlistFriendInviteModule())
            .build()
            .inject(this)
    }

    @Inject
    override lateinit var presenter: GuestlistFriendInvitePresenter
    lateinit var adapter: GuestlistFriendInviteAdapter

    override fun getLayoutID() = R.layout.view_guestlistfriendinvite

    override val containerView: View?
        get() = view

    override fun onViewBound(view: View) {
        super.onViewBound(view)

        presenter.start(this)

        setupListeners()

        // The list starts empty. Each row pairs a friend with an optional string, and the lambda
        // gives the friend's ID as the row key.
        val data = ListAdapterData(listOf<Pair<Friend,String?>>())    {
            e -> e.first.ID
        }

        // The adapter gets the presenter through its contract interface rather than the concrete
        // class.
        adapter = GuestlistFriendInviteAdapter(data, presenter as GuestlistFriendInviteContract.Presenter)

        recyclerView.layoutManager = LinearLayoutManager(view.context)
        recyclerView.adapter = adapter
        recyclerView.setHasFixedSize(true)

        // Loading starts only after the adapter is assigned, because onLoadFriendsSuccess calls
        // adapter.updateEvents and would throw on an unset lateinit adapter.
        presenter.getFriends()
        imageViewLoading.hidden = false
    }

    private fun setupListeners() {

        buttonAdd.setOnClickListener {
            presenter.addToGuestlist()
        }

        buttonBack.setOnClickListener {
            presenter.goBack()
        }

    }


    override fun onLoadFriendsError() {
        imageViewLoading.hidden = true
    }

    override fun onLoadFriendsSuccess() {
        mainActivity.activateOverlay(false, true)
        imageViewLoading.hidden = true
        adapter.updateEvents(presenter.friendList)
    }

    override fun onFabClicked() {
        println("onFabClicked")
    }

    /**
     * Lets the presenter switch the add button on or off.
     */
    override fun enableAddButton(enable: Boolean) {
        buttonAdd.isEnabled = enable
    }
}
