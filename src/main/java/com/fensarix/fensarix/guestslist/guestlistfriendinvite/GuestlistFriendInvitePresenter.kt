/*
 * Lets the user pick friends to add to the selected guest list. It reads the list and the limit
 * that the guest list screen stored in guestlistUseCase, builds friendList from them, and tracks
 * the picks by friend ID in selection. On confirm it sends all picked friends in one request and
 * goes back. getFriends() must run first, because addToGuestlist() builds its request from
 * friendList.
 */
package com.fensarix.fensarix.guestslist.guestlistfriendinvite

import com.fensarix.fensarix.MVP.BasePresenter
import com.fensarix.fensarix.R
import com.fensarix.fensarix.domain.model.Friend
import com.fensarix.fensarix.domain.usecases.EventsUseCase
import com.fensarix.fensarix.domain.usecases.FriendsUseCase
import com.fensarix.fensarix.domain.usecases.GuestlistUseCase
import com.fensarix.fensarix.domain.usecases.PictureUseCase
import com.fensarix.fensarix.domain.usecases.UserUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * Picks friends for the selected guest list, at most as many as it has open invitations.
 */
class GuestlistFriendInvitePresenter @Inject constructor(
        private val eventsUseCase: EventsUseCase,
        private val userUseCase: UserUseCase,
        private val pictureUseCase: PictureUseCase,
        private val friendsUseCase: FriendsUseCase,
        private val guestlistUseCase: GuestlistUseCase
) : BasePresenter<GuestlistFriendInviteView>(), GuestlistFriendInviteContract.Presenter {

    override val logTag = "[GuestlistFriendInvitePresenter]"

    /**
     * Each friend with the id of an invitation it already holds, or null when it can be chosen.
     */
    var friendList: List<Pair<Friend, String?>> = listOf()
    /**
     * IDs of the friends picked so far. Being a set, it never counts the same friend twice.
     */
    private val selection = mutableSetOf<String>()

    override fun getFriends() {
        // fromCallable builds the list when the stream is subscribed to. No subscribeOn is set, so
        // this work runs on the subscribing thread.
        disposables.add(Single.fromCallable {
            // Only invitations that are not revoked count, so a friend whose invitation was
            // revoked can be picked again.
            val invited = guestlistUseCase.getSelectedGuestist().filter { it.isNotRevoked() }.map { it.id }
            // A friend whose ID is among those invitation ids gets that ID as the second value;
            // everyone else gets null. For example, friends A and B with a live invitation for A
            // give (A, "A") and (B, null).
            friendsUseCase.getFriends().map { Pair(it, if (invited.contains(it.ID)) it.ID else null) }
        }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConsumerAdapter { list ->
                    @Suppress("UNCHECKED_CAST")
                    friendList = list as List<Pair<Friend, String?>>
                    view?.onLoadFriendsSuccess()
                }, ConsumerAdapter { view?.onLoadFriendsError() }))
    }

    override fun toggleSelection(friend: Pair<Friend, String?>): Boolean {
        // Friends who are already invited cannot be toggled; the method reports false for them.
        if (friend.second != null) return false
        val id = friend.first.ID
        // remove() returns true when the friend was picked, and that call unpicks them; otherwise
        // the add path below runs.
        if (!selection.remove(id)) {
            val openInvites = guestlistUseCase.getOpenInvites(guestlistUseCase.getSelectedGuestist(), guestlistUseCase.getSelectedMaxInvites())
            // A new pick is refused once the picks reach the open count. For example, with 2 open
            // invitations and 2 picks, it shows the toast and returns false.
            if (selection.size >= openInvites) {
                view?.showToast(R.string.guestlist_no_invites_left)
                return false
            }
            selection.add(id)
        }
        // The add button is enabled only while at least one friend is picked.
        view?.enableAddButton(selection.isNotEmpty())
        // Returns the friend's state after the toggle: true when the friend is now picked.
        return selection.contains(id)
    }

    override fun isSelected(friend: Pair<Friend, String?>): Boolean = selection.contains(friend.first.ID)

    override fun addToGuestlist() {
        // Keeps friendList's order and includes only picked friends that are present in it.
        val friends = friendList.map { it.first }.filter { selection.contains(it.ID) }
        mainActivity.activateOverlay(true, true)
        disposables.add(guestlistUseCase.addFriendsToGuestlist(eventsUseCase.getSelectedRegion(), eventsUseCase.getSelectedEvent().ID,
                userUseCase.getCurrentUserId(), friends)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The overlay goes off in both branches, but only success leaves the screen;
                    // after a failure the picks remain, so the user can retry.
                    mainActivity.activateOverlay(false, true)
                    goBack()
                }, {
                    mainActivity.activateOverlay(false, true)
                    view?.showToast(R.string.guestlist_error)
                }))
    }

    override fun getUserThumbnailReference(userId: String): Any = pictureUseCase.userThumbnailReference(userId)
}
