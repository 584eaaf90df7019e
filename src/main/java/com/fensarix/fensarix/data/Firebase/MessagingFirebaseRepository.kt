package com.fensarix.fensarix.data.Firebase

import android.util.Log

import com.google.firebase.database.Query
import com.google.firebase.database.ServerValue
import com.fensarix.fensarix.data.Model.Messages.MessageEntity
import com.fensarix.fensarix.data.mapDate
import com.fensarix.fensarix.data.mapOptionalDate
import com.fensarix.fensarix.domain.model.User
import com.fensarix.fensarix.domain.model.messages.Message
import com.fensarix.fensarix.domain.model.messages.MessageFriendshipInvitation
import com.fensarix.fensarix.domain.model.messages.MessageGuestListInvitation
import com.fensarix.fensarix.domain.model.messages.MessageHeroInvitation
import com.fensarix.fensarix.domain.model.messages.MessageInvitation
import com.fensarix.fensarix.domain.model.messages.MessageType
import com.fensarix.fensarix.domain.repositories.MessagingRepository

import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingDeque

class MessagingFirebaseRepository: FirebaseRepository(), MessagingRepository {

    override val logTag: String
        get() = "MessagingFirebaseRepository"

    /**
     * Location of the observed user's queue; it is replaced on each start.
     */
    private lateinit var query: Query

    /**
     * Emits Unit only to signal that messages are waiting; the messages themselves are read
     * through nextMessage.
     */
    private lateinit var messageSubject: Subject<Unit>

    /**
     * Child subscription, disposed by stopObseringMessages.
     */
    private lateinit var messageSubscription: Disposable

    /**
     * FIFO inbox filled by processMessage and drained by nextMessage.
     */
    private lateinit var queuedMessages: BlockingQueue<Message>

    override fun startObservingMessages(userId: String)
            : Subject<Unit> {
        // A new queue is created on each start, so messages left from an earlier session are
        // dropped.
        queuedMessages = LinkedBlockingDeque<Message>()
        messageSubject = PublishSubject.create<Unit>()
        // For example, userId "u1" gives the path MessageQueue/u1.
        this.query = database.getReference(String.format("MessageQueue/%s", userId))
        val observable =
            observeChildren(
                query,
                MessageEntity::class.java
            )

        // Events go to processMessage; stream errors are only logged by messageError and stop the
        // stream.
        this.messageSubscription = observable.subscribe(
            this::processMessage,
            this::messageError
        )

        return messageSubject
    }

    /**
     * Drops pending messages, completes the subject handed out by startObservingMessages and
     * disposes the subscription; calling it before any start throws because the lateinit fields
     * are unset.
     */
    override fun stopObseringMessages() {
        queuedMessages.clear()
        messageSubject.onComplete()

        this.messageSubscription.dispose()

    }

    /**
     * get the next message in the inbox
     * return null if no messages are left in inbox
     */
    override val nextMessage: Message? get() {
        // take() blocks on an empty queue, so emptiness is checked first to return null instead of
        // waiting.
        return if (queuedMessages.isEmpty()) null else queuedMessages.take()
    }

    override fun replyMessage(userId: String, messageId: String, accepted: Boolean) {
        // For example, accepted = true writes the server timestamp to
        // MessageQueue/<userId>/<messageId>/AcceptedAt.
        val fieldName = if(accepted) "AcceptedAt" else "DeclinedAt"
        val messageReference = database.getReference(String.format("MessageQueue/%s/%s", userId, messageId)).child(fieldName)

        // Fire-and-forget: errors from the write are only logged here.
        setValue(messageReference, ServerValue.TIMESTAMP).subscribe({ }, this::messageError)

    }

