/*
 * Runs the device camera through a barcode detector and hands each decoded value to
 * onQrCodeDetected, which subclasses can override. When the view is created, the code checks the
 * camera permission. It then either builds the camera source at once or asks the user and builds
 * it once permission arrives. startCameraSource feeds the source held in mCameraSource to the
 * layout's preview and sets previewRunning. onAttach reads that flag to restart the preview that
 * onDetach stopped, and onDestroyView releases the preview. Detections are posted to the main
 * thread, and on an emulator a selection sheet of fixed strings stands in for the camera.
 */
package com.fensarix.fensarix.scannerbase

import android.Manifest
import android.app.AlertDialog
import android.content.ClipDescription.MIMETYPE_TEXT_PLAIN
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Handler
import android.os.Looper
import android.support.v4.app.ActivityCompat
import android.support.v7.app.AppCompatActivity
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.fensarix.fensarix.MVP.BaseView
import com.fensarix.fensarix.PermissionRequestType
import com.fensarix.fensarix.PlatformHelper
import com.fensarix.fensarix.R
import com.fensarix.fensarix.dialog.TextSelectionBottomSheetDialogFragment
import com.fensarix.fensarix.scannerbase.barcode.BarcodeTrackerFactory
import com.fensarix.fensarix.scannerbase.barcode.BarcodeTrackerListener
import com.fensarix.fensarix.scannerbase.camera.CameraSource
import com.fensarix.fensarix.scannerbase.camera.CameraSourcePreview
import java.io.IOException

/**
 * Subclasses supply logTag for every log line and cancelled, which runs when the emulator's
 * selection sheet is dismissed.
 */
abstract class ScannerBaseView : BaseView(), BarcodeTrackerListener {
    override val containerView: View?
        get() = view

    /**
     * Null until createCameraSource runs. It is set back to null when starting the preview fails,
     * after which startCameraSource skips the preview until a new source is built.
     */
    private var mCameraSource: CameraSource? = null
    /**
     * Guards showError so a call made during a running fade-in and fade-out cycle is ignored; only
     * hideError's end action clears it.
     */
    private var errorAnimationRunning = false
    /**
     * Set only after the preview started without an IOException and cleared by stopCameraSource;
     * onDetach leaves it set so that onAttach knows to restart.
     */
    private var previewRunning = false

    abstract val logTag: String
    abstract fun cancelled()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val rootView = super.onCreateView(inflater, container)

        // A granted permission builds the source right away; otherwise a dialog explains the need,
        // and its OK button starts the permission request.
        val rc = ActivityCompat.checkSelfPermission(this.mainActivity, Manifest.permission.CAMERA)

        if (rc == PackageManager.PERMISSION_GRANTED) {
            this.createCameraSource(autoFocus = true, useFlash = false)
        } else {
            AlertDialog.Builder(mainActivity)
                    .setTitle(R.string.app_name)
                    .setMessage(R.string.error_qrcode_camera_permission_required)
                    .setPositiveButton(R.string.error_qrcode_action_ok) { _, _ ->
                        this.requestCameraPermission()
                    }
                    .show()
        }

