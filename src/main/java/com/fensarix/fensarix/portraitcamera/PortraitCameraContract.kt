/*
 * The presenter receives a captured photo, which may be null, and the view receives the processed
 * bitmap back.
 */
package com.fensarix.fensarix.portraitcamera

import android.graphics.Bitmap
import io.fotoapparat.result.BitmapPhoto

interface PortraitCameraContract {
    interface View {
        fun photoResized(photo: Bitmap)
    }

    interface Presenter {
        fun photoTaken(bitmap: BitmapPhoto?)
    }
}
