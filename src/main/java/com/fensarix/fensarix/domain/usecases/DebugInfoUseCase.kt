/*
 * Passes debug information requests straight to DebugInfoRepository; the @Throws declaration tells
 * Java callers that FirebaseApiNotAvailableException can come out of the call.
 */
package com.fensarix.fensarix.domain.usecases

import com.google.firebase.FirebaseApiNotAvailableException
import com.fensarix.fensarix.domain.repositories.DebugInfoRepository

/**
 * DebugInfo-UseCase to access debug information
 */
class DebugInfoUseCase(private val repository: DebugInfoRepository) {

    @Throws(FirebaseApiNotAvailableException::class)
    fun getDebugInfo() = repository.getDebugInfo()
}
