/*
 * Shows a live camera preview through Fotoapparat and lets the user take one photo, then confirm
 * or discard it. onViewBound builds the camera and wires the buttons. Each attach re-enables
 * capture and starts the preview once camera permission is granted. Each detach stops the preview.
 * A capture stores the bitmap, stops the preview and slides confirm and discard into view. Confirm
 * passes the bitmap to the presenter, discard drops it and restarts the preview, and photoResized
 * hands a bitmap on to resultHandler.
 */
package com.fensarix.fensarix.portraitcamera

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Bitmap
import android.support.v4.app.ActivityCompat
import android.util.Log
import android.view.View
import android.widget.Button

import com.fensarix.fensarix.MVP.BaseView
import com.fensarix.fensarix.MainActivity
import com.fensarix.fensarix.FensaRixApp
import com.fensarix.fensarix.PermissionRequestType
import com.fensarix.fensarix.R

import io.fotoapparat.Fotoapparat
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.result.BitmapPhoto
import io.fotoapparat.selector.LensPositionSelector
import io.fotoapparat.selector.back
import io.fotoapparat.selector.firstAvailable
import io.fotoapparat.selector.front
import io.fotoapparat.view.CameraView

import javax.inject.Inject

class PortraitCameraView : BaseView(), PortraitCameraContract.View {

    @Inject override lateinit var presenter: PortraitCameraPresenter
    /**
     * Optional receiver of the final bitmap; while it is null, photoResized drops the photo.
     */
    var resultHandler:PortraitCameraResultHandler? = null

    override fun getLayoutID(): Int = R.layout.view_portraitcamera
    private val logTag = "[PortraitCameraView]"
    private lateinit var fotoapparat: Fotoapparat
    /**
     * Gates capture: takePhotoClicked clears it so repeated taps do nothing until the hide
     * animation ends or the view attaches again.
     */
    private var allowPhoto = false
    private var mBitmapPhoto: BitmapPhoto? = null
    /**
     * Starts true to match firstAvailable(front(), back()), which prefers the front lens, and is
     * set false when no front lens exists.
     */
    private var usingFront = true

    override fun injectDependencies() {
        DaggerPortraitCameraComponent
                .builder()
                .appComponent(FensaRixApp.component)
                .portraitCameraModule(PortraitCameraModule())
                .build()
                .inject(this)
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        presenter.start(this)

        // Confirm and discard start off-screen until a photo has been taken
        val confirmButton = containerView!!.findViewById<Button>(R.id.buttonConfirm)
        // The 500f offset pairs with the ±500f moves in setConfirmDiscardShown, so showing the
        // buttons brings them back to 0.
        confirmButton.translationY = 500f

        val discardButton = containerView!!.findViewById<Button>(R.id.buttonDiscard)
        discardButton.translationY = 500f


        fotoapparat = Fotoapparat(
                context = activity!!,
                view = containerView!!.findViewById<CameraView>(R.id.cameraView),
                scaleType = ScaleType.CenterInside,
                lensPosition = firstAvailable(front(), back())
        )

        // Without a front lens there is nothing to switch to, so the switch button is hidden and
        // the back lens is recorded as active.
        if (!fotoapparat.isAvailable(front())) {
            containerView!!.findViewById<Button>(R.id.buttonSwitch).visibility = View.GONE
            usingFront = false
        }

        containerView!!.findViewById<View>(R.id.buttonClose).setOnClickListener {
            presenter.goBack()
        }

        containerView!!.findViewById<View>(R.id.buttonSwitch).setOnClickListener {
            switchCamera()
        }

        containerView!!.findViewById<View>(R.id.buttonTakePhoto).setOnClickListener {
            takePhotoClicked()
        }

    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // Set on every attach because onDetach clears it.
        allowPhoto = true

        startCamera()
    }

    override fun onDetach(view: View) {
        super.onDetach(view)
        allowPhoto = false
        clear()
        fotoapparat.stop()
    }

    override val containerView: View?
        get() = view

