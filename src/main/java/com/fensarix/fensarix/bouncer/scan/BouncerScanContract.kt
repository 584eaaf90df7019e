/*
 * Declares the scan screen's view and presenter pair. The presenter takes detected QR strings,
 * builds storage references from an ID, and handles listening and logout. The view binds
 * FirebaseRecyclerOptions of CheckIn, toggles the scan display and resumes scanning.
 */
package com.fensarix.fensarix.bouncer.scan

import com.firebase.ui.database.FirebaseRecyclerOptions
import com.google.firebase.storage.StorageReference
import com.fensarix.fensarix.domain.model.CheckIn

interface BouncerScanContract{

    interface View {
        fun connectRecycleView(options: FirebaseRecyclerOptions<CheckIn>)
        fun resumeScan()
        fun showScan(show: Boolean)
    }

    interface Presenter {
        fun getUserSmallReference(iD: String): StorageReference
        fun getUserReference(iD: String): StorageReference
        fun stopListening()
        fun logout()
        fun qrCodeDetected(qr: String)
    }
}
