/*
 * Presents a camera scanner screen that reports its outcome to the controller that created it.
 * create stores the caller as targetController, and the callbackTarget getter casts it back to the
 * callback interface, so each detected code or cancel is forwarded together with this view's
 * router. After binding, the view optionally starts the camera, then either hides the cancel
 * button or wires it up, and finally starts the presenter.
 */
package com.fensarix.fensarix.scannerwithcallback

import android.util.Log
import android.view.View
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.fensarix.fensarix.MVP.BaseView
import com.fensarix.fensarix.FensaRixApp
import com.fensarix.fensarix.R
import com.fensarix.fensarix.scannerbase.ScannerBaseView
import javax.inject.Inject

class ScannerWithCallbackView() : ScannerBaseView(), ScannerWithCallbackContract.View
{
    override val logTag = "ScannerWithCallbackView"

    @Inject
    override lateinit var presenter: ScannerWithCallbackPresenter

    // When false, onViewBound does not start the camera source.
    var startImmediate: Boolean = true
    // When true, the cancel button is set to GONE and gets no click listener.
    var cancelButtonHidden: Boolean = false

    interface ScannerWithCallbackViewTarget
    {
        fun qrCodeDetected(router: Router, barcode: String)
        fun cancelled(router: Router)
    }

    private val callbackTarget: ScannerWithCallbackViewTarget
        get() = targetController as ScannerWithCallbackViewTarget

    override fun onQrCodeDetected(barcode: String)
    {
        super.onQrCodeDetected(barcode)
        Log.d(logTag, "QRCode scanned " + barcode)
        // Base handling runs first, then the target receives this view's router along with the
        // decoded text.
        callbackTarget.qrCodeDetected(router, barcode)
    }

    override fun cancelled()
    {
        callbackTarget.cancelled(router)
    }

    private constructor(target: Controller) : this()
    {
        targetController = target
    }

    companion object
    {

        // The where clause requires an object that is both a Controller and the callback
        // interface, which is what callbackTarget's cast relies on.
        fun <T> create(target: T): ScannerWithCallbackView
                where T : Controller, T : ScannerWithCallbackViewTarget
        {
            return ScannerWithCallbackView(target)
        }
    }

    override fun injectDependencies()
    {
        // This needs FensaRixApp.component to be set before this view injects its dependencies.
        DaggerScannerWithCallbackComponent.builder()
                .appComponent(FensaRixApp.component)
                .scannerWithCallbackModule(ScannerWithCallbackModule())
                .build()
                .inject(this)
    }

    override fun onViewBound(view: View)
    {
        super.onViewBound(view)
        if(this.startImmediate)
        {
            startCameraSource()
        }
        if (this.cancelButtonHidden)
        {
            val cancelButton = containerView!!.findViewById<View>(R.id.cancel_button)
            cancelButton.visibility = View.GONE
        }
        else
        {
            containerView!!.findViewById<View>(R.id.cancel_button).setOnClickListener {
                // The camera is stopped before the target is told, so it is already off when the
                // target handles the cancel.
                stopCameraSource()
                cancelled()
            }
        }
        presenter.start(this)
    }

    override val containerView: View?
        get() = view

    override fun getLayoutID(): Int = R.layout.view_scannerwithcallback
}
