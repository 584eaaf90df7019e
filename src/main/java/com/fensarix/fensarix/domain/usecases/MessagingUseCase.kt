/*
 * Message observation, replies and retrieval of the next pending message are handed to the
 * messaging repository. The returned Subject emits only Unit, so message contents are read through
 * getNextMessage, which may return null.
 */
package com.fensarix.fensarix.domain.usecases

import com.fensarix.fensarix.domain.model.messages.Message
import com.fensarix.fensarix.domain.repositories.MessagingRepository

import io.reactivex.subjects.Subject

class MessagingUseCase(private val messagingRepository: MessagingRepository) {

    fun startObservingMessages(userId: String): Subject<Unit> {
        return messagingRepository.startObservingMessages(userId)
    }

    fun stopObseringMessages() {
        messagingRepository.stopObseringMessages()
    }

    fun getNextMessage(): Message? {
        return messagingRepository.nextMessage
    }

    /**
     * Returns nothing, so callers cannot observe when the reply completes or whether it fails.
     */
    fun replyMessage(userId: String, messageId: String, accepted: Boolean) {
        messagingRepository.replyMessage(userId, messageId, accepted)
    }
}
