/*
 * Adds the inviter's id and display name to messages, both empty strings until assigned.
 */
package com.fensarix.fensarix.domain.model.messages

open class MessageInvitation() : Message() {
    var invitedBy: String = ""
    var invitedByName: String = ""
}
