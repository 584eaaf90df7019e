/*
 * Mutable record of an email invitation and its inviter; every field has a default, and createdAt
 * stays null until set.
 */
package com.fensarix.fensarix.domain.model.invitations

data class AppInvitation(
    var id: String = "",
    var createdAt: Long? = null,
    var email: String = "",
    var invitedBy: String = "",
    var invitedByFirstName: String = "",
    var invitedByLastName: String = ""
)
