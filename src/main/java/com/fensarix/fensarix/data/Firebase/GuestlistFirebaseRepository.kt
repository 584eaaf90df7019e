/*
 * Reads and writes event guestlists in Firebase Realtime Database under per-event invitation paths
 * built from FirebaseReferences templates. Entities become EventInvitation models through
 * mapInvitation and NightHero models through NightHeroEntity's mapper. Reads come as Single or
 * Observable from the FirebaseRepository helpers, writes as Completable. Accepted, declined and
 * revoked times come from the server clock through ServerValue.TIMESTAMP. maxInvites and
 * selectedGuestlist are plain state held for callers; nothing here reads them.
 */
package com.fensarix.fensarix.data.Firebase

import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.ServerValue
import com.fensarix.fensarix.data.Constants.FirebaseReferenceKeys
import com.fensarix.fensarix.data.Constants.FirebaseReferences
import com.fensarix.fensarix.data.Model.EventInvitationEntity
import com.fensarix.fensarix.data.Model.NightHeroEntity
import com.fensarix.fensarix.data.mapDate
import com.fensarix.fensarix.data.toDate
import com.fensarix.fensarix.domain.NHOptional
import com.fensarix.fensarix.domain.model.EventInvitation
import com.fensarix.fensarix.domain.model.Friend
import com.fensarix.fensarix.domain.model.NightHero
import com.fensarix.fensarix.domain.model.User
import com.fensarix.fensarix.domain.repositories.GuestlistRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class GuestlistFirebaseRepository : FirebaseRepository(), GuestlistRepository {

    override val logTag = "GuestlistFirebaseRepository"
    override var maxInvites: Int = 0
    override var selectedGuestlist: List<EventInvitation> = emptyList()

    /**
     * Listens to the invitations created by invitedBy, filtered on the server with orderByChild
     * and equalTo on CreatedBy. A missing node gives an empty list rather than an error, and each
     * map key is copied into the entity's Key before mapping, because mapInvitation needs Key set.
     */
    override fun startObservingGuestlist(region: String, eventId: String, invitedBy: String): Observable<List<EventInvitation>> =
        listenToNullableEntity(
            database.getReference(FirebaseReferences.Invitations.format(region, eventId))
                .orderByChild(FirebaseReferenceKeys.CreatedBy).equalTo(invitedBy),
            object : GenericTypeIndicator<Map<String, EventInvitationEntity>?>() {}
        ).map { optional ->
            optional.value?.map { (key, entity) -> mapInvitation(entity.apply { Key = key }) } ?: emptyList()
        }

    /**
     * One-shot read filtered on CreatedBy; the entities reach mapInvitation as getEntities returns
     * them, so this depends on getEntities filling Key.
     */
    override fun getInvitations(region: String, eventId: String, userId: String): Single<List<EventInvitation>> =
        getEntities(
            database.getReference(FirebaseReferences.Invitations.format(region, eventId)),
            object : GenericTypeIndicator<EventInvitationEntity>() {},
            FirebaseReferenceKeys.CreatedBy,
            userId
        ).map { it.map(this::mapInvitation) }

    /**
     * Loads every night hero of the cluster, with no filter.
     */
    override fun getFensaRix(eventClusterId: String): Single<List<NightHero>> =
        getEntities(
            database.getReference(FirebaseReferences.NightHeros.format(eventClusterId)),
            object : GenericTypeIndicator<NightHeroEntity>() {}
        ).map { it.map(NightHeroEntity.Companion::map) }

    override fun getNightHeroInfo(eventCluster: String, userId: String): Single<NightHero> =
        getEntity(
            database.getReference(FirebaseReferences.NightHero.format(eventCluster, userId)),
            object : GenericTypeIndicator<NightHeroEntity>() {}
        ).map(NightHeroEntity.Companion::map)

    /**
     * Reads the same path as tryGetInvitation; mapInvitation needs the entity's Key, which here
     * must come from getEntity.
     */
    override fun getInvitation(region: String, eventId: String, currentUserId: String): Single<EventInvitation> =
        getEntity(
            database.getReference(FirebaseReferences.Invitation.format(region, eventId, currentUserId)),
            object : GenericTypeIndicator<EventInvitationEntity>() {}
        ).map(this::mapInvitation)

    /**
     * A missing invitation gives an empty NHOptional instead of an error.
     */
    override fun tryGetInvitation(region: String, eventId: String, currentUserId: String): Single<NHOptional<EventInvitation>> =
        getNullableEntity(
            database.getReference(FirebaseReferences.Invitation.format(region, eventId, currentUserId)),
            object : GenericTypeIndicator<EventInvitationEntity?>() {}
        ).map { optional -> NHOptional(optional.value?.let(this::mapInvitation)) }

    /**
     * Writes one invitation through setEntity, carrying the user's first name, last name and
     * email.
     */
    override fun addUserToGuestlist(region: String, eventId: String, createdBy: String, user: User): Completable =
        setEntity(
            database.getReference(FirebaseReferences.Invitations.format(region, eventId)),
            EventInvitationEntity(user.iD, createdBy).apply {
                FirstName = user.firstName
                LastName = user.lastName
                Email = user.email
            }
        )

    /**
     * All friends go in one writeItems call; unlike addUserToGuestlist no Email is set, so it
     * keeps the entity's default. An empty list gives an empty write.
     */
    override fun addFriendsToGuestlist(region: String, eventId: String, createdBy: String, friends: List<Friend>): Completable =
        writeItems(
            database.getReference(FirebaseReferences.Invitations.format(region, eventId)),
            friends.map { friend ->
                EventInvitationEntity(friend.ID, createdBy).apply {
                    FirstName = friend.firstName
                    LastName = friend.lastName
                }
            }
        )

    /**
     * Stores the redeeming user's id, not a timestamp, at the invitation's redeemed path.
     */
    override fun setEventInvitationRedeemed(region: String, eventId: String, invitationId: String, userId: String): Completable =
        setValue(database.getReference(FirebaseReferences.InvitationRedeemed.format(region, eventId, invitationId)), userId)

    /**
     * The server fills in the revoke time, so it does not depend on the device clock;
     * mapInvitation later reads it as Revoked.
     */
    override fun revokeInvitation(regionString: String, eventId: String, invitationId: String): Completable =
        setValue(database.getReference(FirebaseReferences.InvitationRevoked.format(regionString, eventId, invitationId)), ServerValue.TIMESTAMP)

    /**
     * The shared invitation is stored under the given key, with title and subTitle in place of the
     * guest's first and last name.
     */
    override fun createSharedGuestListInvitation(key: String, region: String, eventId: String, eventClusterId: String, creator: User, title: String, subTitle: String): Completable =
        setEntity(
            database.getReference(FirebaseReferences.Invitations.format(region, eventId)),
            EventInvitationEntity.shared(eventClusterId, title, subTitle, creator.firstName!!, creator.lastName!!, creator.iD)
                .apply { Key = key }
        )

    /**
     * Accept and decline write to separate paths keyed by userId; answering the same way twice
     * overwrites the earlier timestamp.
     */
    override fun acceptInvitation(region: String, eventId: String, userId: String): Completable =
        setValue(database.getReference(FirebaseReferences.InvitationAccepted.format(region, eventId, userId)), ServerValue.TIMESTAMP)

    override fun declineInvitation(region: String, eventId: String, userId: String): Completable =
        setValue(database.getReference(FirebaseReferences.InvitationDeclined.format(region, eventId, userId)), ServerValue.TIMESTAMP)

    /**
     * Key!! throws NullPointerException when the key is unset, so every entity reaching this
     * method must carry its key, as startObservingGuestlist sets it from the map key.
     */
    private fun mapInvitation(entity: EventInvitationEntity): EventInvitation =
        EventInvitation(
            entity.Key!!,
            entity.Accepted.toDate(),
            entity.Declined.toDate(),
            entity.Revoked.toDate(),
            entity.CreatedAt.mapDate(),
            entity.CreatedBy,
            entity.FirstName,
            entity.LastName,
            entity.Email,
            entity.Shared,
            entity.EventClusterID
        )
}
