/*
 * Storage references for profile and event pictures, plus profile picture uploads, come from the
 * storage repository. storageReference and userReference both call profilePictureStorageReference,
 * so they return equivalent references. The thumbnail reference comes from a separate repository
 * method.
 */
package com.fensarix.fensarix.domain.usecases

import com.google.firebase.storage.StorageReference
import com.fensarix.fensarix.domain.repositories.StorageRepository

import io.reactivex.Completable

class PictureUseCase(private val repository: StorageRepository) {
    fun storageReference(userID: String) : StorageReference {
        return repository.profilePictureStorageReference(userID)
    }

    /**
     * The full image and its thumbnail are passed together and completion is reported through one
     * Completable.
     */
    fun saveProfilePicture(userID: String, image: ByteArray, thumbnail: ByteArray): Completable {
        return repository.saveProfilePicture(userID, image, thumbnail)
    }

    fun eventPictureReference(eventId: String): StorageReference {
        return repository.eventPictureReference(eventId)
    }

    fun userReference(userID: String): StorageReference {
        return repository.profilePictureStorageReference(userID)
    }

    fun userThumbnailReference(userID: String): StorageReference {
        return repository.profilePictureThumbnailStorageReference(userID)
    }
}