        return rootView
    }

    override fun onAttach(view: View) {
        // A reattached view is not bound again, so the preview that onDetach stopped starts here.
        val restart = this.viewBound && this.previewRunning
        super.onAttach(view)
        if (restart) {
            this.startCameraSource()
        }
    }

    override fun onDetach(view: View) {
        super.onDetach(view)

        // Stopping on detach frees the camera while the view is off screen; onAttach starts it
        // again, and release is deferred to onDestroyView.
        this.containerView!!.findViewById<CameraSourcePreview>(R.id.scanner_cameraSourcePreview).stop()
    }

    override fun onDestroyView(view: View) {
        super.onDestroyView(view)

        this.containerView!!.findViewById<CameraSourcePreview>(R.id.scanner_cameraSourcePreview).release()
    }

    private fun requestCameraPermission() {
        // On a denial nothing is created, so the screen stays without a camera source.
        this.mainActivity.requestPermission(PermissionRequestType.Camera) { success ->
            if(success) {
                // we have been granted permission. Create the camera source
                this.createCameraSource(autoFocus = true, useFlash = false)

                if(this.viewBound) {
                    this.startCameraSource()
                }
            }
        }
    }

    private fun createCameraSource(autoFocus: Boolean, useFlash: Boolean) {
        val context = this.applicationContext

        // ALL_FORMATS makes the detector report every barcode type, not only QR codes. The
        // MultiProcessor gives each detected barcode a tracker from BarcodeTrackerFactory, built
        // with this view as its listener.
        val barcodeDetector = BarcodeDetector.Builder(context)
                .setBarcodeFormats(Barcode.ALL_FORMATS)
                .build()

        val barcodeFactory = BarcodeTrackerFactory(this)
        barcodeDetector.setProcessor(MultiProcessor.Builder(barcodeFactory).build())

        // A detector that is not operational only produces a warning here; the camera source is
        // still built below.
        if (!barcodeDetector.isOperational) {
            Log.w(logTag, "Detector dependencies are not yet available.")

            // Registering a null receiver returns the current sticky broadcast for the filter, so
            // a non-null result means the low-storage broadcast is active.
            val hasLowStorage = this.activity!!.registerReceiver(null, IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW)) != null
            if (hasLowStorage) {
                Toast.makeText(this.activity!!, R.string.error_qrcode_unavailable_low_storage, Toast.LENGTH_LONG).show()
                Log.w(logTag, this.activity!!.getString(R.string.error_qrcode_unavailable_low_storage))
            }
        }

        // Request a preview size matching the display.
        val displayMetrics = DisplayMetrics()
        // If the activity or its display is missing, the metrics keep their zero defaults and the
        // requested size becomes 0 by 0.
        this.activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        val builder = CameraSource.Builder(this.applicationContext, barcodeDetector)
                .setFacing(CameraSource.CAMERA_FACING_BACK)
                .setRequestedPreviewSize(displayMetrics.widthPixels, displayMetrics.heightPixels)
                .setRequestedFps(24.0f)
                .setFocusMode(if(autoFocus) Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE else null)
                .setFlashMode (if(useFlash) Camera.Parameters.FLASH_MODE_TORCH else null)

        mCameraSource = builder.build()
    }

    /**
     * Starts or restarts the camera source, if it exists. On an emulator a sheet with
     * mock codes is shown instead.
     */
    @Throws(SecurityException::class)
    fun startCameraSource() {
        // The emulator path never touches mCameraSource or previewRunning; a chosen entry goes
        // through the same onQrCodeDetected path as a real scan.
        if (PlatformHelper.isEmulator()) {
            val mockCodes = mutableListOf<String>(
                "305D0754-7BC3-4C21-9602-17CD58B87FA8",
                "847AC530-1724-4E4F-98E9-4473D1F8CF91",
                "4BB15050-7357-49A4-AF59-1C442B13FA25",
                "YOUR_API_KEY")

            val clipboard = this.activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            // Only a plain-text clip is offered, and its text is appended after the fixed entries,
            // so it is the last item in the sheet.
            if(clipboard.hasPrimaryClip() && clipboard.primaryClipDescription.hasMimeType(MIMETYPE_TEXT_PLAIN)) {
                // Offer the first clipboard item as an additional code.
                val item = clipboard.primaryClip!!.getItemAt(0)

                mockCodes.add(item.text.toString())
            }

            val sheet = TextSelectionBottomSheetDialogFragment(true, *mockCodes.toTypedArray())
            sheet.dialogCallback = this::sheetItemSelected
            sheet.dialogCancelCallback = this::sheetCancelSelected
            sheet.titleText = "Select scanned QR-Code"

            val activity = this.activity as AppCompatActivity
            sheet.show(activity.supportFragmentManager, "")

        } else {
            // If Play services are unavailable, the error dialog is shown with request code 1, yet
            // the preview start below is still attempted.
            val code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this.applicationContext)
            if (code != ConnectionResult.SUCCESS) {
                val dlg = GoogleApiAvailability.getInstance().getErrorDialog(this.activity, code, 1)
                dlg?.show()
            }

            if (mCameraSource != null) {
                try {
                    this.containerView!!.findViewById<CameraSourcePreview>(R.id.scanner_cameraSourcePreview).start(mCameraSource!!)
                    previewRunning = true
                } catch (e: IOException) {
                    Log.e(logTag, "Unable to start camera source.", e)
                    mCameraSource?.release()
                    mCameraSource = null
                }
            }
        }
    }

    /**
     * Stops the camera.
     */
    fun stopCameraSource() {
        // Cleared first so that a later onAttach does not restart the preview.
        previewRunning = false
        if (mCameraSource != null) {
            this.containerView!!.findViewById<CameraSourcePreview>(R.id.scanner_cameraSourcePreview).stop()
        }
    }

    /** Event handler for when the sheet is cancelled. */
    fun sheetCancelSelected(sheet: TextSelectionBottomSheetDialogFragment) {
        this.cancelled()
    }

    /**
     * Event handler for a menu item selected indicating [index] was selected.
     */
    fun sheetItemSelected(sheet: TextSelectionBottomSheetDialogFragment, index: Int) {
        this.onQrCodeDetected(sheet.itemAtIndex(index))
    }

    /**
     * Stopping the camera here makes the first detection end scanning; an override that skips the
     * super call leaves the preview running.
     */
    open fun onQrCodeDetected(barcode: String) {
        this.stopCameraSource()
    }

    override fun onDetectedQrCode(barcode: Barcode) {
        // Posting to the main looper makes onQrCodeDetected, which touches views through
        // stopCameraSource, run on the UI thread whatever thread the tracker calls from.
        Handler(Looper.getMainLooper()).post {
            this.onQrCodeDetected(barcode.rawValue);
        }
    }

    fun showError() {
        // One cycle fades in over 200 ms, then hideError waits 500 ms and fades out over 700 ms,
        // so for about 1.4 s further calls return here.
        if (errorAnimationRunning) return
        errorAnimationRunning = true
        // Resetting alpha to 0 makes every cycle start from invisible, even if a previous fade-out
        // left the image partly visible.
        this.containerView!!.findViewById<ImageView>(R.id.imageViewError).alpha = 0f
        this.containerView!!.findViewById<ImageView>(R.id.imageViewError).animate().alpha(1f).withEndAction { hideError() }
                .setDuration(200)
    }

    private fun hideError() {
        this.containerView!!.findViewById<ImageView>(R.id.imageViewError).animate().alpha(0f)
                .withEndAction { errorAnimationRunning = false }
                .setStartDelay(500)
                .setDuration(700)
    }
}
