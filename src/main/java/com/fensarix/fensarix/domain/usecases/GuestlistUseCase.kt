/*
 * Guestlist operations are handed to the guestlist repository. Overloads that take a numeric
 * region first turn it into a region string through the master data repository, while the String
 * overloads pass the region straight through. The selected guestlist and max-invite count live as
 * properties on the repository, which the paired getters and setters read and write. Open-invite
 * counting, revoked filtering and the max-invite choice are computed here. Shared invitations
 * chain the stored record and then the app link.
 */
package com.fensarix.fensarix.domain.usecases

import android.net.Uri

import com.fensarix.fensarix.domain.model.Event
import com.fensarix.fensarix.domain.model.EventInvitation
import com.fensarix.fensarix.domain.model.Friend
import com.fensarix.fensarix.domain.model.NightHero
import com.fensarix.fensarix.domain.model.User
import com.fensarix.fensarix.domain.repositories.AppLinksRepository
import com.fensarix.fensarix.domain.repositories.EventsRepository
import com.fensarix.fensarix.domain.repositories.FriendsRepository
import com.fensarix.fensarix.domain.repositories.GuestlistRepository
import com.fensarix.fensarix.domain.repositories.MasterDataRepository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.UUID

class GuestlistUseCase(private val repository: GuestlistRepository,
                       private val masterDataRepository: MasterDataRepository,
                       private val eventsRepository: EventsRepository,
                       private val friendsRepository: FriendsRepository,
                       private val appLinksRepository: AppLinksRepository) {
    /**
     * Resolves the numeric region to its string first, then ends in the same repository call as
     * the String overload below.
     */
    fun acceptInvitation(region: Int, eventId: String, userId: String): Completable {
        return repository.acceptInvitation(masterDataRepository.getRegionString(region), eventId, userId)
    }

    fun acceptInvitation(region: String, eventId: String, userId: String): Completable {
        return repository.acceptInvitation(region, eventId, userId)
    }

    fun declineInvitation(region: Int, eventId: String, userId: String): Completable {
        return repository.declineInvitation(masterDataRepository.getRegionString(region), eventId, userId)
    }

    fun startObservingGuestlist(region: Int, eventId: String, invitedBy: String): Observable<List<EventInvitation>> {
        return repository.startObservingGuestlist(masterDataRepository.getRegionString(region), eventId, invitedBy)
    }

    /**
     * Reads and writes the repository's selectedGuestlist property directly, so any holder of the
     * same repository sees the same list.
     */
    fun getSelectedGuestist(): List<EventInvitation> {
        return repository.selectedGuestlist
    }

    fun setSelectedGuestist(guestlist: List<EventInvitation>) {
        repository.selectedGuestlist = guestlist
    }

    fun getSelectedMaxInvites(): Int {
        return repository.maxInvites
    }

    fun setSelectedMaxInvites(maxInvites: Int) {
        repository.maxInvites = maxInvites
    }

    /**
     * Counts only invitations that are not revoked. For example, maxInvites 5 with 3 invitations
     * of which 1 is revoked gives 5 - 2 = 3. The result is not clamped, so 6 active invitations
     * against 5 gives -1.
     */
    fun getOpenInvites(eventInvitations: List<EventInvitation>, maxInvites: Int): Int {
        return maxInvites - eventInvitations.filter { it.isNotRevoked() }.count()
    }

    fun createSharedInvitation(region: Int, eventId: String, eventClusterId: String, user: User, title: String, subTitle: String): Single<Uri> {

        // The same random id is given to both the stored invitation and the link, which ties the
        // link to that record.
        val invitationId = UUID.randomUUID().toString()
        val regionString = masterDataRepository.getRegionString(region)
        // andThen subscribes to the link creation only after the invitation record completes. If
        // storing the record fails, no link is created and the Single errors.
        return repository.createSharedGuestListInvitation(invitationId, regionString, eventId,
                eventClusterId, user, title, subTitle).andThen(appLinksRepository
                .createSharedEventInvitationLink(invitationId, regionString, eventId))
    }

    fun getFensaRix(eventClusterId: String): Single<List<NightHero>> {
        return repository.getFensaRix(eventClusterId)
    }

    /**
     * Looks up the night hero info by the event's cluster. A null defaultInvites counts as 0. For
     * example, defaultInvites 4 with numberOfGuests 2 gives 4, and null with 2 gives 2.
     */
    fun getMaxInvites(event: Event, userId: String): Single<Int> {
        return repository.getNightHeroInfo(event.eventCluster, userId).map {
            maxOf(event.defaultInvites ?: 0, it.numberOfGuests)
        }
    }

    fun addFriendsToGuestlist(region: String, eventId: String, createdBy: String, friends: List<Friend>): Completable {
        return repository.addFriendsToGuestlist(region, eventId, createdBy, friends)
    }

    fun addUserToGuestlist(region: String, eventId: String, createdBy: String, user: User): Completable {
        return repository.addUserToGuestlist(region, eventId, createdBy, user)
    }

    fun getFriends(): List<Friend> {
        return friendsRepository.getFriends()
    }

    fun revokeInvitation(region: Int, eventId: String, invitationId: String): Completable {
        return repository.revokeInvitation(masterDataRepository.getRegionString(region), eventId, invitationId)
    }

    /**
     * Applies the same isNotRevoked test that getOpenInvites counts with.
     */
    fun filterNotRevokedInvitations(invitations: List<EventInvitation>): List<EventInvitation> {
        return invitations.filter { it.isNotRevoked() }
    }

    fun getInvitation(region: String, eventId: String, currentUserId: String): Single<EventInvitation> {
        return repository.getInvitation(region, eventId, currentUserId)
    }

    /**
     * Resolves regionId to its region string and delegates to the String overload, passing the
     * third argument through unchanged.
     */
    fun getInvitation(regionId: Int, eventId: String, invitationId: String): Single<EventInvitation> {
        return getInvitation(masterDataRepository.getRegionString(regionId), eventId, invitationId)
    }
}
