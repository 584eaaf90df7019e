/*
 * Firebase Cloud Messaging service that only logs each incoming message: its sender, the data
 * payload when it is non-empty, and the notification body when a notification is present.
 */
package com.fensarix.fensarix.data

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MessagingService : FirebaseMessagingService() {

  private val logTag = "[Messaging]"

  override fun onMessageReceived(remoteMessage: RemoteMessage) {

    Log.d(logTag, "From: " + remoteMessage!!.from!!)

    if (remoteMessage.data.isNotEmpty()) {
      Log.d(logTag, "Message data payload: " + remoteMessage.data)
    }

    if (remoteMessage.notification != null) {
      Log.d(logTag, "Message Notification Body: " + remoteMessage.notification!!.body)
    }

  }
}
