/*
 * Reacts to an invitation found for a scanned user. If the invitation is still active, it shows a
 * one-button dialog saying the user is already on the guest list. Otherwise it hands off to the
 * presenter's invitation request dialog.
 */
package com.fensarix.fensarix.scanner

import com.fensarix.fensarix.R
import com.fensarix.fensarix.dialog.ImageDialogFragment
import com.fensarix.fensarix.domain.model.Event
import com.fensarix.fensarix.domain.model.EventInvitation
import com.fensarix.fensarix.domain.model.User
import io.reactivex.functions.Consumer

internal class GuestlistInvitationHandler(private val presenter: ScannerPresenter, private val user: User, private val self: User, private val event: Event) : Consumer<EventInvitation> {

    override fun accept(invitation: EventInvitation) {
        if (invitation.isNotRevoked()) {
            ImageDialogFragment().apply {
                title = presenter.mainActivity.getString(R.string.guestlist_invitation_scan_error_already_on_guestlist_title)
                message = String.format(presenter.mainActivity.getString(R.string.guestlist_invitation_scan_error_already_on_guestlist_message), user.firstName)
                okButtonText = presenter.mainActivity.getString(R.string.guestlist_invitation_scan_error_already_on_guestlist_ok)
                imageStorageReference = presenter.pictureUseCase.userThumbnailReference(user.iD)
                singleOption = true
                // Confirming the dialog ends the flow as unsuccessful, because no invitation was
                // added.
                positivCallback = { presenter.invitationComplete(false) }
            }.show(presenter.mainActivity.supportFragmentManager, "handleMessageScanErrorAlreadyNightHero")
        } else {
            // A revoked invitation counts as none, so the user can be invited again.
            presenter.presentGuestListInvitationRequestDialog(user, self, event)
        }
    }

}
