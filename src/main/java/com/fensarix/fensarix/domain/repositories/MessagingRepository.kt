/*
 * Contract for a user's messages. Observation emits change signals, nextMessage exposes a message
 * to show, and replies and new friend or night-hero invitations are written back.
 */
package com.fensarix.fensarix.domain.repositories

import com.fensarix.fensarix.domain.model.User
import com.fensarix.fensarix.domain.model.messages.Message

import io.reactivex.Completable
import io.reactivex.subjects.Subject

interface MessagingRepository {
    /**
     * The returned subject emits Unit only, so content must be read from nextMessage.
     */
    fun startObservingMessages(userId: String): Subject<Unit>
    /**
     * Nullable, so callers must handle having no message.
     */
    val nextMessage: Message?
    fun replyMessage(userId: String, messageId: String, accepted: Boolean)
    fun stopObseringMessages()
    fun createMessageFriendInviteRequest(fromUser: User, toUser: User): Completable
    fun createMessageNightHeroeInvite(fromUser: User, toUser: User, eventClusterId: String, eventClusterName: String): Completable
}
