/*
 * Adds the scanned user to the selected event's guest list when invoked, and reports the outcome
 * back to the presenter on the main thread.
 */
package com.fensarix.fensarix.scanner

import com.fensarix.fensarix.domain.model.Event
import com.fensarix.fensarix.domain.model.User
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

internal class GuestListInvitationRequest(private val presenter: ScannerPresenter, private val user: User, private val self: User, private val event: Event) : () -> Unit {

    override fun invoke() {
        // The subscription goes into the presenter's disposables; success calls
        // invitationComplete(true) and any error calls invitationComplete(false).
        presenter.disposables.add(presenter.guestlistUseCase.addUserToGuestlist(presenter.eventsUseCase.getSelectedRegion(), event.ID, self.iD, user)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(Action { presenter.invitationComplete(true) }, Consumer<Throwable> { presenter.invitationComplete(false) }))
    }

}
