package com.fensarix.fensarix.data.Firebase

import com.google.firebase.FirebaseApiNotAvailableException
import com.google.firebase.FirebaseApp
import com.fensarix.fensarix.domain.repositories.DebugInfoRepository

class DebugInfoFirebaseRepository : DebugInfoRepository {

    @Throws(FirebaseApiNotAvailableException::class)
    override fun getDebugInfo(): String {
        val instance = FirebaseApp.getInstance()
        val options = instance.options
        // Calls FirebaseApp.getInstance() again for uid; the values are joined with " - " into one
        // display string.
        return "${FirebaseApp.getInstance().uid} - ${options.applicationId} - ${options.databaseUrl} - ${options.projectId} - ${options.storageBucket}"
    }
}
