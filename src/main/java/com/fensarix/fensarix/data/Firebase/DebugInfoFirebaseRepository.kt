package com.fensarix.fensarix.data.Firebase

import com.google.firebase.FirebaseApiNotAvailableException
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.fensarix.fensarix.domain.repositories.DebugInfoRepository

class DebugInfoFirebaseRepository : DebugInfoRepository {

    @Throws(FirebaseApiNotAvailableException::class)
    override fun getDebugInfo(): String {
        val instance = FirebaseApp.getInstance()
        val options = instance.options
        // The signed-in user's uid comes from FirebaseAuth; the values are joined with " - " into
        // one display string.
        return "${FirebaseAuth.getInstance().currentUser?.uid} - ${options.applicationId} - ${options.databaseUrl} - ${options.projectId} - ${options.storageBucket}"
    }
}
