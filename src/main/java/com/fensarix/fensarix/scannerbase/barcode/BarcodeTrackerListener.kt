/*
 * Callback that receives a detected Barcode from the vision barcode library.
 */
package com.fensarix.fensarix.scannerbase.barcode

import com.google.android.gms.vision.barcode.Barcode

interface BarcodeTrackerListener
{
    fun onDetectedQrCode(barcode: Barcode)
}
