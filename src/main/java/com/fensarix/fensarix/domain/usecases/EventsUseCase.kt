/*
 * Gives the views access to events, their commitments and the selected event and region, mostly by
 * delegating to EventsRepository. Methods that take an integer region turn it into the region
 * string through MasterDataRepository before calling the repository. The selected event and region
 * are held in EventsRepository, so they are shared with anything else that reads that repository.
 * Commitment maps can be narrowed to friends, whose list comes from FriendsRepository.
 */
package com.fensarix.fensarix.domain.usecases

import com.fensarix.fensarix.domain.model.Commitment
import com.fensarix.fensarix.domain.model.Event
import com.fensarix.fensarix.domain.model.EventCluster
import com.fensarix.fensarix.domain.model.Location
import com.fensarix.fensarix.domain.repositories.EventsRepository
import com.fensarix.fensarix.domain.repositories.FriendsRepository
import com.fensarix.fensarix.domain.repositories.MasterDataRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Events-UseCase to handle interaction between view and repository
 */
class EventsUseCase(private val repository: EventsRepository,
                    private val masterDataRepository: MasterDataRepository,
                    private val friendsRepository: FriendsRepository) {

    fun getEvent(region: String, eventId: String): Single<Event> {
        return repository.getEvent(region, eventId)
    }

    /**
     * Loads a number of events the user can see
     */
    fun loadMoreEvents(region: Int, startOrderId: String?, rows: Int): Single<List<Event>> {
        // The integer region is converted to its string form before the repository call;
        // startOrderId and rows are passed through unchanged.
        return repository.loadMoreEvents(masterDataRepository.getRegionString(region), startOrderId, rows)
    }

    fun getSelectedEvent() = repository.selectedEvent

    fun setSelectedEvent(event: Event) {
        repository.selectedEvent = event
    }

    fun getSelectedRegion(): String = repository.selectedRegion

    fun setSelectedRegion(region: String) {
        repository.selectedRegion = region
    }

    /**
     * Returns the commitments of an event
     */
    fun startObservingEventCommitments(region: Int, eventId: String): Observable<Map<String, Commitment>> {
        return repository.startObservingEventCommitments(masterDataRepository.getRegionString(region), eventId)
    }

    /**
     * Given a map of commitments, returns only the going or checked-in ones of friends, excluding the own one
     */
    fun filterForGoingFriendsCommitments(selfId: String, commitments: Map<String, Commitment>): Map<String, Commitment> {
        // The friends list is fetched once per call, and every matching commitment is then checked
        // against it with a linear search.
        val friendsArray = friendsRepository.getObservableFriendsArray(selfId)

        return commitments
                .filter {
                    // An entry survives only if it has any going or checked-in state, is not the
                    // user's own, and its key matches a friend ID. For {self: going, A: going and
                    // a friend, B: going but not a friend, C: not going and a friend} only A is
                    // kept.
                    val isFriend = when {
                        it.value.hasAny(Commitment.goingOrCheckedInStates) && it.key != selfId -> friendsArray.any { friend ->
                            friend.ID == it.key
                        }
                        else -> false
                    }
                    isFriend
                }
    }

    fun myCommitment(selfId: String, commitments: Map<String, Commitment>): Commitment {
        // A map without the user's own entry yields Commitment(0L), so the result is never null;
        // an empty map gives that default too.
        return commitments[selfId] ?: Commitment(0L)
    }

    fun setCommitment(region: Int, eventId: String, userId: String, commitment: Commitment): Completable {
        // The region is converted to its string form here as well, and the commitment is written
        // under the given userId for that event.
        return repository.setCommitment(masterDataRepository.getRegionString(region), eventId, userId, commitment)
    }

    fun getEventCluster(eventClusterId: String): Single<EventCluster> = repository.getEventCluster(eventClusterId)

    fun getEventLocation(event: Event): Single<Location> = repository.getEventLocation(event)
}
