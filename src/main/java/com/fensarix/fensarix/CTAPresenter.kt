/*
 * Turns a tap on an event's call-to-action button into a commitment change, an invitation answer
 * or a check-in, and checks whether the user is near an event. started hands locationCallback to
 * the view, and that callback keeps the lastLocation that checkCloseToEvent reads. onCTAClick
 * picks one of three branches and asks the user through showChoice where needed. Every write goes
 * through request, which puts the button into loading first. All subscriptions go into disposables
 * and are observed on the main thread.
 */
package com.fensarix.fensarix

import android.content.DialogInterface
import android.location.Location
import com.fensarix.fensarix.MVP.BasePresenter
import com.fensarix.fensarix.dialog.SimpleDialogFragment
import com.fensarix.fensarix.domain.model.Commitment
import com.fensarix.fensarix.domain.model.Commitment.CommitmentFlags
import com.fensarix.fensarix.domain.model.Event
import com.fensarix.fensarix.domain.usecases.EventsUseCase
import com.fensarix.fensarix.domain.usecases.GuestlistUseCase
import com.fensarix.fensarix.events.CTAButton
import com.fensarix.fensarix.location.LocationView
import com.fensarix.fensarix.location.LocationViewCallback
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Answers an event's call to action (going / not going, accept or decline an invitation, check in
 * when close to a running event) and tells whether the last location fix is close to an event.
 */
open class CTAPresenter<V : LocationView>(
        protected val eventsUseCase: EventsUseCase,
        protected val guestlistUseCase: GuestlistUseCase) : BasePresenter<V>() {

    companion object {
        /**
         * Metres between the last fix and the event's location within which one may check in.
         */
        const val CHECK_IN_DISTANCE = 100.0
    }

    /**
     * Null until the view reports a fix, and only locationCallback sets it, so checkCloseToEvent
     * answers false until started has run and a fix has come in.
     */
    private var lastLocation: Location? = null

    /**
     * Keeps the last fix the view accepts.
     */
    val locationCallback = object : LocationViewCallback() {
        override fun locationChanged(location: Location) {
            lastLocation = location
        }
    }

    /**
     * Must run before any fix can be stored, since the view reports locations only through this
     * callback.
     */
    override fun started() {
        view?.locationCallback = locationCallback
    }

    open fun onCTAClick(region: Int, event: Event, userId: String, myCommitment: Commitment, checkIn: Boolean, ctaButton: CTAButton) {
        // A user who is already checked in gets no action at all, so a check-in is never
        // overwritten from here.
        if (myCommitment.isCheckedIn) return

        // Check-in needs the caller's checkIn flag, a running event, and either no invitation or
        // an accepted one; with an invitation not yet accepted the tap falls to the branches
        // below. The new commitment is myCommitment plus SoftCheckedIn.
        if (checkIn && event.isRunning && (!myCommitment.isInvited || myCommitment.isInvitationAccepted)) {
            setCommitment(region, event, userId, myCommitment, myCommitment + CommitmentFlags.SoftCheckedIn, checkIn, ctaButton)
        } else if (myCommitment.isInvitationPending) {
            showChoice(resources.getString(R.string.event_cta_dialog_invitation, event.name), R.string.event_cta_accept, R.string.event_cta_decline) { accept ->
                val request = if (accept) guestlistUseCase.acceptInvitation(region, event.ID, userId)
                        else guestlistUseCase.declineInvitation(region, event.ID, userId)
                // done is empty here: unlike setCommitment, nothing redraws the button on success.
                request(request, event, myCommitment, checkIn, ctaButton) {}
            }
        } else {
            showChoice(resources.getString(R.string.event_cta_dialog_going, event.name), R.string.event_cta_going, R.string.event_cta_not_going) { going ->
                val flags = Commitment(myCommitment.value and (CommitmentFlags.IntendsToGo.bit or CommitmentFlags.IntendsNotToGo.bit).inv())
                setCommitment(region, event, userId, myCommitment,
                        flags + if (going) CommitmentFlags.IntendsToGo else CommitmentFlags.IntendsNotToGo, checkIn, ctaButton)
            }
        }
    }

    /**
     * Always calls back, with false when there is no fix or no location of the event.
     */
    open fun checkCloseToEvent(event: Event, cb: (Event, Boolean) -> Unit) {
        // Copied to a local so the null check and the later read inside the subscriber see the
        // same fix, even if locationChanged runs in between.
        val location = lastLocation
        if (location == null) {
            cb(event, false)
            return
        }
        // The distance from calculateDistance is compared with CHECK_IN_DISTANCE, so exactly 100.0
        // still counts as close; a lookup error answers false.
        disposables.add(eventsUseCase.getEventLocation(event)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    cb(event, calculateDistance(location.latitude, location.longitude, it.lat, it.long) <= CHECK_IN_DISTANCE)
                }, { cb(event, false) }))
    }

    /**
     * Writes the whole new commitment; on success the button is redrawn from the new value, on
     * failure request redraws it from myCommitment.
     */
    private fun setCommitment(region: Int, event: Event, userId: String, myCommitment: Commitment, commitment: Commitment, checkIn: Boolean, ctaButton: CTAButton) {
        request(eventsUseCase.setCommitment(region, event.ID, userId, commitment), event, myCommitment, checkIn, ctaButton) {
            ctaButton.update(commitment, checkIn, event.isRunning)
        }
    }

    /**
     * The commitment observers redraw the button once the answer is stored; on an error the
     * button shows the old commitment again.
     */
    private fun request(request: Completable, event: Event, myCommitment: Commitment, checkIn: Boolean, ctaButton: CTAButton, done: () -> Unit) {
        ctaButton.showLoading(true)
        // The subscription joins disposables, so it is disposed together with the presenter's
        // other subscriptions.
        disposables.add(request.observeOn(AndroidSchedulers.mainThread()).subscribe(done, {
            ctaButton.update(myCommitment, checkIn, event.isRunning)
        }))
    }

    private fun showChoice(message: String, yesText: Int, noText: Int, callback: (Boolean) -> Unit) {
        val dialog = SimpleDialogFragment(message)
        dialog.okText = yesText
        dialog.cancelText = noText
        // Not cancelable: backing out must not count as the negative answer.
        dialog.isCancelable = false
        // Only BUTTON_POSITIVE maps to true; any other button id the dialog reports, including the
        // negative button, counts as the second choice.
        dialog.dialogCallback = { callback(it == DialogInterface.BUTTON_POSITIVE) }
        showDialog(dialog)
    }
}
