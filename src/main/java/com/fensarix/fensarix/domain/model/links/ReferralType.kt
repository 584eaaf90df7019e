/*
 * Referral kinds, each carrying the integer that AppLink writes into its link's type query
 * parameter.
 */
package com.fensarix.fensarix.domain.model.links

enum class ReferralType(val type: Int) {
    ManagerInvite(0),
    BouncerLogin(1),
    HeroInvite(2),
    DirectFriendInvite(3),
    SharedFriendInvite(4),
    DirectEventInvite(5),
    SharedEventInvite(6)
}
