/*
 * Message kinds with integer codes. Unknown (-1) is what a new Message holds until a subclass sets
 * its type.
 */
package com.fensarix.fensarix.domain.model.messages

enum class MessageType(val value: Int) {
    Unknown(-1),
    FriendInvite(0),
    HeroInvite(1),
    GuestListInvite(2);

    companion object {
        private val map = MessageType.values().associateBy(MessageType::value)
        /**
         * fromInt(2) gives GuestListInvite, and an unlisted code throws.
         */
        fun fromInt(type: Int) = map[type]!!
    }
}
