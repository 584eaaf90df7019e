/*
 * Contract for door-staff state. It holds the loaded bouncer, a cluster's events with one
 * selected, and the cluster itself. It also offers check-in writes and entry check-in edits as
 * RxJava Completables. Two subjects let observers react to selection changes and scan outcomes.
 */
package com.fensarix.fensarix.domain.repositories

import com.fensarix.fensarix.domain.model.CheckIn
import com.fensarix.fensarix.domain.model.EventCluster
import com.fensarix.fensarix.domain.model.EventClusterEvent
import com.fensarix.fensarix.domain.model.NHBouncer

import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

interface BouncerRepository {
    var bouncer: NHBouncer
    var eventClusterEvents: List<EventClusterEvent>
    var selectedEvent: EventClusterEvent
    var eventCluster: EventCluster
    /**
     * Emits Unit with no payload, so listeners must read selectedEvent themselves.
     */
    val selectedEventChange: Subject<Unit>
    /**
     * A PublishSubject, so subscribers receive only the Boolean values emitted after they
     * subscribe.
     */
    val scanSubject: PublishSubject<Boolean>
    fun getBouncer(userId: String): Completable
    /**
     * Targets the event named by region and eventId, not by selectedEvent.
     */
    fun writeCheckIn(checkIn: CheckIn, region: String, eventId: String): Completable
    fun removeEntryCheckIn(entryId: String, checkInId: String): Completable
    fun addEntryCheckIn(entryId: String): Completable
}
