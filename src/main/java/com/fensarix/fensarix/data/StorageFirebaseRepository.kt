/*
 * Builds Firebase Storage references for event pictures and for user profile pictures and their
 * thumbnails. Each file is named after its ID with a .jpg suffix. saveProfilePicture uploads the
 * full image and the thumbnail as two Completables and merges them into one result for the caller.
 */
package com.fensarix.fensarix.data

import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.fensarix.fensarix.domain.repositories.StorageRepository
import io.reactivex.Completable

class StorageFirebaseRepository : StorageRepository {

    // Firebase
    private val mStorageReference: StorageReference = FirebaseStorage.getInstance().reference

    override fun eventPictureReference(eventId: String): StorageReference {
        val fileName = "$eventId.jpg"

        return mStorageReference.child("images").child("events").child(fileName)
    }

    override fun profilePictureStorageReference(userID: String): StorageReference {
        val fileName = "$userID.jpg"

        return mStorageReference.child("images").child("users").child(fileName)
    }

    override fun profilePictureThumbnailStorageReference(userID: String): StorageReference {
        val fileName = "$userID.jpg"

        // Thumbnails sit in a subfolder under the same users folder as the full profile pictures.
        return mStorageReference.child("images").child("users").child("thumbnails").child(fileName)
    }

    override fun saveProfilePicture(userID: String, image: ByteArray, thumbnail: ByteArray): Completable {
        val imageUpload = uploadPicture(image, profilePictureStorageReference(userID))
        val thumbnailUpload = uploadPicture(thumbnail, profilePictureThumbnailStorageReference(userID))

        // merge subscribes to both uploads at once. It completes only after both succeed and fails
        // as soon as either one fails.
        return Completable.merge(listOf(imageUpload, thumbnailUpload))
    }

    private fun uploadPicture(data: ByteArray, reference: StorageReference): Completable {
        // Nothing is uploaded until a subscriber arrives, and each new subscription starts another
        // putBytes upload.
        return Completable.create { e ->
            reference.putBytes(data)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        e.onComplete()
                    } else {
                        // The Firebase task's exception is passed on as the Completable's error.
                        e.onError(task.exception!!)
                    }
                }
        }
    }
}
