/*
 * Contract for event guest lists and night-hero data. Reads come back as Single, or as an
 * Observable stream for a live guest list. Every write returns a Completable: adding guests,
 * redeeming, revoking, accepting, declining, and creating shared invitations. Events are addressed
 * by region plus eventId, and night heroes by event cluster id. maxInvites and selectedGuestlist
 * are mutable state kept next to these calls.
 */
package com.fensarix.fensarix.domain.repositories

import com.fensarix.fensarix.domain.NHOptional
import com.fensarix.fensarix.domain.model.EventInvitation
import com.fensarix.fensarix.domain.model.Friend
import com.fensarix.fensarix.domain.model.NightHero
import com.fensarix.fensarix.domain.model.User

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface GuestlistRepository {
    var maxInvites: Int
    var selectedGuestlist: List<EventInvitation>

    /**
     * Emits lists of invitations over time for one event and inviter, whereas getInvitations
     * returns a single list once.
     */
    fun startObservingGuestlist(region: String, eventId: String, invitedBy: String): Observable<List<EventInvitation>>
    fun getInvitations(region: String, eventId: String, userId: String): Single<List<EventInvitation>>
    fun getFensaRix(eventClusterId: String): Single<List<NightHero>>
    fun getNightHeroInfo(eventCluster: String, userId: String): Single<NightHero>
    fun getInvitation(region: String, eventId: String, currentUserId: String): Single<EventInvitation>
    /**
     * Takes the same arguments as getInvitation but wraps the result in NHOptional.
     */
    fun tryGetInvitation(region: String, eventId: String, currentUserId: String): Single<NHOptional<EventInvitation>>
    /**
     * Adds one User. addFriendsToGuestlist adds a batch of Friend to the same kind of event guest
     * list.
     */
    fun addUserToGuestlist(region: String, eventId: String, createdBy: String, user: User): Completable
    fun addFriendsToGuestlist(region: String, eventId: String, createdBy: String, friends: List<Friend>): Completable
    fun setEventInvitationRedeemed(region: String, eventId: String, invitationId: String, userId: String): Completable
    fun revokeInvitation(regionString: String, eventId: String, invitationId: String): Completable
    /**
     * The caller supplies the key along with the event, its cluster, the creating user, and the
     * title and subtitle text.
     */
    fun createSharedGuestListInvitation(key: String, region: String, eventId: String, eventClusterId: String, creator: User, title: String, subTitle: String): Completable
    fun acceptInvitation(region: String, eventId: String, userId: String): Completable
    fun declineInvitation(region: String, eventId: String, userId: String): Completable
}
