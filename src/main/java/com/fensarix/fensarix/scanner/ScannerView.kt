/*
 * Scanner screen. Once its view is bound, it starts the presenter and the camera, passes each
 * detected QR code to the presenter, and sends the cancel button through the presenter instead of
 * closing itself.
 */
package com.fensarix.fensarix.scanner

import android.view.View
import com.fensarix.fensarix.FensaRixApp
import com.fensarix.fensarix.R
import com.fensarix.fensarix.scannerbase.ScannerBaseView
import com.fensarix.fensarix.scannerbase.barcode.BarcodeTrackerListener
import javax.inject.Inject

open class ScannerView : ScannerBaseView(), ScannerContract.View, BarcodeTrackerListener {

    @Inject
    override lateinit var presenter: ScannerPresenter
    override val containerView: View?
        get() = view
    override val logTag = "[ScannerView]"
    var type = ScannerType.Friendship

    override fun getLayoutID(): Int = R.layout.view_scanner

    override fun injectDependencies() {
        // This must run before presenter is used, because reading the lateinit field throws until
        // injection sets it.
        DaggerScannerComponent.builder().appComponent(FensaRixApp.component).scannerModule(ScannerModule()).build().inject(this)
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        // The presenter is started before the camera, so it is already attached to this view when
        // the first code arrives.
        presenter.start(this)
        containerView!!.findViewById<View>(R.id.cancel_button).setOnClickListener { dismiss() }
        startCameraSource()
    }

    override fun onQrCodeDetected(barcode: String) {
        super.onQrCodeDetected(barcode)
        presenter.qrCodeDetected(barcode)
    }

    override fun startScanningQRs() {
        startCameraSource()
    }

    override fun stopScanningQRs() {
        stopCameraSource()
    }

    override fun cancelled() {}

    override fun overlay(show: Boolean) {
        mainActivity.activateOverlay(show, show)
    }

    fun dismiss() {
        presenter.cancelScan()
    }

}
