/*
 * Contract for event data: paged event lists per region, single events, user commitments, cluster
 * events and event locations. One-shot reads return Single, writes return Completable, and
 * commitment changes arrive as an Observable stream. It also holds the currently selected event
 * and region as mutable state next to the queries.
 */
package com.fensarix.fensarix.domain.repositories

import com.fensarix.fensarix.domain.model.Commitment
import com.fensarix.fensarix.domain.model.Event
import com.fensarix.fensarix.domain.model.EventCluster
import com.fensarix.fensarix.domain.model.EventClusterEvent
import com.fensarix.fensarix.domain.model.Location

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface EventsRepository {
    /**
     * A null startOrderId gives no starting point, and rows is the number of events requested.
     */
    fun loadMoreEvents(region: String, startOrderId: String?, rows: Int): Single<List<Event>>
    fun getEvent(region: String, eventId: String): Single<Event>
    var selectedEvent: Event
    var selectedRegion: String
    fun setCommitment(region: String, eventId: String, userId: String, commitment: Commitment): Completable
    /**
     * Streams String-keyed maps of Commitment for one event, while setCommitment writes one user's
     * entry.
     */
    fun startObservingEventCommitments(region: String, eventId: String): Observable<Map<String, Commitment>>
    fun getEventClusterEvents(eventClusterId: String): Single<List<EventClusterEvent>>
    fun getEventCluster(eventClusterId: String): Single<EventCluster>
    fun getEventLocation(event: Event): Single<Location>
}
