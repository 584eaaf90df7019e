/*
 * A friend-invite message. Its init block sets messageType to FriendInvite, and it carries a
 * friendship state decoded from an integer.
 */
package com.fensarix.fensarix.domain.model.messages

class MessageFriendshipInvitation(val frienshipState: FriendshipState) : MessageInvitation() {

    init {
        messageType = MessageType.FriendInvite
    }
    
    enum class FriendshipState(val value: Int) {
        Requested(0),
        Accepted(1);

        companion object {
            private val map = FriendshipState.values().associateBy(FriendshipState::value)
            /**
             * Looks the value up in the map. 0 gives Requested and 1 gives Accepted, and any other
             * integer throws because of !!.
             */
            fun fromInt(type: Int) = map[type]!!
        }
    }
}
