/*
 * Shows the camera scanner above a list of check-ins, which the search field filters. The scanner
 * is a separate controller in a child router inside the camera host frame. Its results go to the
 * presenter, and an overlay covers the screen until resumeScan. The presenter drives the screen
 * through connectRecycleView, which supplies the Firebase query, and showScan, which moves the
 * list below the camera and switches the camera on or off. The search text is kept in lastText so
 * that an adapter created later starts with the same filter.
 */
package com.fensarix.fensarix.bouncer.scan

import android.support.constraint.ConstraintLayout
import android.support.constraint.ConstraintSet
import android.support.transition.TransitionManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.fensarix.fensarix.FensaRixApp
import com.fensarix.fensarix.R
import com.fensarix.fensarix.MVP.BaseView
import com.fensarix.fensarix.domain.model.CheckIn
import com.fensarix.fensarix.onChange
import com.fensarix.fensarix.scannerwithcallback.ScannerWithCallbackView
import javax.inject.Inject

/**
 * Scan view for the bouncer.
 * It starts and stops the scanner and shows the list of check-ins, filtered by the search text.
 */

class BouncerScanView : BaseView(), BouncerScanContract.View, ScannerWithCallbackView.ScannerWithCallbackViewTarget {

    @Inject
    override lateinit var presenter: BouncerScanPresenter

    override fun injectDependencies() {
        DaggerBouncerScanComponent
            .builder()
            .appComponent(FensaRixApp.component)
            .bouncerScanModule(BouncerScanModule())
            .build()
            .inject(this)
    }

    /**
     * Both sets snapshot the body layout as inflated. The apply set is changed in showScan to pin
     * the list under the camera, and the reset set restores the original arrangement.
     */
    private val applyConstraintSet = ConstraintSet()
    private val resetConstraintSet = ConstraintSet()

    private lateinit var adapter: CheckInAdapter
    private lateinit var scannerView: ScannerWithCallbackView

    override fun onAttach(view: View) {

        super.onAttach(view)

        // Passing true creates the router for the camera frame if it is absent. The double-bang
        // relies on that.
        val childRouter = getChildRouter(containerView!!.findViewById(R.id.frameLayouCameraHost), null, true)!!

        childRouter.setPopsLastView(true)

        // Each attach builds a new scanner controller, and setRoot below replaces whatever the
        // router held. scannerView therefore always points at the one on screen.
        scannerView = ScannerWithCallbackView.create(this)

        scannerView.cancelButtonHidden = true
        // The camera does not start with the controller; only showScan(true) and resumeScan start
        // it.
        scannerView.startImmediate = false

        childRouter.setRoot(RouterTransaction.with(scannerView))
    }

    override fun onViewBound(view: View) {

        super.onViewBound(view)

        presenter.start(this)

        // The clones must happen after the layout is bound, because showScan applies them to this
        // same layout.
        resetConstraintSet.clone(containerView!!.findViewById<ConstraintLayout>(R.id.constraintLayoutBody))
        applyConstraintSet.clone(containerView!!.findViewById<ConstraintLayout>(R.id.constraintLayoutBody))

        val recyclerView = containerView!!.findViewById<RecyclerView>(R.id.recyclerView)

        recyclerView.layoutManager = LinearLayoutManager(view.context)

        setupListeners()
    }

    private fun setupListeners() {

        containerView!!.findViewById<Button>(R.id.buttonClear).setOnClickListener {

            val editText = containerView!!.findViewById<EditText>(R.id.editTextSearch)
            // Clearing the text fires the onChange listener with an empty string, which resets the
            // filter to show every check-in.
            editText.text.clear()

            mainActivity.hideSoftKeyboard()
        }

        // consume enter key presses in the search field
        containerView!!.findViewById<EditText>(R.id.editTextSearch).setOnKeyListener(object: View.OnKeyListener {
            // Returning true on ENTER key-down swallows it, so the field gets no newline; any
            // other key or action falls through to normal handling.
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {

                        return true
                    }
                }
                return false
            }
        })

        containerView!!.findViewById<EditText>(R.id.editTextSearch).onChange {
            // The text is stored even when no adapter exists yet, so connectRecycleView can apply
            // it later.
            lastText = it
            if (::adapter.isInitialized) adapter.filter(it)
        }

        containerView!!.findViewById<Button>(R.id.buttonLogout).setOnClickListener { presenter.logout() }
    }

    private var lastText = ""

    override fun connectRecycleView(options: FirebaseRecyclerOptions<CheckIn>) {

        // This method may run again with new options, so the previous adapter stops listening
        // before it is replaced.
        if (::adapter.isInitialized) {
            adapter.stopListening()
        }
        adapter = CheckInAdapter(options, presenter)
        // The current search text is set as the filter before the adapter starts listening; an
        // empty one passes every check-in.
        adapter.filter(lastText)

        containerView!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        containerView!!.findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        adapter.startListening()
    }

    override fun onDestroyView(view: View) {

        // Passing false only looks up an existing router and does not create one, so nothing is
        // removed if the camera host was never attached.
        getChildRouter(containerView!!.findViewById(R.id.frameLayouCameraHost), null, false)?.let { router ->

            removeChildRouter(router)
        }

        if (::adapter.isInitialized) {
            adapter.stopListening()
        }
        presenter.stopListening()

        super.onDestroyView(view)
    }

    override fun onDetach(view: View) {

        super.onDetach(view)

        // The camera is released on every detach; the next onAttach sets up a fresh scanner
        // controller.
        scannerView.stopCameraSource()
    }

    override val containerView: View?
        get() = view

    override fun getLayoutID(): Int {

        return R.layout.view_bouncerscan
    }

    override fun showScan(show : Boolean) {

        // The transition is registered before the constraint change so that the change below is
        // animated rather than applied instantly.
        TransitionManager.beginDelayedTransition(containerView!!.findViewById(R.id.constraintLayoutBody))

        if (show) {

            // Attaching the list's top to the camera host's bottom pushes the list down to uncover
            // the camera. Applying the reset set undoes this.
            applyConstraintSet.connect(R.id.frameLayoutList, ConstraintSet.TOP, R.id.frameLayouCameraHost, ConstraintSet.BOTTOM)

            applyConstraintSet.applyTo(containerView!!.findViewById(R.id.constraintLayoutBody))

            scannerView.startCameraSource()

        } else {

            resetConstraintSet.applyTo(containerView!!.findViewById(R.id.constraintLayoutBody))

            scannerView.stopCameraSource()
        }
    }

    override fun cancelled(router: Router) {

        // nix
    }

    override fun qrCodeDetected(router: Router, barcode: String) {

        presenter.qrCodeDetected(barcode)

        // The overlay stays active until resumeScan turns it off and restarts the camera.
        mainActivity.activateOverlay(true, true)
    }

    override fun resumeScan() {

        mainActivity.activateOverlay(false, false)

        scannerView.startCameraSource()
    }
}
