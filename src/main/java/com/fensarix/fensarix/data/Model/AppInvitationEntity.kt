/*
 * An invitation to the app as stored in Firebase Realtime Database, naming the invited email and
 * the inviter's id and names. Each property's getter and setter carry PropertyName, which ties it
 * to a database key of the same capitalized name.
 */
package com.fensarix.fensarix.data.Model

import com.google.firebase.database.PropertyName

class AppInvitationEntity: BaseEntity() {

    /**
     * A nullable long, so a record without this key still loads.
     */
    @get:PropertyName("CreatedAt")
    @set:PropertyName("CreatedAt")
    var CreatedAt: Long? = null

    @get:PropertyName("Email")
    @set:PropertyName("Email")
    var Email: String = ""

    @get:PropertyName("InvitedBy")
    @set:PropertyName("InvitedBy")
    var InvitedBy: String = ""

    @get:PropertyName("InvitedByFirstName")
    @set:PropertyName("InvitedByFirstName")
    var InvitedByFirstName: String = ""

    @get:PropertyName("InvitedByLastName")
    @set:PropertyName("InvitedByLastName")
    var InvitedByLastName: String = ""

}
