/*
 * Uploads a bitmap as the current user's profile picture along with a 50×50 thumbnail, and reports
 * the outcome through a callback. Once currentUser() yields, the work runs on an io thread: Glide
 * produces the thumbnail, both images are JPEG-encoded, and the bytes go to saveProfilePicture.
 * The outcome is delivered on the main thread, as callback(null) on success or callback(error) on
 * failure.
 */
package com.fensarix.fensarix

import android.content.Context
import android.graphics.Bitmap
import com.fensarix.fensarix.domain.usecases.PictureUseCase
import com.fensarix.fensarix.domain.usecases.UserUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream

class PictureUploadHelper {
    companion object{
        val logTag = "PictureUploadHelper"

        /**
         * The callback is crossinline because it is invoked from inside the Rx lambdas rather than
         * directly in this body.
         */
        inline fun uploadImage(context: Context, picture: Bitmap,
                               userUseCase: UserUseCase, pictureUseCase: PictureUseCase,
                               crossinline callback: (Throwable?) -> Unit) {
            userUseCase
                    .currentUser()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMapCompletable {
                        val requested = GlideApp
                                .with(context)
                                .asBitmap()
                                .load(picture)
                                .submit(50, 50)

                        // get() blocks until Glide finishes, which is only acceptable because this
                        // lambda runs on Schedulers.io(); if the load fails it throws, and RxJava
                        // routes that to the error callback.
                        val thumbnail = requested.get()
                        val stream = ByteArrayOutputStream()

                        // The full image is encoded at quality 100 and the thumbnail at 80.
                        picture.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                        val byteArray = stream.toByteArray()

                        val thumbStream = ByteArrayOutputStream()
                        thumbnail.compress(Bitmap.CompressFormat.JPEG, 80, thumbStream)

                        val thumbByte = thumbStream.toByteArray()

                        // The id is read again from the use case rather than taken from the value
                        // emitted by currentUser().
                        val userId = userUseCase.getCurrentUserId()

                        return@flatMapCompletable pictureUseCase.saveProfilePicture(userId, byteArray, thumbByte)
                    }.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            {
                                callback(null)
                            },
                            {
                                callback(it)
                            }
                    )
        }
    }
}
