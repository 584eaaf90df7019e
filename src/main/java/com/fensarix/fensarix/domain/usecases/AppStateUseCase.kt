package com.fensarix.fensarix.domain.usecases

import com.fensarix.fensarix.domain.repositories.AppStateRepository

/**
 * AppState-UseCase to access app state information
 */
class AppStateUseCase(private val repository: AppStateRepository) {

    /**
     * Hands out the repository itself, so callers read and write app state on it directly.
     */
    fun getAppState() = repository
}
