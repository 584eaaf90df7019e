/*
 * Pairs each sharing flow with the integer code its activity result carries, 100 or 101.
 */
package com.fensarix.fensarix

enum class ActivityResultType(val code: Int) {
    ShareFriendship(100),
    ShareGuestlistInvitation(101);
}
