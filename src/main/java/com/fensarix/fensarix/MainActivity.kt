/*
 * Hosts the app's single Conductor router with a RootView root, and while a user is logged in it
 * runs a self-rescheduling keep-alive ping that drives the connection error overlay. It also
 * routes runtime permission requests to one pending callback per permission type, offering a retry
 * dialog after a denial. It serves screens with overlay, keyboard, share chooser and bottom sheet
 * helpers. onPause stops the ping loop and marks the activity stopped, and onResume restarts the
 * loop only after such a pause, so the first start comes from a call to startKeepAlive.
 */
package com.fensarix.fensarix

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import android.support.constraint.ConstraintLayout
import android.support.design.widget.BottomSheetDialogFragment
import android.support.v4.app.ActivityCompat
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.facebook.CallbackManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.fensarix.fensarix.controls.AnimationImageView
import com.fensarix.fensarix.data.NHExceptionTimeout
import com.fensarix.fensarix.dialog.SimpleDialogFragment
import com.fensarix.fensarix.domain.repositories.UserRepository
import com.fensarix.fensarix.root.RootView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import javax.inject.Inject

import net.hockeyapp.android.CrashManager

class MainActivity : AppCompatActivity() {

    /**
     * Set to true on each successful ping and to false only on a ping timeout; other ping errors
     * leave it unchanged.
     */
    var online: Boolean = false
        set(value) {
            if (field != value) {
                field = value
            }
        }

    /**
     * One-shot flag: while true, the next activateOverlay call does nothing except clear it.
     */
    private var blockingOverlay: Boolean = false;

    companion object {
        /**
         * Read here only by the lifecycle log lines.
         */
        var isRestaring = false;
        val isBouncer : Boolean

        init {
            // Computed once when the class loads, true only for the build flavor "bouncer".
            isBouncer = BuildConfig.FLAVOR == "bouncer"
        }
    }

    /**
     * Called in registration order on every onResume; the list can hold the same listener more
     * than once.
     */
    private val onResumeListeners = mutableListOf<AppEventListener>()

    /**
     * Filled by the component in onCreate, so it must not be touched before that call.
     */
    @Inject
    lateinit var userRepository: UserRepository

    private val logTag = "[MainActivity]"
    private lateinit var router: Router
    /**
     * Points to the same router as the private field, set once in onCreate.
     */
    lateinit var rootRouter: Router

    /**
     * One pending callback per permission type. A new request replaces it, and it is cleared only
     * after a grant, so after a denial it stays set until the next request overwrites it.
     */
    private var cameraRequestListener: ((Boolean) -> Unit)? = null
    private var locationRequestListener: ((Boolean) -> Unit)? = null
    private var contactsRequestListener: ((Boolean) -> Unit)? = null

    val facebookCallbackManager: CallbackManager = CallbackManager.Factory.create()
    private val disposables: CompositeDisposable = CompositeDisposable()
    private var fusedLocationClient: FusedLocationProviderClient? = null

    private val keepAliveHandler: Handler = Handler()
    private val keepAliveInterval: Long = 2500
    /**
     * Posted on a Handler created on the main thread, so each ping is started from the UI thread.
     */
    private val keepAlive = Runnable { ping() }

