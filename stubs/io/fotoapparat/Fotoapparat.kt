// Stand-in for Fotoapparat's Fotoapparat (a camera device): a pretend camera with a front and a
// back lens whose preview is a solid colour per lens on the CameraView, and whose photo is a
// bitmap of that preview.
package io.fotoapparat

import android.content.Context
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.result.PhotoResult
import io.fotoapparat.selector.LensPositionSelector
import io.fotoapparat.view.CameraView

class Fotoapparat(
        context: Context,
        private val view: CameraView,
        scaleType: ScaleType,
        private var lensPosition: LensPositionSelector) {

    private var started = false

    /** The stand-in device has both lenses. */
    fun isAvailable(selector: LensPositionSelector): Boolean = true

    fun start() {
        started = true
        view.showPreview(lensPosition.front)
    }

    fun stop() {
        started = false
        view.showPreview(null)
    }

    /**
     * cameraConfiguration is ignored here; Fotoapparat applies it to the camera it switches to.
     */
    fun switchTo(lensPosition: LensPositionSelector, cameraConfiguration: CameraConfiguration) {
        this.lensPosition = lensPosition
        if (started) view.showPreview(lensPosition.front)
    }

    /** A picture of the preview; none (null) when the camera is not started. */
    fun takePicture(): PhotoResult = PhotoResult(if (started) view.capture() else null)
}
