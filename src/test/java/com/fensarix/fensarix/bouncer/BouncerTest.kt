package com.fensarix.fensarix.bouncer

import android.Manifest
import android.support.v4.app.DialogFragment
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.bluelinelabs.conductor.Controller
import com.fensarix.fensarix.AppTest
import com.fensarix.fensarix.R
import com.fensarix.fensarix.bouncer.tab.BouncerTabView
import com.fensarix.fensarix.login.LoginView
import com.fensarix.fensarix.scannerbase.barcode.BarcodeTrackerFactory
import com.fensarix.fensarix.scannerwithcallback.ScannerWithCallbackView
import com.google.android.gms.vision.barcode.Barcode
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class BouncerTest : AppTest() {

    @Before
    fun grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    @Test
    fun smoke() {
        start("bouncer", "doorman@bouncer.app.example", "Door-7")
        waitFor("bouncer tabs") { top is BouncerTabView }
        idle(1000)
        println(controllers())
    }

    private fun controllers(): List<Controller> {
        val all = mutableListOf<Controller>()
        fun walk(c: Controller) {
            all.add(c)
            c.childRouters.forEach { r -> r.backstack.forEach { walk(it.controller()) } }
        }
        activity.rootRouter.backstack.forEach { walk(it.controller()) }
        return all
    }
}
