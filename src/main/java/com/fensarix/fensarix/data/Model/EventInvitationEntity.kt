/*
 * An invitation to an event cluster as stored in Firebase Realtime Database, with every property
 * bound to a capitalized key. Accepted, Declined and Revoked are nullable longs that stay null
 * until something sets them. Records come from two paths: the user-id constructor, which keys the
 * invite to a user, and the shared factory, which sets names and the Shared flag but no key.
 */
package com.fensarix.fensarix.data.Model

import com.google.firebase.database.PropertyName
import com.google.firebase.database.ServerValue

class EventInvitationEntity: BaseEntity {

    @get:PropertyName("Accepted")
    @set:PropertyName("Accepted")
    var Accepted: Long? = null

    @get:PropertyName("ByFirstName")
    @set:PropertyName("ByFirstName")
    var ByFirstName: String? = null

    @get:PropertyName("ByLastName")
    @set:PropertyName("ByLastName")
    var ByLastName: String? = null

    @get:PropertyName("Declined")
    @set:PropertyName("Declined")
    var Declined: Long? = null

    @get:PropertyName("Email")
    @set:PropertyName("Email")
    var Email: String? = null

    @get:PropertyName("FirstName")
    @set:PropertyName("FirstName")
    var FirstName: String? = null

    @get:PropertyName("LastName")
    @set:PropertyName("LastName")
    var LastName: String? = null

    @get:PropertyName("Revoked")
    @set:PropertyName("Revoked")
    var Revoked: Long? = null

    @get:PropertyName("Shared")
    @set:PropertyName("Shared")
    var Shared: Boolean = false

    /**
     * Defaults to the ServerValue.TIMESTAMP placeholder, which the database replaces with its own
     * time on write. It is typed Any so that the Long read back from the database also fits.
     */
    @get:PropertyName("CreatedAt")
    @set:PropertyName("CreatedAt")
    var CreatedAt: Any = ServerValue.TIMESTAMP

    @get:PropertyName("CreatedBy")
    @set:PropertyName("CreatedBy")
    var CreatedBy: String = ""

    @get:PropertyName("EventClusterID")
    @set:PropertyName("EventClusterID")
    var EventClusterID: String = ""

    /**
     * The Firebase mapper needs this no-argument constructor to build instances on read.
     */
    constructor() : super()

    /**
     * Puts the user id in the inherited Key, which is excluded from stored data. CreatedAt keeps
     * its server timestamp default.
     */
    constructor(userId: String, createdBy:String) : this() {
        Key = userId
        CreatedBy = createdBy
    }

    companion object {
        /**
         * Key, Email and the Accepted, Declined and Revoked stamps all stay null here.
         */
        fun shared(eventClusterId: String, firstName: String, lastName: String, byFirstName: String, byLastName: String, createdBy: String): EventInvitationEntity {
            val entity = EventInvitationEntity()

            entity.EventClusterID = eventClusterId
            entity.CreatedBy = createdBy
            entity.Shared = true

            entity.FirstName = firstName
            entity.LastName = lastName

            entity.ByFirstName = byFirstName
            entity.ByLastName = byLastName
            return entity
        }
    }
}
