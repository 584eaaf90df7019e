/*
 * Holds one message record read from and written to Firebase Realtime Database. Each property is
 * annotated on both getter and setter so the mapper uses the capitalised key in both directions.
 * Fields are grouped by the kind of message that fills them, such as friend request or invitation.
 * All fields are nullable, and a record counts as complete once it has a message type.
 */
package com.fensarix.fensarix.data.Model.Messages

import com.google.firebase.database.PropertyName
import com.fensarix.fensarix.data.Model.BaseEntity

class MessageEntity : BaseEntity() {
        //Header
        @get:PropertyName("MessageType") @set:PropertyName("MessageType")
        var messageType: Int? = null
        /**
         * The timestamps are typed Any? so the mapper can hold whatever value shape is stored
         * under these keys.
         */
        @get:PropertyName("CreatedAt") @set:PropertyName("CreatedAt")
        var createdAt: Any? = null
        @get:PropertyName("AcceptedAt") @set:PropertyName("AcceptedAt")
        var acceptedAt: Any? = null
        @get:PropertyName("DeclinedAt") @set:PropertyName("DeclinedAt")
        var declinedAt: Any? = null
        @get:PropertyName("InvitedBy") @set:PropertyName("InvitedBy")
        var invitedBy: String? = null
        @get:PropertyName("InvitedByName") @set:PropertyName("InvitedByName")
        var invitedByName: String? = null

        //Friendrequest
        @get:PropertyName("FriendshipState") @set:PropertyName("FriendshipState")
        var friendshipState: Int? = null

        //Friendrequest + Invite
        @get:PropertyName("EventClusterId") @set:PropertyName("EventClusterId")
        var eventClusterId: String? = null
        @get:PropertyName("EventClusterName") @set:PropertyName("EventClusterName")
        var eventClusterName: String? = null
        @get:PropertyName("Region") @set:PropertyName("Region")
        var region: String? = null

        //Invitation
        @get:PropertyName("EventID") @set:PropertyName("EventID")
        var eventID: String? = null
        @get:PropertyName("EventName") @set:PropertyName("EventName")
        var eventName: String? = null

    /**
     * Only the message type is checked, so every other field may stay null and the record still
     * passes as complete.
     */
    override fun isComplete(): Boolean {
        return messageType != null
    }

}
