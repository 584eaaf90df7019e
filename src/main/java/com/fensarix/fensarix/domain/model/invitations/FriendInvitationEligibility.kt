/*
 * Lists friend-invitation eligibility outcomes, each with its own integer code in type.
 */
package com.fensarix.fensarix.domain.model.invitations

enum class FriendInvitationEligibility(val type: Int) {
    IsEligible(0),
    IsOwnInvitation(1),
    IsAlreadyFriend(2),
}
