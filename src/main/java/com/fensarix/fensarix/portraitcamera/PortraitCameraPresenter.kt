/*
 * Turns a captured photo into a 200×200 center-cropped bitmap with the camera rotation undone,
 * passes it to the view and leaves the screen. The image work runs in a Single whose subscription
 * is tracked in disposables. The result and any error arrive on the main thread. A null photo, or
 * any failure while processing, only navigates back. When no registration is in progress, the
 * picture is also uploaded before navigating back.
 */
package com.fensarix.fensarix.portraitcamera

import android.graphics.Bitmap
import com.fensarix.fensarix.GlideApp
import com.fensarix.fensarix.MVP.BasePresenter
import com.fensarix.fensarix.PictureUploadHelper
import com.fensarix.fensarix.RotateTransformation
import com.fensarix.fensarix.domain.usecases.PictureUseCase
import com.fensarix.fensarix.domain.usecases.UserUseCase
import io.fotoapparat.result.BitmapPhoto
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PortraitCameraPresenter @Inject constructor(private val userUseCase: UserUseCase, private val pictureUseCase: PictureUseCase) : BasePresenter<PortraitCameraView>(), PortraitCameraContract.Presenter {
    override val logTag: String = "[PortraitCameraP]"

    override fun photoTaken(bitmap: BitmapPhoto?) {
        if (bitmap != null) {
            // Glide's get() blocks until the bitmap is ready, and subscribeOn(Schedulers.io())
            // keeps that off the main thread. Single.create routes any exception thrown here to
            // the error branch, which calls goBack.
            disposables.add(Single.create<Bitmap> { emitter ->

                val centerCrop = GlideApp
                        .with(mainActivity)
                        .asBitmap()
                        .load(bitmap.bitmap)
                        .centerCrop()
                        .submit(200, 200)
                        .get()

                // undo the camera rotation on the cropped picture
                val rotated = GlideApp
                        .with(mainActivity)
                        .asBitmap()
                        .load(centerCrop)
                        .transform(RotateTransformation(-bitmap.rotationDegrees))
                        .submit(200, 200)
                        .get()

                emitter.onSuccess(rotated)
            }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ picture -> resized(picture) }) { _ -> goBack() }
            )
        } else {
            goBack()
        }
    }

    private fun resized(picture: Bitmap) {
        view?.photoResized(picture)

        // A null userInRegistration triggers the upload. Otherwise only the view receives the
        // picture.
        if (userUseCase.userInRegistration == null) {
            uploadPicture(picture)
        }

        goBack()
    }

    private fun uploadPicture(picture: Bitmap) {
        // The completion callback is empty, so the presenter does not act on the upload's outcome.
        PictureUploadHelper.uploadImage(mainActivity, picture, userUseCase, pictureUseCase) { }
    }
}
