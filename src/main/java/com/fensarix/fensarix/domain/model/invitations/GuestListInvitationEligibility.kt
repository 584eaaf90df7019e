/*
 * Lists guest-list invitation eligibility outcomes, each with its own integer code from 0 to 4.
 */
package com.fensarix.fensarix.domain.model.invitations

enum class GuestListInvitationEligibility(val type: Int) {
    IsEligible(0),
    IsOwnInvitation(1),
    IsAlreadyNightHero(2),
    IsAlreadyOnGuestList(3),
    InvitationNotFound(4)
}
