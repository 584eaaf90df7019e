/*
 * Mutable invitation record tied to an event cluster by ID and name; createdAt and NumberOfGuests
 * default to null, the strings to empty.
 */
package com.fensarix.fensarix.domain.model.invitations

data class NightHeroInvitation(
    var id: String = "",
    var createdAt: Long? = null,
    var createdBy: String = "",
    var email: String = "",
    var eventClusterID: String = "",
    var eventClusterName: String = "",
    var invitedBy: String = "",
    var NumberOfGuests: Int? = null
)
