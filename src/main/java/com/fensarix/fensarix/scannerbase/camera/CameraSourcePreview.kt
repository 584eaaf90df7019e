/*
 * Holds a SurfaceView as its only child and starts a CameraSource once two conditions hold: a
 * start was asked for and the surface exists. start records the request and tries at once, and
 * surfaceCreated tries again when the surface arrives. surfaceDestroyed stops the camera but keeps
 * the source. The earlier start already used up the request, so a recreated surface doesn't
 * restart the camera; start must be called again. release stops and releases the source and
 * forgets it.
 */
package com.fensarix.fensarix.scannerbase.camera

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import java.io.IOException

/**
 * Shows a CameraSource's preview on a SurfaceView that fills this view. A source started before
 * the surface exists starts as soon as it is created.
 */
class CameraSourcePreview(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {

    private val surfaceView = SurfaceView(context)
    private var cameraSource: CameraSource? = null
    private var startRequested = false
    private var surfaceAvailable = false

    init {
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                surfaceAvailable = true
                try {
                    startIfReady()
                } catch (e: IOException) {
                    // A failure here is only logged. The request stays pending, because
                    // startIfReady clears it only after start returns.
                    android.util.Log.e("CameraSourcePreview", "Could not start camera source.", e)
                }
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                surfaceAvailable = false
                cameraSource?.stop()
            }
        })
        addView(surfaceView)
    }

    @Throws(IOException::class, SecurityException::class)
    fun start(cameraSource: CameraSource) {
        this.cameraSource = cameraSource
        startRequested = true
        startIfReady()
    }

    fun stop() {
        startRequested = false
        cameraSource?.stop()
    }

    fun release() {
        stop()
        cameraSource?.release()
        cameraSource = null
    }

    @Throws(IOException::class, SecurityException::class)
    private fun startIfReady() {
        if (startRequested && surfaceAvailable) {
            cameraSource?.start(surfaceView.holder)
            startRequested = false
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The coordinates are relative to this view, so the surface covers it from 0,0 to its own
        // width and height.
        surfaceView.layout(0, 0, right - left, bottom - top)
    }
}
