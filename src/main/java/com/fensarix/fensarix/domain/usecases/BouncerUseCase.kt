/*
 * Wraps the bouncer, events, user and guestlist repositories for the bouncer screens. The two
 * fetch methods that take an event cluster id return a Completable and store their result in
 * fields of BouncerRepository, so the parameterless getters only read what an earlier fetch
 * stored. The selected event is also kept in that repository, with changes signalled through
 * selectedEventChange. setInvitationAccepted reads the selected event, so setSelectedEvent must be
 * called before it.
 */
package com.fensarix.fensarix.domain.usecases

import com.fensarix.fensarix.domain.model.CheckIn
import com.fensarix.fensarix.domain.model.EventCluster
import com.fensarix.fensarix.domain.model.EventClusterEvent
import com.fensarix.fensarix.domain.model.NHBouncer
import com.fensarix.fensarix.domain.model.User
import com.fensarix.fensarix.domain.repositories.BouncerRepository
import com.fensarix.fensarix.domain.repositories.EventsRepository
import com.fensarix.fensarix.domain.repositories.GuestlistRepository
import com.fensarix.fensarix.domain.repositories.UserRepository
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Bouncer-UseCase to handle interaction between view and repository
 */
class BouncerUseCase(
        private val repository: BouncerRepository,
        private val userRepository: UserRepository,
        private val eventsRepository: EventsRepository,
        private val guestlistRepository: GuestlistRepository) {

    // Taken once from the repository when the use case is created
    private val scanSubject: PublishSubject<Boolean> = repository.scanSubject

    fun getBouncer(userId: String): Completable {
        return repository.getBouncer(userId)
    }

    fun getEventCluster(eventClusterId: String): Completable {
        // The cluster is kept only as a side effect of success and the value is then dropped by
        // toCompletable, so getEventCluster() reflects the last successful fetch.
        return eventsRepository.getEventCluster(eventClusterId).doOnSuccess {
            repository.eventCluster = it
        }.toCompletable()
    }

    fun getEventClusterEvents(eventClusterId: String): Completable {
        return eventsRepository.getEventClusterEvents(eventClusterId).doOnSuccess {
            // Archived and cancelled events are dropped before storing, so of three events where
            // one is archived and one is cancelled only one is stored and later returned by
            // getEventClusterEvents().
            repository.eventClusterEvents = it.filter { !it.Archived && !it.isCancelled() }
        }.toCompletable()
    }

    fun writeCheckIn(checkIn: CheckIn, region: String, eventId: String): Completable {
        return repository.writeCheckIn(checkIn, region, eventId)
    }


    /**
     * The lookup goes through the master key, not the user id as in UserRepository.getUser.
     */
    fun getUser(masterKey: String): Single<User> {
        return userRepository.getUserByMasterKey(masterKey)
    }

    fun getBouncer(): NHBouncer = repository.bouncer

    fun getEventCluster(): EventCluster = repository.eventCluster

    fun getEventClusterEvents() = repository.eventClusterEvents

    fun getSelectedEvent() = repository.selectedEvent

    fun setSelectedEvent(event: EventClusterEvent) {
        repository.selectedEvent = event
    }

    fun getSelectedEventChange(): Subject<Unit> = repository.selectedEventChange

    fun getScanSubject(): PublishSubject<Boolean> = scanSubject

    fun addEntryCheckIn(entryId: String) = repository.addEntryCheckIn(entryId)

    fun removeEntryCheckIn(entryId: String, checkInId: String) = repository.removeEntryCheckIn(entryId, checkInId)

    /**
     * Region and ID both come from the event last passed to setSelectedEvent, so the invitation is
     * accepted for that event and not for one chosen by the caller.
     */
    fun setInvitationAccepted(userID: String): Completable {
        return guestlistRepository.acceptInvitation(
                getSelectedEvent().Region,
                getSelectedEvent().ID,
                userID)
    }
}