    private fun processMessage(repositoryEvent: RepositoryEvent<MessageEntity>){
        // Only Added events are handled; other event types leave the inbox untouched.
        if (repositoryEvent.eventType == RepositoryEvent.ReposotoryEventType.Added) {

            val messageEntity = repositoryEvent.entity
            // An incomplete entity maps to null and is dropped without any log entry.
            val domainMessage = mapEntity(messageEntity) ?: return
            this.queuedMessages.put(domainMessage)
            // notify only when the inbox goes from empty to non-empty
            if(this.queuedMessages.size == 1) {
                this.messageSubject.onNext(Unit)
            }

        }
    }

    private fun mapEntity(messageEntity: MessageEntity) : Message? {
        // The non-null assertions below assume that an entity passing isComplete has the fields
        // its type needs.
        if(!messageEntity.isComplete()) {
            return null
        }
        val messageTypeInt = messageEntity.messageType!!
        val messageType = MessageType.fromInt(messageTypeInt)

        // An unrecognised type still yields a plain MessageInvitation carrying the shared fields.
        var message: MessageInvitation = when (messageType) {
            MessageType.FriendInvite -> MessageFriendshipInvitation(
                MessageFriendshipInvitation.FriendshipState.fromInt(
                    messageEntity.friendshipState!!
                )
            )
            MessageType.GuestListInvite -> MessageGuestListInvitation(
                region = messageEntity.region!!,
                eventID = messageEntity.eventID!!,
                eventName = messageEntity.eventName!!
            )
            MessageType.HeroInvite -> MessageHeroInvitation(
                messageEntity.eventClusterId!!,
                messageEntity.eventClusterName!!
            )
            else -> MessageInvitation()
        }
        // The database key becomes the message id, which is the id replyMessage expects.
        message.id = messageEntity.Key
        message.messageType = messageType

        message.createdAt = messageEntity.createdAt!!.mapDate()
        message.acceptedAt = messageEntity.acceptedAt.mapOptionalDate()
        message.declinedAt = messageEntity.declinedAt.mapOptionalDate()
        message.invitedBy = messageEntity.invitedBy!!
        message.invitedByName = messageEntity.invitedByName!!

        return message
    }

    private fun messageError(throwable: Throwable) {
        Log.e(this.logTag, "error with message", throwable)
    }

    override fun createMessageFriendInviteRequest(fromUser: User, toUser: User): Completable {
        // Shortcut for a friend invite in the Requested state.
        return createMessageFriendInvite(
            fromUser,
            toUser,
            MessageFriendshipInvitation.FriendshipState.Requested
        )
    }

    fun createMessageFriendInvite(
        fromUser: User,
        toUser: User,
        state: MessageFriendshipInvitation.FriendshipState
    ): Completable {
        val messageEntity = MessageEntity()
        // TIMESTAMP is a placeholder that the database replaces with its own time on write.
        messageEntity.createdAt = ServerValue.TIMESTAMP
        messageEntity.messageType = MessageType.FriendInvite.value
        messageEntity.invitedBy = fromUser.iD
        messageEntity.invitedByName = fromUser.getFullNameWithSeperator()
        messageEntity.friendshipState = state.value

        val messageReference = database.getReference(
            String.format("MessageQueue/%s", toUser.iD)
        )
        // The entity goes under a generated child key of the recipient's queue, where that user's
        // observer sees it as an added child.
        return setValueAutoId(messageReference, messageEntity)

    }

    /**
     * Built like a friend invite, but it stores the event cluster id and name instead of a
     * friendship state.
     */
    override fun createMessageNightHeroeInvite(
        fromUser: User,
        toUser: User,
        eventClusterId: String,
        eventClusterName: String
    ): Completable {

        val messageEntity = MessageEntity()
        messageEntity.createdAt = ServerValue.TIMESTAMP
        messageEntity.messageType = MessageType.HeroInvite.value
        messageEntity.invitedBy = fromUser.iD
        messageEntity.invitedByName = fromUser.getFullNameWithSeperator()
        messageEntity.eventClusterId = eventClusterId
        messageEntity.eventClusterName = eventClusterName


        val messageReference = database.getReference(
            String.format("MessageQueue/%s", toUser.iD)
        )

        return setValueAutoId(messageReference, messageEntity)

    }

}