    private fun startCamera() {
        // Without permission the preview stays stopped, and a dialog explains why; only its OK
        // button triggers the permission request.
        if (ActivityCompat.checkSelfPermission(mainActivity, Manifest.permission.CAMERA) == PERMISSION_GRANTED) {
            fotoapparat.start()
        } else {
            AlertDialog.Builder(mainActivity)
                    .setTitle(R.string.app_name)
                    .setMessage(R.string.error_portrait_camera_permission_required)
                    .setPositiveButton(R.string.error_qrcode_action_ok) { _, _ ->
                        requestCameraPermission()
                    }
                    .show()
        }
    }

    private fun requestCameraPermission() {
        (activity as MainActivity).requestPermission(PermissionRequestType.Camera, { granted ->
            if (granted) {
                fotoapparat.start()
            }
        })
    }

    private fun switchCamera() {
        // Repeats the no-front-lens check in case the listener fires anyway.
        if (!fotoapparat.isAvailable(front())) {
            return
        }

        val camera: LensPositionSelector
        if (usingFront) {
            camera = back()
        } else {
            camera = front()
        }

        // Flipped before switchTo, so the flag always names the lens just requested, using a
        // default CameraConfiguration.
        usingFront = !usingFront

        fotoapparat.switchTo(camera, CameraConfiguration())
    }


    private fun takePhotoClicked(){
        if (!allowPhoto){
            return
        }
        // Cleared before the asynchronous capture, so a second tap cannot start another capture
        // while one is pending.
        allowPhoto = false

        fotoapparat
                .takePicture()
                .toBitmap()
                .whenAvailable { mBitmapPhoto ->
                    Log.d(logTag, "Picture taken.")
                    this.mBitmapPhoto = mBitmapPhoto

                    mBitmapPhoto?.let {
                        // The buttons slide only when a bitmap arrived; the preview stops in
                        // either case, so the frozen frame matches the stored photo.
                        setConfirmDiscardShown(true)
                    }
                    fotoapparat.stop()
                }
    }

    private fun setConfirmDiscardShown(show:Boolean){
        // All moves are relative or absolute offsets of 500 from the resting positions, so show
        // and hide must alternate. The confirm and discard listeners are attached only after the
        // slide-in ends, so they cannot fire mid-animation.
        if (show){
            containerView!!.findViewById<Button>(R.id.buttonClose).animate().translationYBy(-500f)
            containerView!!.findViewById<Button>(R.id.buttonSwitch).animate().translationYBy(-500f)
            containerView!!.findViewById<Button>(R.id.buttonTakePhoto).animate().translationYBy(500f)

            containerView!!.findViewById<Button>(R.id.buttonDiscard).animate().translationY(0f)
            containerView!!.findViewById<Button>(R.id.buttonConfirm).animate().translationY(0f).withEndAction {
                containerView!!.findViewById<Button>(R.id.buttonDiscard).setOnClickListener { discardPhoto() }
                containerView!!.findViewById<Button>(R.id.buttonConfirm).setOnClickListener { confirmPhoto() }
            }
        }else{
            // Listeners are removed first so a second confirm or discard cannot fire while the
            // buttons slide away. Capture is re-enabled only when the take-photo button has
            // returned.
            containerView!!.findViewById<Button>(R.id.buttonDiscard).setOnClickListener(null)
            containerView!!.findViewById<Button>(R.id.buttonConfirm).setOnClickListener(null)

            containerView!!.findViewById<Button>(R.id.buttonClose).animate().translationY(0f)
            containerView!!.findViewById<Button>(R.id.buttonSwitch).animate().translationY(0f)
            containerView!!.findViewById<Button>(R.id.buttonTakePhoto).animate().translationY(0f)
                    .withEndAction { allowPhoto = true }

            containerView!!.findViewById<Button>(R.id.buttonDiscard).animate().translationYBy(500f)
            containerView!!.findViewById<Button>(R.id.buttonConfirm).animate().translationYBy(500f)
        }
    }

    internal fun confirmPhoto(){
        // The overlay is activated before the presenter receives the stored bitmap.
        mainActivity.activateOverlay(true, false)
        presenter.photoTaken(mBitmapPhoto)
    }

    override fun photoResized(photo: Bitmap) {
        resultHandler?.photoTaken(photo)
    }

    internal fun discardPhoto(){
        // The bitmap is cleared and the buttons are reset before the preview restarts, since
        // takePhotoClicked stopped it.
        clear()
        setConfirmDiscardShown(false)
        fotoapparat.start()
    }

    private fun clear(){
        mBitmapPhoto = null
    }

}
