/*
 * Connects the detector's MultiProcessor to a BarcodeTrackerListener: the processor asks this
 * factory for a tracker per barcode, and each tracker passes its barcode on to the one shared
 * listener.
 */
package com.fensarix.fensarix.scannerbase.barcode

import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.Tracker
import com.google.android.gms.vision.barcode.Barcode

/**
 * Gives each barcode the detector follows its own tracker. A tracker reports its barcode once, when
 * it first appears; later frames of the same barcode are not reported again.
 */
class BarcodeTrackerFactory(private val listener: BarcodeTrackerListener) : MultiProcessor.Factory<Barcode> {
    override fun create(barcode: Barcode): Tracker<Barcode> = object : Tracker<Barcode>() {
        override fun onNewItem(id: Int, item: Barcode) {
            // Runs on whatever thread calls the detector's receiveFrame, which in CameraSource is
            // its frame thread, not the main thread.
            listener.onDetectedQrCode(item)
        }
    }
}
