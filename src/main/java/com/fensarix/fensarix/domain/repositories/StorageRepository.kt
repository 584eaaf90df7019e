/*
 * Contract for profile-picture uploads and for Firebase Storage references to event and profile
 * images.
 */
package com.fensarix.fensarix.domain.repositories

import com.google.firebase.storage.StorageReference

import io.reactivex.Completable

interface StorageRepository {
    /**
     * Uploads the full image and its thumbnail bytes in one Completable, matching the two profile
     * reference getters.
     */
    fun saveProfilePicture(userID: String, image: ByteArray, thumbnail: ByteArray): Completable
    fun eventPictureReference(eventId: String): StorageReference
    fun profilePictureThumbnailStorageReference(userID: String): StorageReference
    fun profilePictureStorageReference(userID: String): StorageReference
}
