/*
 * Opens a camera facing the chosen way, tunes its parameters to the nearest supported values, and
 * shows its preview on a surface while passing preview frames to a vision Detector. The Builder
 * writes requested settings into a fresh source. start applies those settings, and does nothing
 * while a camera is already open. stop closes the camera and its frame thread and may be followed
 * by start again; release also frees the detector. camera, frameThread and detecting are the state
 * shared between these calls and the frame callback.
 */
package com.fensarix.fensarix.scannerbase.camera

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.Camera
import android.os.Handler
import android.os.HandlerThread
import android.view.SurfaceHolder
import android.view.WindowManager
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Frame
import java.io.IOException
import java.nio.ByteBuffer

/**
 * Runs the device camera (android.hardware.Camera) with its preview on a surface and hands the
 * preview frames to the detector, one at a time on a thread of its own; frames that arrive while
 * the detector is busy are dropped.
 */
class CameraSource private constructor(private val context: Context, private val detector: Detector<*>) {

    companion object {
        const val CAMERA_FACING_BACK: Int = Camera.CameraInfo.CAMERA_FACING_BACK
    }

    private var facing = CAMERA_FACING_BACK
    private var requestedWidth = 1024
    private var requestedHeight = 768
    private var requestedFps = 30.0f
    private var focusMode: String? = null
    private var flashMode: String? = null

    private var camera: Camera? = null
    private var frameThread: HandlerThread? = null
    /**
     * Set when a frame is posted and cleared after the detector returns. It is volatile because
     * the preview callback and the frame thread both read and write it.
     */
    @Volatile private var detecting = false

    class Builder(context: Context?, detector: Detector<*>) {
        /**
         * The context must not be null; the !! throws NullPointerException here otherwise.
         */
        private val source = CameraSource(context!!, detector)

        fun setFacing(facing: Int) = apply { source.facing = facing }

        fun setRequestedPreviewSize(width: Int, height: Int) = apply {
            source.requestedWidth = width
            source.requestedHeight = height
        }

        fun setRequestedFps(fps: Float) = apply { source.requestedFps = fps }

        /** null keeps the camera's default focus mode. */
        fun setFocusMode(mode: String?) = apply { source.focusMode = mode }

        /** null keeps the camera's default flash mode. */
        fun setFlashMode(mode: String?) = apply { source.flashMode = mode }

        fun build() = source
    }

    /**
     * Opens the camera, shows its preview on the holder's surface and starts feeding the detector.
     */
    @Synchronized
    @Throws(IOException::class)
    fun start(holder: SurfaceHolder): CameraSource {
        if (camera != null) return this

        val info = Camera.CameraInfo()
        // Picks the first camera id whose facing matches. Because firstOrNull stops there, info
        // keeps that camera's data for the rotation below.
        val id = (0 until Camera.getNumberOfCameras()).firstOrNull {
            Camera.getCameraInfo(it, info)
            info.facing == facing
        } ?: throw IOException("No camera facing $facing")
        val cam = Camera.open(id) ?: throw IOException("Camera $id could not be opened")

        val params = cam.parameters
        // Camera sizes are landscape; the requested size may be given in portrait.
        val wanted = Pair(maxOf(requestedWidth, requestedHeight), minOf(requestedWidth, requestedHeight))
        // Chooses the nearest size by summed width and height distance. For 1024x768, 960x720
        // (64+48) beats 1280x720 (256+48).
        params.supportedPreviewSizes?.minByOrNull { Math.abs(it.width - wanted.first) + Math.abs(it.height - wanted.second) }
                ?.let { params.setPreviewSize(it.width, it.height) }
        // Fps ranges are in thousandths of a frame per second, and only the upper bound is
        // matched: 30 fps looks for 30000. On a tie, the first listed range wins.
        params.supportedPreviewFpsRange?.minByOrNull { Math.abs(it[1] - (requestedFps * 1000).toInt()) }
                ?.let { params.setPreviewFpsRange(it[0], it[1]) }
        params.previewFormat = ImageFormat.NV21
        // A mode the camera doesn't list is skipped silently, and the camera keeps its default.
        focusMode?.takeIf { params.supportedFocusModes?.contains(it) == true }?.let { params.focusMode = it }
        flashMode?.takeIf { params.supportedFlashModes?.contains(it) == true }?.let { params.flashMode = it }
        cam.parameters = params

        // Turn the preview and the frames the way the display is turned.
        val displayRotation = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation * 90
        // The display rotation index times 90 gives degrees. A back camera mounted at 90 gives
        // angle 90 on a display at rotation 0, so frames are rotated by one quarter turn. At
        // display rotation 1 (90 degrees), the same camera gives 0.
        val angle = if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) (info.orientation + displayRotation) % 360
                    else (info.orientation - displayRotation + 360) % 360
        // A front camera's preview is mirrored, so its display orientation is the complement. For
        // example, a front camera at 270 with display rotation 0 gives angle 270 and display
        // orientation 90.
        cam.setDisplayOrientation(if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) (360 - angle) % 360 else angle)

        val thread = HandlerThread("CameraSource").apply { start() }
        val handler = Handler(thread.looper)
        // Read back after the parameters are set, so it is the size the camera actually uses,
        // which the frames below are built with.
        val size = cam.parameters.previewSize
        cam.setPreviewCallback { data, _ ->
            if (data != null && size != null && !detecting) {
                detecting = true
                handler.post {
                    // The finally block clears the flag even when the detector throws; without it,
                    // no later frame would be passed on.
                    try {
                        detector.receiveFrame(Frame.Builder()
                                .setImageData(ByteBuffer.wrap(data), size.width, size.height, ImageFormat.NV21)
                                .setRotation(angle / 90)
                                .setTimestampMillis(System.currentTimeMillis())
                                .build())
                    } finally {
                        detecting = false
                    }
                }
            }
        }
        cam.setPreviewDisplay(holder)
        cam.startPreview()

        // Stored last, so until here camera stays null and the early return at the top only fires
        // for a fully started source.
        camera = cam
        frameThread = thread
        return this
    }

    /** Stops the preview and closes the camera; start() opens it again. */
    @Synchronized
    fun stop() {
        camera?.let {
            // The callback is removed before the preview stops, so no new frame is posted to the
            // thread that quits below.
            it.setPreviewCallback(null)
            it.stopPreview()
            it.release()
        }
        camera = null
        // quitSafely lets a frame already posted finish before the thread ends.
        frameThread?.quitSafely()
        frameThread = null
        detecting = false
    }

    /** Stops the camera and frees the detector; the source is not used again. */
    fun release() {
        stop()
        detector.release()
    }
}
