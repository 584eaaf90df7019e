/*
 * Manages the current user's guest list for the selected event. started() loads the invitation
 * limit into maxInvites and opens a live feed of the list into guestlist, and later calls read
 * both. Removal indexes into guestlist, while sharing, scanning and adding friends all check
 * hasOpenInvites() first. The feed's subscription is kept apart from disposables so that
 * stopObserveGuestlist() can end it alone, and every started() drops the previous feed before
 * opening a new one.
 */
package com.fensarix.fensarix.guestslist.guestlist

import android.content.DialogInterface
import android.util.Log
import com.fensarix.fensarix.ActivityResultType
import com.fensarix.fensarix.MVP.BasePresenter
import com.fensarix.fensarix.R
import com.fensarix.fensarix.domain.model.EventInvitation
import com.fensarix.fensarix.domain.model.Friend
import com.fensarix.fensarix.domain.usecases.EventsUseCase
import com.fensarix.fensarix.domain.usecases.GuestlistUseCase
import com.fensarix.fensarix.domain.usecases.PictureUseCase
import com.fensarix.fensarix.domain.usecases.UserUseCase
import com.fensarix.fensarix.guestslist.guestlistfriendinvite.GuestlistFriendInviteView
import com.fensarix.fensarix.scanner.ScannerType
import com.fensarix.fensarix.scanner.ScannerView
import com.google.firebase.storage.StorageReference
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Presenter of the selected event's guest list of the current user (a Night Hero there).
 */
class GuestlistPresenter @Inject constructor(
        private val eventsUseCase: EventsUseCase,
        private val guestlistUseCase: GuestlistUseCase,
        private val userUseCase: UserUseCase,
        private val pictureUseCase: PictureUseCase
) : BasePresenter<GuestlistView>(), GuestlistContract.Presenter {

    override val logTag = "[GuestlistPresenter]"

    /**
     * Zero until getMaxInvites emits. Both hasOpenInvites() and the friend-invite screen's
     * open-invitation count use this value.
     */
    private var maxInvites = 0
    /**
     * The full list, revoked invitations included: the view hides those by position.
     */
    private var guestlist: List<EventInvitation> = listOf()
    /**
     * Kept outside disposables so the feed can be stopped on its own; null while no feed is
     * running.
     */
    private var guestlistDisposable: Disposable? = null

    /**
     * Read again on every use, so it always follows the current user's region at call time.
     */
    private val region: Int
        get() = userUseCase.currentUser.region

    override fun started() {
        val event = eventsUseCase.getSelectedEvent()
        // The view is filled from the selected event at once, before the limit and the list
        // arrive.
        view?.updateView(event)

        disposables.add(guestlistUseCase.getMaxInvites(event, userUseCase.getCurrentUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FunctionConsumer {
                    maxInvites = it as Int
                    // The view is told the new limit each time the source emits.
                    view?.updateMaxGuests(maxInvites)
                }, FunctionConsumer { Log.e(logTag, it.toString()) }))

        // Disposes any feed left from an earlier started(), so two feeds never write to guestlist
        // at the same time.
        stopObserveGuestlist()
        guestlistDisposable = guestlistUseCase.startObservingGuestlist(region, event.ID, userUseCase.getCurrentUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FunctionConsumer {
                    @Suppress("UNCHECKED_CAST")
                    guestlist = it as List<EventInvitation>
                    view?.updateGuestlistItems(guestlist)
                }, FunctionConsumer { Log.e(logTag, it.toString()) })
    }

    override fun stopObserveGuestlist() {
        guestlistDisposable?.dispose()
        // Cleared so that a second call does nothing and the next started() begins afresh.
        guestlistDisposable = null
    }

    override fun getGuestListMax(): Int = maxInvites

    override fun geteventPictureReference(eventId: String): StorageReference = pictureUseCase.eventPictureReference(eventId)

    override fun getUserThumbnailReference(userId: String): StorageReference = pictureUseCase.userThumbnailReference(userId)

    /**
     * Searches guestlistUseCase.getFriends() one by one for a matching ID; returns null when no
     * friend has that id.
     */
    override fun getFriend(friendId: String): Friend? = guestlistUseCase.getFriends().find { it.ID == friendId }

    override fun removeGuestlistItem(position: Int) {
        // position must be a valid index into the full list, revoked entries included; an index
        // out of range throws.
        val invitation = guestlist[position]
        // The name shown in the dialog is the matching friend's first name, else the invitation's
        // own firstName, else an empty string.
        val name = getFriend(invitation.id)?.firstName ?: invitation.firstName ?: ""
        // Nothing is sent until the user confirms; any answer other than the positive button
        // leaves the list unchanged.
        show2OptionDialog(resources.getString(R.string.guestlist_revoke_dialog, name)) { answer ->
            if (answer == DialogInterface.BUTTON_POSITIVE) {
                // Success has no handler; only a failure is reported, as a toast.
                disposables.add(guestlistUseCase.revokeInvitation(region, eventsUseCase.getSelectedEvent().ID, invitation.id)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({}, { view?.showToast(R.string.guestlist_error) }))
            }
        }
    }

    override fun shareEvent() {
        // Returns early, after hasOpenInvites() has shown its toast, when no invitation is open.
        if (!hasOpenInvites()) return
        val event = eventsUseCase.getSelectedEvent()
        // The overlay stays on while the shared invitation is created, and both branches switch it
        // off before doing anything else.
        mainActivity.activateOverlay(true, true)
        disposables.add(guestlistUseCase.createSharedInvitation(region, event.ID, event.eventCluster, userUseCase.currentUser,
                resources.getString(R.string.guestlist_sharedinvitation_placeholder_title),
                resources.getString(R.string.guestlist_sharedinvitation_placeholder_subtitle))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ uri ->
                    mainActivity.activateOverlay(false, false)
                    // The message is the formatted text holding the event name and its cluster
                    // name, then one space, then the link.
                    mainActivity.showShareAction(resources.getString(R.string.social_share),
                            resources.getString(R.string.guestlist_share_text, event.name, event.eventClusterName) + " " + uri,
                            event.name, ActivityResultType.ShareGuestlistInvitation)
                }, {
                    mainActivity.activateOverlay(false, false)
                    view?.showToast(R.string.guestlist_error)
                }))
    }

    override fun showScanner() {
        if (!hasOpenInvites()) return
        // Opens the scanner in guest list invitation mode.
        pushView(ScannerView().apply { type = ScannerType.GuestListInvitation })
    }

    override fun showAddFriends() {
        if (!hasOpenInvites()) return
        // The list and the limit are stored in guestlistUseCase before the push, because the
        // invite screen reads them back from there. It uses them to count open invitations and to
        // mark friends who are already invited.
        guestlistUseCase.setSelectedGuestist(guestlist)
        guestlistUseCase.setSelectedMaxInvites(maxInvites)
        pushView(GuestlistFriendInviteView())
    }

    /**
     * Tells the user when every invitation is given away.
     */
    private fun hasOpenInvites(): Boolean {
        // The open count comes from guestlistUseCase, based on the full list and the limit. A
        // count of zero or less counts as none open.
        val open = guestlistUseCase.getOpenInvites(guestlist, maxInvites) > 0
        if (!open) view?.showToast(R.string.guestlist_no_invites_left)
        return open
    }
}
