/*
 * Pairs a view that runs the camera and overlay with a presenter that receives scanned codes and
 * cancellation.
 */
package com.fensarix.fensarix.scanner

interface ScannerContract {

    interface View {
        fun startScanningQRs()
        fun stopScanningQRs()
        fun overlay(show: Boolean)
    }

    interface Presenter {
        fun qrCodeDetected(code: String)
        fun cancelScan()
    }

}
