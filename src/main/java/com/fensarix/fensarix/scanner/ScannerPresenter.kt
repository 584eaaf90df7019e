/*
 * Turns a scanned QR text into an action on the user it names. qrCodeDetected looks that user up
 * by the code, pairs it with the current user and moves to the main thread. userScanned then
 * refuses the user's own code, checks the selected event's guest list when the view is a
 * guest-list scanner, refuses existing friends, and otherwise offers a friend request. Every path
 * ends in invitationComplete, either directly or through a dialog's buttons, and that call takes
 * the overlay down. All subscriptions go into the shared disposables.
 */
package com.fensarix.fensarix.scanner

import com.fensarix.fensarix.MVP.BasePresenter
import com.fensarix.fensarix.R
import com.fensarix.fensarix.dialog.ImageDialogFragment
import com.fensarix.fensarix.domain.model.Event
import com.fensarix.fensarix.domain.model.User
import com.fensarix.fensarix.domain.usecases.EventsUseCase
import com.fensarix.fensarix.domain.usecases.FriendsUseCase
import com.fensarix.fensarix.domain.usecases.GuestlistUseCase
import com.fensarix.fensarix.domain.usecases.PictureUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * Handles a scanned master key: asks the user for friendship or puts the user on the selected
 * event's guest list, depending on the view's type.
 */
class ScannerPresenter @Inject constructor(
        private val friendsUseCase: FriendsUseCase,
        val guestlistUseCase: GuestlistUseCase,
        val eventsUseCase: EventsUseCase,
        val pictureUseCase: PictureUseCase
) : BasePresenter<ScannerView>(), ScannerContract.Presenter {

    override val logTag = "[ScannerPresenter]"

    override fun qrCodeDetected(code: String) {
        // The overlay stays up until invitationComplete takes it down, which every outcome below
        // reaches.
        view?.overlay(true)
        // A failure of the lookup, or of getCurrentUser inside map, ends in the unknown-code
        // refusal, because both run in the same chain.
        disposables.add(friendsUseCase.getUserByMasterKey(code)
                .map { Pair(it, friendsUseCase.getCurrentUser()) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (user, self) -> userScanned(user, self) },
                        FunctionConsumer { refuse(resources.getString(R.string.scanner_error_unknown_code)) }))
    }

    /**
     * The checks run in this order, so the own-code refusal wins even in guest-list mode. Only a
     * view of another type reaches the friendship check.
     */
    private fun userScanned(user: User, self: User) {
        if (user.iD == self.iD) {
            refuse(resources.getString(R.string.scanner_error_own_code))
        } else if (view?.type == ScannerType.GuestListInvitation) {
            val event = eventsUseCase.getSelectedEvent()
            // When getInvitation fails, the request dialog is offered. A successful result goes to
            // GuestlistInvitationHandler with the same user, self and event.
            disposables.add(guestlistUseCase.getInvitation(eventsUseCase.getSelectedRegion(), event.ID, user.iD)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(GuestlistInvitationHandler(this, user, self, event),
                            FunctionConsumer { presentGuestListInvitationRequestDialog(user, self, event) }))
        } else if (friendsUseCase.getFriend(user.iD) != null) {
            refuse(resources.getString(R.string.scanner_error_already_friends, user.firstName))
        } else {
            // Confirming sends the request. A sent request closes the scanner, while a failed
            // request or a cancel resumes scanning.
            showImageDialog(user, R.string.scanner_friendrequest_title, resources.getString(R.string.scanner_friendrequest_message, user.firstName),
                    R.string.scanner_friendrequest_ok) {
                disposables.add(friendsUseCase.addToFriends(self, user)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(FunctionAction {
                            view?.showToast(R.string.scanner_friendrequest_sent)
                            invitationComplete(true)
                        }, FunctionConsumer { invitationComplete(false) }))
            }
        }
    }

    /**
     * Uses the same dialog as the friend request, but the message names the event and confirming
     * runs GuestListInvitationRequest.
     */
    fun presentGuestListInvitationRequestDialog(user: User, self: User, event: Event) {
        showImageDialog(user, R.string.scanner_guestlist_title, resources.getString(R.string.scanner_guestlist_message, user.firstName, event.name),
                R.string.scanner_guestlist_ok, GuestListInvitationRequest(this, user, self, event))
    }

    /**
     * Closes the scanner after a success; otherwise scanning goes on.
     */
    fun invitationComplete(success: Boolean) {
        view?.overlay(false)
        if (success) goBack() else view?.startScanningQRs()
    }

    override fun cancelScan() {
        goBack()
    }

    private fun refuse(message: String) {
        showDialog(message) { invitationComplete(false) }
    }

    /**
     * The thumbnail comes from the scanned user's picture reference. Cancel always ends
     * unsuccessfully, so scanning resumes.
     */
    private fun showImageDialog(user: User, title: Int, message: String, ok: Int, confirmed: () -> Unit) {
        ImageDialogFragment().apply {
            this.title = mainActivity.getString(title)
            this.message = message
            okButtonText = mainActivity.getString(ok)
            cancelButtonText = mainActivity.getString(R.string.dialog_cancel)
            imageStorageReference = pictureUseCase.userThumbnailReference(user.iD)
            positivCallback = confirmed
            cancelCallback = { invitationComplete(false) }
        }.show(mainActivity.supportFragmentManager, "scannedUser")
    }
}
