/*
 * Contract that returns debug text synchronously and may throw FirebaseApiNotAvailableException.
 */
package com.fensarix.fensarix.domain.repositories

import com.google.firebase.FirebaseApiNotAvailableException

interface DebugInfoRepository {
    @Throws(FirebaseApiNotAvailableException::class)
    fun getDebugInfo(): String
}
