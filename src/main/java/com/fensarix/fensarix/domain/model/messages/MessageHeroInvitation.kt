/*
 * An invitation message that names an event cluster, with its type set to HeroInvite.
 */
package com.fensarix.fensarix.domain.model.messages

class MessageHeroInvitation(var eventClusterId: String, var eventClusterName: String) : MessageInvitation() {

    init {
        messageType = MessageType.HeroInvite
    }
}
