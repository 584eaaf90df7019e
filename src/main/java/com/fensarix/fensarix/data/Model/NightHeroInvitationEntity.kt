/*
 * Firebase-mapped invitation record linking an email and an inviter to an event cluster, with each
 * property read and written under the key named in its annotation.
 */
package com.fensarix.fensarix.data.Model

import com.google.firebase.database.PropertyName

class NightHeroInvitationEntity : BaseEntity() {
    /**
     * Nullable, so a snapshot without these keys leaves them null, while the string fields below
     * fall back to empty strings.
     */
    @get:PropertyName("CreatedAt")
    @set:PropertyName("CreatedAt")
    var CreatedAt: Long? = null
    @get:PropertyName("NumberOfGuests")
    @set:PropertyName("NumberOfGuests")
    var NumberOfGuests: Int? = null
    @get:PropertyName("CreatedBy")
    @set:PropertyName("CreatedBy")
    var CreatedBy: String = ""
    @get:PropertyName("Email")
    @set:PropertyName("Email")
    var Email: String = ""
    @get:PropertyName("EventClusterID")
    @set:PropertyName("EventClusterID")
    var EventClusterID: String = ""
    @get:PropertyName("EventClusterName")
    @set:PropertyName("EventClusterName")
    var EventClusterName: String = ""
    @get:PropertyName("InvitedBy")
    @set:PropertyName("InvitedBy")
    var InvitedBy: String = ""
}
