/*
 * Loads single invitation records from the database and turns them into domain objects. Each
 * public method reads one node by its invitationID, under NightHeroInvitation or AppInvitation, as
 * a Single through the shared getEntity helper. It then maps the entity field by field with a
 * private mapper. The entity's Key becomes the domain object's key, so a loaded entity must carry
 * a non-null Key or the map step fails.
 */
package com.fensarix.fensarix.data.Firebase

import com.google.firebase.database.GenericTypeIndicator
import com.fensarix.fensarix.data.Model.AppInvitationEntity
import com.fensarix.fensarix.data.Model.NightHeroInvitationEntity
import com.fensarix.fensarix.domain.model.invitations.AppInvitation
import com.fensarix.fensarix.domain.model.invitations.NightHeroInvitation
import com.fensarix.fensarix.domain.repositories.InvitationsRepository
import io.reactivex.Single

class InvitationsFirebaseRepository : FirebaseRepository(), InvitationsRepository {
    override val logTag: String
        get() = "InvitationsFirebaseRepository"

    override fun getNightHeroInvitation(invitationID: String): Single<NightHeroInvitation> {
        // The anonymous GenericTypeIndicator subclass keeps the entity type available at runtime
        // for deserialisation.
        return database.getReference(String.format("NightHeroInvitation/%s", invitationID))
                .getEntity<NightHeroInvitationEntity>(object : GenericTypeIndicator<NightHeroInvitationEntity>() {})
                .map { entity ->
                    mapNightHeroInvitation(entity.Key!!, entity)
                }
    }

    private fun mapNightHeroInvitation(key: String, nightHeroInvitationEntity: NightHeroInvitationEntity): NightHeroInvitation {
        // Arguments are positional, so their order must match the NightHeroInvitation constructor;
        // unlike AppInvitation, this one also carries the creator and event cluster fields.
        return NightHeroInvitation(
                key,
                nightHeroInvitationEntity.CreatedAt,
                nightHeroInvitationEntity.CreatedBy,
                nightHeroInvitationEntity.Email,
                nightHeroInvitationEntity.EventClusterID,
                nightHeroInvitationEntity.EventClusterName,
                nightHeroInvitationEntity.InvitedBy,
                nightHeroInvitationEntity.NumberOfGuests
        )
    }

    override fun getAppInvitation(invitationID: String): Single<AppInvitation> {
        return database.getReference(String.format("AppInvitation/%s", invitationID))
                .getEntity<AppInvitationEntity>(object : GenericTypeIndicator<AppInvitationEntity>() {})
                .map { entity ->
                    mapAppInvitation(entity.Key!!, entity)
                }
    }

    private fun mapAppInvitation(key: String, appInvitationEntity: AppInvitationEntity): AppInvitation {
        // Same positional mapping, here adding the inviter's first and last name.
        return AppInvitation(
                key,
                appInvitationEntity.CreatedAt,
                appInvitationEntity.Email,
                appInvitationEntity.InvitedBy,
                appInvitationEntity.InvitedByFirstName,
                appInvitationEntity.InvitedByLastName
        )
    }
}
