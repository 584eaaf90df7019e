/*
 * Reads events, event clusters, cluster events and user commitments from a Firebase Realtime
 * Database and maps the stored entity classes into domain models. Database access goes through
 * inherited helpers (getEntity, getEntities, listenToNullableEntity, setValue), each given a
 * database reference and, for reads, a GenericTypeIndicator. Loading events also starts cluster
 * fetches, so later getEventCluster and getEventLocation calls can be answered from the in-memory
 * cluster map. selectedRegion and selectedEvent are lateinit and throw if read before they are
 * assigned.
 */
package com.fensarix.fensarix.data.Firebase

import com.google.firebase.database.GenericTypeIndicator
import com.fensarix.fensarix.data.Model.EventEntitiy
import com.fensarix.fensarix.data.Model.LocationEntity
import com.fensarix.fensarix.data.Model.NHEventCluster
import com.fensarix.fensarix.data.Model.NHEventClusterEvent
import com.fensarix.fensarix.data.toDate
import com.fensarix.fensarix.domain.model.Commitment
import com.fensarix.fensarix.domain.model.Event
import com.fensarix.fensarix.domain.model.EventCluster
import com.fensarix.fensarix.domain.model.EventClusterEvent
import com.fensarix.fensarix.domain.model.Location
import com.fensarix.fensarix.domain.repositories.EventsRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Date

class EventsFirebaseRepository : FirebaseRepository(), EventsRepository {

    override val logTag = "EventsFirebaseRepository"
    override lateinit var selectedRegion: String
    override lateinit var selectedEvent: Event

    /**
     * Reads Event/<region>/<eventId>. A null Key throws inside map, which makes the Single fail.
     * UserStates values are cast to Number and then converted to Long.
     */
    override fun getEvent(region: String, eventId: String): Single<Event> =
        getEntity(
            database.getReference("Event/%s/%s".format(region, eventId)),
            object : GenericTypeIndicator<EventEntitiy>() {}
        )
            .map { e ->
                // Prefetches the cluster into the cache
                getEventCluster(e.EventCluster).subscribe({ }, { })
                Event(
                    e.Key!!,
                    e.EventCluster,
                    e.ClusterName,
                    e.EndDate.toDate(),
                    mapLocation(e.Location),
                    e.Name,
                    Date(e.StartDate),
                    e.UserStates.mapValues { Commitment((it.value as Number).toLong()) },
                    e.Genres,
                    e.Order,
                    e.URL,
                    e.DefaultInvites,
                    e.Description,
                    e.CanceledAt.toDate()
                )
            }

    /**
     * Pages through Event/<region> by passing startOrderId and rows to getEntities. Each entity is
     * mapped the same way as in getEvent, so every loaded event starts its own cluster fetch.
     */
    override fun loadMoreEvents(region: String, startOrderId: String?, rows: Int): Single<List<Event>> =
        getEntities(
            database.getReference("Event/%s".format(region)),
            object : GenericTypeIndicator<EventEntitiy>() {},
            startOrderId,
            rows
        )
            .map {
                it.map { e ->
                    // Prefetches the cluster into the cache
                    getEventCluster(e.EventCluster).subscribe({ }, { })
                    Event(
                        e.Key!!,
                        e.EventCluster,
                        e.ClusterName,
                        e.EndDate.toDate(),
                        mapLocation(e.Location),
                        e.Name,
                        Date(e.StartDate),
                        e.UserStates.mapValues { Commitment((it.value as Number).toLong()) },
                        e.Genres,
                        e.Order,
                        e.URL,
                        e.DefaultInvites,
                        e.Description,
                        e.CanceledAt.toDate()
                    )
                }
            }

    /**
     * Listens to the event's UserStates child. When that node is absent, the optional holds null
     * and the stream emits an empty map instead of failing.
     */
    override fun startObservingEventCommitments(region: String, eventId: String): Observable<Map<String, Commitment>> {
        return listenToNullableEntity(
            database.getReference("Event/%s/%s/UserStates".format(region, eventId)),
            object : GenericTypeIndicator<Map<String, Long>?>() {}
        ).map { optional -> optional.value?.mapValues { Commitment(it.value) } ?: emptyMap() }
    }

    /**
     * Writes under the UserState root, not under the Event/.../UserStates node observed above, and
     * stores only the commitment's raw value.
     */
    override fun setCommitment(region: String, eventId: String, userId: String, commitment: Commitment): Completable =
        setValue(
            database.getReference("UserState/%s/%s/%s".format(region, eventId, userId)),
            commitment.value
        )

    /**
     * Keyed by cluster id and filled only after a fetch succeeds. This class never removes
     * entries.
     */
    private val cachedClusters: MutableMap<String, EventCluster> = mutableMapOf()
    override fun getEventCluster(eventClusterId: String): Single<EventCluster> =
        if (cachedClusters.containsKey(eventClusterId)) {
            // A cache hit never touches the database, so a cluster keeps the data it was first
            // loaded with.
            Single.just(cachedClusters[eventClusterId])
        } else {
            // On a miss, calls for the same id made before the first fetch finishes each run their
            // own fetch, and whichever finishes last overwrites the cache slot.
            getEntity(
                database
                    .getReference("EventCluster")
                    .child(eventClusterId),
                object : GenericTypeIndicator<NHEventCluster>() {})
                .map { c ->
                    EventCluster(
                        c.Key!!,
                        c.Description,
                        c.Name,
                        mapLocation(c.Location),
                        c.Telephone,
                        c.Email,
                        c.ReservationTelephone,
                        c.ReservationEmail,
                        c.Website
                    ).also { cachedClusters[eventClusterId] = it }
                }
        }

    /**
     * Reads every child under EventClusterEvent/<clusterId>. No paging arguments are passed,
     * unlike loadMoreEvents.
     */
    override fun getEventClusterEvents(eventClusterId: String): Single<List<EventClusterEvent>> =
        getEntities(
            database
                .getReference("EventClusterEvent")
                .child(eventClusterId),
            object : GenericTypeIndicator<NHEventClusterEvent>() {}
        ).map {
            it.map { c ->
                EventClusterEvent(
                    c.Key!!,
                    Date(c.StartDate),
                    Date(c.EndDate),
                    c.Name,
                    c.Region,
                    c.Archived,
                    c.CanceledAt.toDate()
                )
            }
        }

    /**
     * Uses the event's own location when it has one. Otherwise it takes the cluster's location and
     * stores it on the event, so the next call skips the lookup. If the cluster has no location
     * either, the !! throws and the Single fails.
     */
    override fun getEventLocation(event: Event): Single<Location> =
        event.location?.let { Single.just(it) } ?: getEventCluster(event.eventCluster).map {
            event.location = it.location
            it.location!!
        }

    /**
     * A null entity maps to null. Otherwise each field is copied one-to-one into the domain
     * Location.
     */
    private fun mapLocation(locationEntity: LocationEntity?): Location? =
        locationEntity?.let {
            Location(
                it.Name,
                it.Address,
                it.City,
                it.Country,
                it.ZIP,
                it.Website,
                it.Telephone,
                it.Email,
                it.Lat,
                it.Long,
                it.ReservationEmail,
                it.ReservationPhone
            )
        }
}
