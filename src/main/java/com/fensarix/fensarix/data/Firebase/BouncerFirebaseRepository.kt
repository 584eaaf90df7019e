/*
 * Keeps the bouncer's session state in memory: the loaded bouncer, the event cluster, its events
 * and the selected event. It also writes door check-ins to Firebase. getBouncer must succeed
 * before bouncer is read, and selectedEvent must be set before the entry check-in methods run.
 * Otherwise the lateinit access throws. Every change to selectedEvent is pushed as Unit through
 * selectedEventChange so observers can reload.
 */
package com.fensarix.fensarix.data.Firebase

import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.ServerValue
import com.fensarix.fensarix.data.Constants.FirebaseReferences
import com.fensarix.fensarix.data.Model.NHCheckIn
import com.fensarix.fensarix.domain.model.CheckIn
import com.fensarix.fensarix.domain.model.EventCluster
import com.fensarix.fensarix.domain.model.EventClusterEvent
import com.fensarix.fensarix.domain.model.NHBouncer
import com.fensarix.fensarix.domain.repositories.BouncerRepository
import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class BouncerFirebaseRepository : FirebaseRepository(), BouncerRepository {

    override lateinit var eventCluster: EventCluster

    override lateinit var eventClusterEvents: List<EventClusterEvent>

    override val logTag = "BouncerFirebaseRepository"

    private lateinit var _selectedEvent: EventClusterEvent
    /**
     * Reading this before the first assignment throws. Each assignment, even of the same event,
     * emits one Unit to current subscribers, because a PublishSubject does not replay to late
     * subscribers.
     */
    override var selectedEvent: EventClusterEvent
        get() = _selectedEvent
        set(value) {
            _selectedEvent = value
            eventSelected.onNext(Unit)
        }

    override lateinit var bouncer: NHBouncer

    override val selectedEventChange: Subject<Unit>
        get() = eventSelected

    override val scanSubject: PublishSubject<Boolean> = PublishSubject.create()

    override fun getBouncer(userId: String): Completable {
        val ref = database.getReference(FirebaseReferences.Bouncer)
        val typeRef: GenericTypeIndicator<NHBouncer> = object : GenericTypeIndicator<NHBouncer>() {}
        // Looks up the bouncer whose "UserID" field matches userId and caches it in bouncer on
        // success. The returned Completable drops the value, so callers read bouncer afterwards.
        return getEntity<NHBouncer>(ref, typeRef, "UserID", userId).doOnSuccess { result ->
            bouncer = result
        }.toCompletable()
    }

    override fun writeCheckIn(checkIn: CheckIn, region: String, eventId: String): Completable {
        // Pfad
        val path = String.format(FirebaseReferences.CheckIns, region, eventId)
        // The check-in is stored under its own id, so writing a check-in with an existing id
        // replaces that record.
        val ref = database.getReference(path).child(checkIn.id)
        val nhCheckIn = NHCheckIn().apply {
            Date = checkIn.date.time
            Name = checkIn.name
            NightHero = checkIn.nightHero
            DeclineReason = checkIn.declineReason
        }
        return setValue(ref, nhCheckIn)
    }

    override fun addEntryCheckIn(entryId: String): Completable {
        val path = String.format(FirebaseReferences.EntryCheckIns, selectedEvent.ID, entryId)
        val ref = database.getReference(path)
        // ServerValue.TIMESTAMP is a placeholder that the database replaces with the server's
        // clock time when it writes. Each call therefore records the server time of the check-in
        // rather than the device's.
        return setValueAutoId(ref, ServerValue.TIMESTAMP)
    }

    override fun removeEntryCheckIn(entryId: String, checkInId: String): Completable {
        // Deletes one check-in of the given entry within the currently selected event.
        val path = String.format(FirebaseReferences.EntryCheckIn, selectedEvent.ID, entryId, checkInId)
        val ref = database.getReference(path)
        return removeValue(ref)
    }

    private val eventSelected = PublishSubject.create<Unit>()
}
