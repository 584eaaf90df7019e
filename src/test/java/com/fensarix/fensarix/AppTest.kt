/*
 * Base class that drives the real MainActivity in Robolectric with a paused main looper, so
 * nothing queued on the main thread runs until a helper idles it. Each test first runs newProcess,
 * which resets the Firebase singletons and the static presenter list. It then calls start to pick
 * a data file, optionally sign in, and launch. Further helpers find views, click, read dialogs and
 * toasts, read stored values, walk controllers and feed scans. Helpers that cause work end in idle
 * so that the next assertion sees the results, and endProcess destroys the activity afterwards.
 */
package com.fensarix.fensarix

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.bluelinelabs.conductor.Controller
import com.bumptech.glide.Glide
import com.fensarix.fensarix.MVP.MVPPresenter
import com.fensarix.fensarix.scannerbase.ScannerBaseView
import com.fensarix.fensarix.scannerbase.barcode.BarcodeTrackerFactory
import com.google.android.gms.vision.barcode.Barcode
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.provider.FirebaseInitProvider
import com.google.firebase.storage.FirebaseStorage
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import kotlin.concurrent.thread

/**
 * Base of the job tests: each test starts the app from MainActivity as Android does, on a data file
 * of its own (src/test/resources/data/<name>.json) given to the database and sign-in replacements.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
abstract class AppTest {

    lateinit var controller: ActivityController<MainActivity>
    /**
     * Valid only after start has set controller; reading it earlier throws.
     */
    val activity: MainActivity get() = controller.get()

    @Before
    fun newProcess() {
        // Android runs the manifest's content providers before the app starts; Robolectric leaves that to us.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.fensarix.bouncer.firebaseinitprovider")
        FirebaseDatabase.reset()
        FirebaseAuth.reset()
        FirebaseStorage.reset()
        // The presenters' refresh list is static: a new process starts with none.
        (MVPPresenter::class.java.getDeclaredField("presenters").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
    }

    /** Ends the app, so that no work of this test lands in the next one. */
    @After
    fun endProcess() {
        // runCatching swallows a failing lifecycle step so that idle and Glide.tearDown still run.
        if (::controller.isInitialized) runCatching { controller.pause().stop().destroy() }
        idle()
        Glide.tearDown()
    }

    /** Starts the app on the data file, signed in first when an account is given, launched with the link if any. */
    fun start(data: String, email: String? = null, password: String = "secret", link: String? = null): MainActivity {
        useData(data)
        // check throws IllegalStateException unless the sign-in task is already successful when
        // the call returns, so sign-in must complete at once.
        if (email != null) check(FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password).isSuccessful)
        // Without a link the app is launched as from the launcher. With one, the intent becomes
        // ACTION_VIEW carrying the link as its data Uri.
        val intent = Intent(Intent.ACTION_MAIN).apply { if (link != null) { action = Intent.ACTION_VIEW; this.data = Uri.parse(link) } }
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        idle()
        return activity
    }

    /** Gives the database and sign-in replacements the data file; start() does it too. */
    fun useData(data: String) {
        // Only sets a system property, with a path relative to the working directory: "guests"
        // becomes src/test/resources/data/guests.json. A missing file is not noticed here.
        System.setProperty("fensarix.data", File("src/test/resources/data/$data.json").path)
    }

    /** Runs the main looper for a while, so that background work (Rx io threads) and its results land. */
    fun idle(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        // At least one round runs. Each sleep gives other threads time to post their results, so
        // the default 300 ms gives about 30 rounds.
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
        // A last idle catches results posted during the final sleep.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets the given time pass on the main looper's clock, in steps, so that background work keeps up. */
    fun passTime(ms: Long) {
        // Time passes in 250 ms steps, rounded up. For example, 600 ms gives steps at 0, 250 and
        // 500, so 750 ms pass, and 0 passes none.
        for (step in 0 until ms step 250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(10)
        }
    }

    /** Runs the main looper until the condition holds, failing after the timeout. */
    fun waitFor(what: String, timeoutMs: Long = 5000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            // The condition is checked before the clock, so it gets one more chance after the
            // deadline before the test fails.
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    /** The visible view with the id on the screen (the last one in the tree, so the top screen's). */
    fun <T : View> view(id: Int): T = views<T>(activity.window.decorView, id).lastOrNull { it.isShown }
            ?: throw AssertionError("no visible view ${activity.resources.getResourceEntryName(id)}")

    /**
     * Walks depth first, parent before children, root included. Matches are cast unchecked, so a
     * wrong T fails only where the caller uses the view.
     */
    fun <T : View> views(root: View, id: Int): List<T> {
        val found = mutableListOf<T>()
        fun walk(v: View) {
            @Suppress("UNCHECKED_CAST")
            if (v.id == id) found.add(v as T)
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return found
    }

    fun click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    fun text(id: Int): String = view<TextView>(id).text.toString()

    /** The text of the latest toast. */
    val toast: String? get() = ShadowToast.getTextOfLatestToast()?.toString()

    /** Clicks a button of the latest dialog. */
    fun dialogClick(id: Int) {
        // A dialog must have been shown and must contain the id.
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        idle()
    }

    /** The value stored at the path, read back as the app reads it. */
    fun read(path: String): Any? {
        var value: Any? = null
        var done = false
        // The listener only sets the locals. waitFor keeps idling the main looper until a callback
        // sets done, and fails after its default 5 seconds.
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                value = snapshot.value
                done = true
            }

            override fun onCancelled(error: DatabaseError) {
                // A cancelled read returns null, the same as a path with no value.
                done = true
            }
        })
        waitFor("read $path") { done }
        return value
    }

    /** Every controller of the app, in the root router and the tabs' routers. */
    fun controllers(): List<Controller> {
        val found = mutableListOf<Controller>()
        fun walk(c: Controller) {
            found.add(c)
            // Adds a parent before its children, and includes each child router's whole backstack,
            // not only its top.
            c.childRouters.forEach { r -> r.backstack.forEach { walk(it.controller()) } }
        }
        activity.rootRouter.backstack.forEach { walk(it.controller()) }
        return found
    }

    /** Hands the code on as the camera's barcode detector does: a new barcode's tracker, on the detector's thread. */
    fun scan(code: String) {
        // The scanner may be pushed only after the click that opens it has run, so this waits
        // until one is attached.
        waitFor("the scanner") { controllers().any { it is ScannerBaseView && it.isAttached } }
        val scanner = controllers().filterIsInstance<ScannerBaseView>().last { it.isAttached }
        val barcode = Barcode().apply { rawValue = code }
        // Runs on a separate thread, joined at once, so the listener is called off the main thread
        // as with the camera. Anything it posts to the main thread lands in the idle that follows.
        thread { BarcodeTrackerFactory(scanner).create(barcode).onNewItem(1, barcode) }.join()
        idle()
    }

    /** The top controller of the root router. */
    val top get() = activity.rootRouter.backstack.last().controller()
}
