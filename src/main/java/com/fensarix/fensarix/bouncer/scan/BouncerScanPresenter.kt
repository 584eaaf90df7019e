/*
 * Drives the bouncer's scan screen. started subscribes to scans and to selection changes, then
 * fetches the bouncer's event cluster; once its events arrive, chooseEvent selects one, and
 * selection changes run setupForEvent. setupForEvent binds live Firebase arrays of check-ins and
 * invitations for that event and hands the check-ins to the view's list. A detected QR code looks
 * up the user and shows a check-in dialog built from those arrays. Writing the check-in resumes
 * the scanner whether it works or fails.
 */
package com.fensarix.fensarix.bouncer.scan

import com.firebase.ui.database.FirebaseArray
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.storage.StorageReference
import com.fensarix.fensarix.MVP.BasePresenter
import com.fensarix.fensarix.R
import com.fensarix.fensarix.data.Constants.FirebaseReferences
import com.fensarix.fensarix.data.Firebase.SnapshotMapperParser
import com.fensarix.fensarix.data.Model.CheckInEntity
import com.fensarix.fensarix.data.Model.EventInvitationEntity
import com.fensarix.fensarix.data.mapDate
import com.fensarix.fensarix.data.toDate
import com.fensarix.fensarix.domain.model.CheckIn
import com.fensarix.fensarix.domain.model.EventClusterEvent
import com.fensarix.fensarix.domain.model.EventInvitation
import com.fensarix.fensarix.domain.model.User
import com.fensarix.fensarix.domain.usecases.AppStateUseCase
import com.fensarix.fensarix.domain.usecases.BouncerUseCase
import com.fensarix.fensarix.domain.usecases.PictureUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Date
import javax.inject.Inject

/**
 * Chooses the event of the bouncer's cluster, keeps its check-ins and invitations live and checks
 * in the guests whose master key is scanned.
 */
