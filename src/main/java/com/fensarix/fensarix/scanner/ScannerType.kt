/*
 * Kinds of scan the scanner screen handles: friendship or guest list invitation.
 */
package com.fensarix.fensarix.scanner

enum class ScannerType {
    Friendship, GuestListInvitation
}
