/*
 * Callback interface that takes one photo bitmap once it has been taken.
 */
package com.fensarix.fensarix.portraitcamera

import android.graphics.Bitmap

interface PortraitCameraResultHandler {
    fun photoTaken(bitmap: Bitmap)
}
