/*
 * Glide transformation that rotates each bitmap by a fixed angle in degrees and ignores the
 * requested output size.
 */
package com.fensarix.fensarix

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

class RotateTransformation(private val rotateRotationAngle: Int) : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val bitmap: Bitmap = TransformationUtils.rotateImage(toTransform, rotateRotationAngle)
        return bitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The angle is part of the cache key, so results such as "rotate90" and "rotate180" are
        // cached separately instead of colliding.
        messageDigest.update("rotate$rotateRotationAngle".toByteArray())
    }
}