class BouncerScanPresenter @Inject constructor(private val bouncerUseCase: BouncerUseCase,
                                               private val appStateUseCase: AppStateUseCase,
                                               private val pictureUseCase: PictureUseCase)
    : BasePresenter<BouncerScanView>(), BouncerScanContract.Presenter {

    override val logTag = "BouncerScanPresenter"

    /**
     * Set only by setupForEvent; showCheckIn checks isInitialized first, since a scan can arrive
     * before any event is chosen.
     */
    private lateinit var checkIns: FirebaseArray<CheckIn>
    /**
     * Assigned right after checkIns in setupForEvent, so showCheckIn's check on checkIns also
     * covers this field.
     */
    internal lateinit var invitations: FirebaseArray<EventInvitation>
    /**
     * One listener object reused across events, so stopListening removes exactly what
     * setupForEvent added.
     */
    private val invitationsListener = InvitationsListener()

    override fun started() {
        disposables.add(bouncerUseCase.getScanSubject().subscribe { view?.showScan(it) })
        // The selection is read from the use case rather than from the emitted item, so
        // setupForEvent gets whichever event is selected at that moment.
        disposables.add(bouncerUseCase.getSelectedEventChange().subscribe { setupForEvent(bouncerUseCase.getSelectedEvent()) })
        // Only the events callback matters here; the cluster result and errors fall to the no-op
        // defaults.
        fetchEventCluster(bouncerUseCase.getBouncer().EventCluster, eventsFetched = this::chooseEvent)
    }

    /**
     * The defaults let callers pass only the steps they need; the two fetches are subscribed
     * separately and report independently.
     */
    private fun fetchEventCluster(eventClusterId: String,
                                  clusterFetched: () -> Unit = ClusterFetchedNoOp,
                                  eventsFetched: () -> Unit = EventsFetchedNoOp,
                                  error: () -> Unit = ErrorFetchingNoOp) {
        // The callbacks receive no result, so they read stored state from the use case, as
        // chooseEvent does with getEventClusterEvents().
        disposables.add(bouncerUseCase.getEventCluster(eventClusterId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ActionFromFunction0(clusterFetched), ConsumerFromFunction1 { error() }))
        disposables.add(bouncerUseCase.getEventClusterEvents(eventClusterId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ActionFromFunction0(eventsFetched), ConsumerFromFunction1 { error() }))
    }

    /**
     * The running event, else the next one to start; archived and cancelled events are already
     * left out of the cluster's events.
     */
    private fun chooseEvent() {
        // Running means started at or before now and ending after now. Example at 21:00: of one
        // event from 20:00 to 02:00 and one from 23:00 to 05:00, only the first is running, so it
        // is chosen and upcoming events are not considered.
        val now = Date()
        val events = bouncerUseCase.getEventClusterEvents()
        val event = events.filter { !it.startDate.after(now) && it.EndDate.after(now) }.sortedWith(RunningEventsComparator()).firstOrNull()
                ?: events.filter { it.startDate.after(now) }.sortedWith(NextEventComparator()).firstOrNull()
        // With nothing running or upcoming, the selection is left as it was.
        event?.let { bouncerUseCase.setSelectedEvent(it) }
    }

    private fun setupForEvent(event: EventClusterEvent) {
        // Detaches the old invitations listener first, so an event switched away from stops
        // reporting to this presenter.
        stopListening()
        val database = FirebaseDatabase.getInstance()
        // Paths come from FirebaseReferences templates filled with the event's region and id;
        // check-ins are mapped by CheckInMapper.
        checkIns = FirebaseArray(database.getReference(String.format(FirebaseReferences.CheckIns, event.Region, event.ID)),
                SnapshotMapperParser<CheckInEntity, CheckIn>(CheckInEntity::class.java).apply { mappingFunction = CheckInMapper })
        // Keyed by the invited user's id.
        invitations = FirebaseArray(database.getReference(String.format(FirebaseReferences.Invitations, event.Region, event.ID)),
                SnapshotMapperParser<EventInvitationEntity, EventInvitation>(EventInvitationEntity::class.java).apply {
                    // The snapshot key becomes the invitation id, which showCheckIn matches
                    // against the scanned user's id.
                    mappingFunction = { e: EventInvitationEntity, key: String ->
                        EventInvitation(key, e.Accepted.toDate(), e.Declined.toDate(), e.Revoked.toDate(), e.CreatedAt.mapDate(),
                                e.CreatedBy, e.FirstName, e.LastName, e.Email, e.Shared, e.EventClusterID)
                    }
                })
        // Only the invitations array gets a listener here; the check-ins array goes into the
        // adapter options handed to the view.
        invitations.addChangeEventListener(invitationsListener)
        view?.connectRecycleView(FirebaseRecyclerOptions.Builder<CheckIn>().setSnapshotArray(checkIns).build())
    }

    override fun getUserSmallReference(iD: String): StorageReference = pictureUseCase.userThumbnailReference(iD)

    override fun getUserReference(iD: String): StorageReference = pictureUseCase.userReference(iD)

    /**
     * Only the invitations listener is removed here; the check-ins array is not touched.
     */
    override fun stopListening() {
        // Guards a stop that comes before any event was set up, when there is nothing to detach.
        if (::invitations.isInitialized) {
            invitations.removeChangeEventListener(invitationsListener)
        }
    }

    override fun logout() {
        // The flag is set before the navigation, so it is already in place when the root screen
        // comes up.
        appStateUseCase.getAppState().shouldLogOut = true
        mainActivity.rootRouter.popToRoot()
    }

    override fun qrCodeDetected(qr: String) {
        // The scanned text goes unchanged to getUser; any lookup error shows the unknown-code
        // message and resumes scanning.
        disposables.add(bouncerUseCase.getUser(qr)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showCheckIn(it) }, { scanFailed(R.string.bouncerscan_error_unknowncode) }))
    }

    private fun showCheckIn(user: User) {
        // A scan before setupForEvent has run shows the check-in error instead of a dialog.
        if (!::checkIns.isInitialized) {
            scanFailed(R.string.bouncerscan_error_checkin)
            return
        }
        // Read now and captured by checkInCallback, so the check-in goes to this event even if the
        // selection changes while the dialog is open.
        val event = bouncerUseCase.getSelectedEvent()
        // Linear search of the live arrays by user id; null means the user has no check-in or no
        // invitation yet.
        val checkIn = checkIns.firstOrNull { it.id == user.iD }
        val invitation = invitations.firstOrNull { it.id == user.iD }
        // Night-hero status is checked against the bouncer's own cluster.
        val isNightHero = user.isNightHeroAt(bouncerUseCase.getBouncer().EventCluster)
        showDialog(CheckInDialogFragment().apply {
            this.user = user
            this.isNightHero = isNightHero
            this.checkIn = checkIn
            this.invitation = invitation
            userPictureReference = getUserReference(user.iD)
            checkInCallback = { declineReason -> writeCheckIn(user, isNightHero, declineReason, invitation, event) }
            // The qualified this reaches the presenter's view; inside apply a bare view would mean
            // the dialog's own view.
            cancelCallback = { this@BouncerScanPresenter.view?.resumeScan() }
        })
    }

    /**
     * A null declineReason admits the guest, which also accepts a pending invitation.
     */
    private fun writeCheckIn(user: User, isNightHero: Boolean, declineReason: String?, invitation: EventInvitation?, event: EventClusterEvent) {
        // The check-in carries the scan time from the device clock.
        var write = bouncerUseCase.writeCheckIn(CheckIn(user.iD, Date(), user.getFullName(), isNightHero, declineReason), event.Region, event.ID)
        // Example: a guest with a pending invitation and no decline reason gets the check-in
        // written first and the acceptance after it; with a decline reason or no invitation only
        // the check-in is written. andThen runs the acceptance only once the write succeeds.
        if (declineReason == null && invitation?.isPending() == true) {
            write = write.andThen(bouncerUseCase.setInvitationAccepted(user.iD))
        }
        disposables.add(write.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view?.resumeScan() }, { scanFailed(R.string.bouncerscan_error_checkin) }))
    }

    /**
     * Each failure path in this presenter ends here, so the scanner resumes after any error.
     */
    private fun scanFailed(message: Int) {
        view?.showToast(message)
        view?.resumeScan()
    }
}
