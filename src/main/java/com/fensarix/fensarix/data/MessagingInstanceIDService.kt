/*
 * Android service that logs each refreshed Firebase Instance ID token. The companion's token
 * getter always reads the current token straight from FirebaseInstanceId, so no service instance
 * has to exist before callers use it.
 */
package com.fensarix.fensarix.data

import android.util.Log
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.FirebaseInstanceIdService

class MessagingInstanceIDService : FirebaseInstanceIdService() {

  private val logTag = "[MessagingIDService]"

  companion object {

    var token: String? = null
      get() = FirebaseInstanceId.getInstance().token
  }

  override fun onTokenRefresh() {
    super.onTokenRefresh()
    val refreshedToken = FirebaseInstanceId.getInstance().token
    Log.d(logTag, "Refresh token: " + refreshedToken)
    token = refreshedToken
  }

  override fun onCreate() {
    super.onCreate()
    Log.d(logTag, "Starting..")
  }

}
