/*
 * Mutable base record for app messages, extended through MessageInvitation by each shown message
 * class.
 */
package com.fensarix.fensarix.domain.model.messages

import java.util.Date

open class Message {
    var id: String? = null
    var messageType: MessageType = MessageType.Unknown
    /**
     * Defaults to the epoch rather than null, so it is always set.
     */
    var createdAt: Date = Date(0)
    var acceptedAt: Date? = null
    var declinedAt: Date? = null
}