    /**
     * Every outcome, success or error, posts the next ping 2500 ms later, so the loop keeps itself
     * alive until onPause removes the pending callbacks and clears the subscription. Success hides
     * the connection error overlay, a timeout shows it, and any other error is only logged and
     * leaves the overlay as it was.
     */
    private fun ping() {
        disposables.add(userRepository
                .keepAlive()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {

                    online = true
                    activateConnectionErrorOverlay(false)

                    keepAliveHandler.postDelayed(keepAlive, keepAliveInterval)

                }, Consumer {

                    if (it is NHExceptionTimeout) {
                        online = false
                        Log.d(logTag, "ping timed out.")
                        activateConnectionErrorOverlay(true)
                    }
                    else
                    {
                        Log.d(logTag, "ping with error " + it);
                    }
                    keepAliveHandler.postDelayed(keepAlive, keepAliveInterval)

                }))
    }

    /**
     * Returns false and shows a dialog whenever Play Services is not SUCCESS: the library's own
     * error dialog for user-resolvable states, otherwise a plain alert with a single OK button.
     * onCreate ignores the result, so the app keeps running either way.
     */
    private fun isGooglePlayServicesAvailable(): Boolean {
        var googleApiAvailability = GoogleApiAvailability.getInstance()
        val status = googleApiAvailability.isGooglePlayServicesAvailable(this)
        if (status != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(status)) {
                googleApiAvailability.getErrorDialog(this, status, 2404).show()
            } else {
                AlertDialog.Builder(this)
                        .setTitle(R.string.app_name)
                        .setMessage(R.string.error_main_googleplayservices)
                        .setPositiveButton(R.string.error_main_googleplayservices_ok, null)
                        .show()
            }

            return false
        }
        return true
    }


    /**
     * The keepingAlive guard stops repeated calls from starting parallel ping loops. If no user is
     * logged in, nothing is posted and the flag stays false, so a later call can still start the
     * loop.
     */
    fun startKeepAlive() {

        if (!keepingAlive) {
            if (userRepository.isUserLoggedIn()) {
                keepingAlive = true
                keepAliveHandler.post(keepAlive)
            }
        }
    }

    private var keepingAlive: Boolean = false
    private var stopped: Boolean = false;
    override fun onCreate(savedInstanceState: Bundle?) {
        // Null is passed to the superclass, so the framework restores no saved state for the
        // activity itself, while savedInstanceState still reaches Conductor below.
        super.onCreate(null)

        // Must run before any use of userRepository, including startKeepAlive.
        FensaRixApp.component.inject(this)

        setContentView(R.layout.activity_main)
        this.setupUI()

        router = Conductor.attachRouter(this, findViewById(R.id.constraintLayoutBody), savedInstanceState)
        rootRouter = router
        // A restored router already has its controller stack, so the RootView root is set only on
        // a fresh start.
        if (!router.hasRootController()) {
            router.setRoot(RouterTransaction.with(RootView()))
        }

        // test for Google Play Services
        isGooglePlayServicesAvailable()
    }

    /**
     * Only logs and delegates; the framework calls this overload just for activities that persist
     * across reboots.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?)
    {
        Log.d(logTag, "Alter onCreate is restarting " + isRestaring);
        super.onCreate(savedInstanceState, persistentState)
    }

    override fun onStart()
    {
        Log.d(logTag, "Alter onStart is restarting " + isRestaring);
        super.onStart()
    }

    override fun onResume() {
        Log.d(logTag, "Alter onResume is restarting " + isRestaring);

        super.onResume()

        // stopped is set only by onPause, so the first resume after onCreate does not start the
        // loop here.
        if (stopped)
        {
            stopped = false;

            startKeepAlive()
        }

        // Registers the crash reporter on every resume unless Constants reports a test version.
        checkForCrashes()

        for (listener in onResumeListeners) {
            listener.onResume()
        }
    }

    private fun checkForCrashes() {
        if (!Constants.isTestVersion()) {
            CrashManager.register(this)
        }
    }

    fun addOnResumeListener(listener: AppEventListener) {

        // A duplicate is only warned about and still added, so it is called twice per resume, and
        // one removeOnResumeListener call removes just the first copy.
        if (onResumeListeners.contains(listener))
        {
            Log.w(logTag, String.format("%s already an event listener!", listener.toString()))
        }

        onResumeListeners.add(listener)
    }

    fun removeOnResumeListener(listener: AppEventListener) {
        onResumeListeners.remove(listener)
    }

    override fun onPause() {
        super.onPause()

        // Clearing keepingAlive together with all handler callbacks lets the next startKeepAlive
        // post again. A ping already in flight is cancelled, so it cannot reschedule itself.
        keepingAlive = false
        stopped = true;

        // A null token removes every pending post of keepAlive on this handler.
        keepAliveHandler.removeCallbacksAndMessages(null);
        // clear rather than dispose, so the container still accepts subscriptions when
        // startKeepAlive posts again after a resume; onDestroy disposes it for good.
        disposables.clear()
    }

    override fun onDestroy() {
        keepAliveHandler.removeCallbacksAndMessages(null)
        disposables.dispose()
        super.onDestroy()
    }

    override fun onBackPressed() {

        // Conductor pops its own back stack first; the activity finishes only when the router has
        // nothing left to pop.
        if (!router.handleBack())
        {
            super.onBackPressed()
        }
    }

    private fun setupUI() {


        val decorView = window.decorView

        // Lets content lay out behind the status bar with stable insets.
        decorView.systemUiVisibility = (android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        )

    }

    /**
     * Each type maps to exactly one permission, and type.code is used as the request code so
     * onRequestPermissionsResult can route the answer back to the stored listener.
     */
    fun requestPermission(type: PermissionRequestType, listener: ((Boolean) -> Unit)?) {

        val permissions = when (type)
        {
            PermissionRequestType.Camera -> {
                if (cameraRequestListener != null)
                {
                    Log.e(logTag, "Currently only one listener can be set for camera request! Listener already set..")
                }
                cameraRequestListener = listener
                arrayOf(Manifest.permission.CAMERA)
            }
            PermissionRequestType.Location -> {
                if (locationRequestListener != null)
                {
                    Log.e(logTag, "Currently only one listener can be set for location request! Listener already set..")
                }
                locationRequestListener = listener
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            }
            PermissionRequestType.Contacts -> {
                if (contactsRequestListener != null)
                {
                    Log.e(logTag, "Currently only one listener can be set for location request! Listener already set..")
                }
                contactsRequestListener = listener
                arrayOf(Manifest.permission.READ_CONTACTS)
            }
        }

        ActivityCompat.requestPermissions(this, permissions, type.code)
    }
    /**
     * Example: camera denied while a rationale is due makes testGranted return false, so
     * cameraRequestListener stays set. Tapping retry calls requestPermission with the same
     * callback, which logs the already-set error and stores it again.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {

        val permissionType = PermissionRequestType.fromInt(requestCode)

        if (requestCode == PermissionRequestType.Camera.code) {
            val ret = testGranted(permissionType, R.string.permission_rationale_camera, Manifest.permission.CAMERA, grantResults, cameraRequestListener)
            if (ret)
            {
                cameraRequestListener = null
            }
        }
        else if (requestCode == PermissionRequestType.Location.code) {
            val ret = testGranted(permissionType, R.string.permission_rationale_location, Manifest.permission.ACCESS_FINE_LOCATION, grantResults, locationRequestListener)
            if (ret)
            {
                locationRequestListener = null
            }
        }
        else if (requestCode == PermissionRequestType.Contacts.code) {
            val ret = testGranted(permissionType, R.string.permission_rationale_contacts, Manifest.permission.READ_CONTACTS, grantResults, contactsRequestListener)
            if (ret)
            {
                contactsRequestListener = null
            }
        }
        else
        {
            Log.d(logTag, "Got unexpected permission result: " + requestCode)
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Returns true only when the first result is granted, because each request here carries one
     * permission. An empty result array, such as an interrupted request, reports false. A denial
     * that warrants a rationale shows the retry dialog without calling the callback yet, and a
     * denial without a rationale reports false at once.
     */
    private fun testGranted(permissionRequestType: PermissionRequestType, rationaleId: Int, permissionName: String, grantResults: IntArray, callback: ((Boolean) -> Unit)?): Boolean
    {
        if (grantResults.size == 0)
        {
            callback?.invoke(false)
            return false
        }

        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.d(logTag, permissionName + " permission granted - initialize the location source")
            callback?.invoke(true)
            return true
        }

        if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
            // Check if we should show an explanation
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissionName)) {
                showPermissionRationale(permissionRequestType, rationaleId, callback)

            } else {
                //Permission is not granted and this dialog should never be shown
                callback?.invoke(false)
                Log.e(logTag, permissionName + " permission not granted, don't ask again: results len = " + grantResults.size + " Result code = " + if (grantResults.size == 0) "(empty)" else grantResults[0])
            }
        }

        return false
    }

    private fun showPermissionRationale(permissionRequestType: PermissionRequestType, rationaleId: Int, callback: ((Boolean) -> Unit)?) {

        // Only the positive button re-requests the permission; closing the dialog any other way
        // never invokes the callback.
        val dlg = SimpleDialogFragment(getString(rationaleId), true)
        dlg.okText = R.string.permission_rationale_retry
        dlg.cancelText = R.string.permission_rationale_sure
        dlg.show(supportFragmentManager, "permission_rationale")
        dlg.dialogCallback = {
            // retry
            if (it == DialogInterface.BUTTON_POSITIVE) {
                requestPermission(permissionRequestType, callback)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every result is forwarded to the Facebook callback manager; a result for the share
        // chooser also hides the overlay.
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data)

        if (requestCode == ActivityResultType.ShareFriendship.code)
            activateOverlay(false, false)
    }


    /**
     * blockOverlay(true) hides the overlay first and then arms the flag, so the next
     * activateOverlay call is ignored. blockOverlay(false) just disarms it.
     */
    fun blockOverlay(block:Boolean)
    {
        if (block)
            activateOverlay(false, false)

        blockingOverlay = block
    }
    /**
     * With active=true and visible=false, the overlay is shown on the translucent color with no
     * loader. With both true, it uses the black transparent color and shows the loading animation.
     */
    fun activateOverlay(active: Boolean, visible:Boolean) {

        if (blockingOverlay) {
            blockingOverlay = false;
            return
        }

        val overlay = findViewById<ConstraintLayout>(R.id.contraintLayoutOverlay)
        overlay.hidden = !active

        val loader = findViewById<AnimationImageView>(R.id.imageViewLoading)
        loader.hidden = !visible

        val color = if (visible) R.color.fensaRixBlackTransparent else R.color.fensaRixTranslucent
        findViewById<ConstraintLayout>(R.id.contraintLayoutOverlay).setBackground(ColorDrawable(resources.getColor(color)))
    }

    fun activateConnectionErrorOverlay(visible: Boolean) {

        val overlay = findViewById<ConstraintLayout>(R.id.contraintLayoutConnectionErrorOverlay)
        overlay.hidden = !visible
    }

    fun hideSoftKeyboard() {
        val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow((findViewById<FrameLayout>(R.id.constraintLayoutBody)).windowToken, 0)
    }

    fun showSoftKeyboard() {
        val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // toggleSoftInput flips the keyboard state, so it hides the keyboard if it is already
        // showing.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }


    fun showShareAction(chooserTitle: String, message: String, optionalTitle: String? = null, type: ActivityResultType) {

        val sendIntent: Intent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, message)
        if (optionalTitle != null)
            sendIntent.putExtra(Intent.EXTRA_TITLE, optionalTitle)
        sendIntent.type = "text/plain"
        // The type's code comes back as the request code in onActivityResult.
        startActivityForResult(Intent.createChooser(sendIntent, chooserTitle), type.code)

    }

    private var sheet: BottomSheetDialogFragment? = null
    /**
     * Only one sheet is tracked at a time, and any previous one is dismissed first. sheetDismissed
     * has to be called when a sheet closes, or the next call dismisses a sheet that is already
     * gone.
     */
    fun showActionSheet(sheet: BottomSheetDialogFragment)
    {
        if (this.sheet != null)
            this.sheet!!.dismiss()

        this.sheet = sheet
        this.sheet!!.show(supportFragmentManager, "")
    }

    fun sheetDismissed() {

        this.sheet = null
    }
}
