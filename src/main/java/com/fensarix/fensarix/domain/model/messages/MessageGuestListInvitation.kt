/*
 * An invitation message that names one event by region, id and name, with its type set to
 * GuestListInvite.
 */
package com.fensarix.fensarix.domain.model.messages

class MessageGuestListInvitation(var region: String, var eventID: String, var eventName: String) : MessageInvitation() {

    init {
        messageType = MessageType.GuestListInvite
    }
}
