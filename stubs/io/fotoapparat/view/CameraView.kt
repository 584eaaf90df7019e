// Stand-in for Fotoapparat's CameraView (a camera device): the preview area, filled with a solid
// colour while the camera runs (blue for the front lens, green for the back one).
package io.fotoapparat.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import io.fotoapparat.result.BitmapPhoto

class CameraView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var previewColor: Int? = null

    internal fun showPreview(front: Boolean?) {
        previewColor = front?.let { if (it) Color.rgb(40, 90, 200) else Color.rgb(40, 160, 80) }
        invalidate()
    }

    /** The current preview as a bitmap of the view's size (640x480 before layout). */
    internal fun capture(): BitmapPhoto {
        val bitmap = Bitmap.createBitmap(if (width > 0) width else 640, if (height > 0) height else 480, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(previewColor ?: Color.BLACK)
        return BitmapPhoto(bitmap, 0)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        previewColor?.let { canvas.drawColor(it) }
    }
}
