/*
 * A NightHero record whose properties are bound to explicit capitalized database keys. The
 * companion map converts the record into the domain NightHero.
 */
package com.fensarix.fensarix.data.Model

import com.google.firebase.database.PropertyName
import com.fensarix.fensarix.domain.model.NightHero

class NightHeroEntity : BaseEntity() {

    /**
     * Typed Any? to hold whatever the mapper reads. map casts this value to Long.
     */
    @get:PropertyName("CreatedAt")
    @set:PropertyName("CreatedAt")
    var CreatedAt: Any? = null

    @get:PropertyName("FirstName")
    @set:PropertyName("FirstName")
    var FirstName: String = ""

    @get:PropertyName("LastName")
    @set:PropertyName("LastName")
    var LastName: String = ""

    @get:PropertyName("InvitedAt")
    @set:PropertyName("InvitedAt")
    var InvitedAt: Long? = null

    @get:PropertyName("InvitedBy")
    @set:PropertyName("InvitedBy")
    var InvitedBy: String = ""

    @get:PropertyName("InviteID")
    @set:PropertyName("InviteID")
    var InviteID: String = ""

    @get:PropertyName("NumberOfGuests")
    @set:PropertyName("NumberOfGuests")
    var NumberOfGuests: Int = 0

    companion object {
        /**
         * Needs a non-null Key and a CreatedAt that was read back as a Long. A null key throws on
         * the non-null assertion, and a null or non-Long CreatedAt throws on the cast. InvitedAt
         * passes through and may be null.
         */
        fun map(entity: NightHeroEntity): NightHero {
            return NightHero(
                entity.Key!!,
                entity.CreatedAt as Long,
                entity.FirstName,
                entity.LastName,
                entity.InvitedAt,
                entity.InvitedBy,
                entity.InviteID,
                entity.NumberOfGuests)
        }
    }
}
