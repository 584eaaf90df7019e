/*
 * Base class for the social screen tests, built on AppTest's start, waitFor, idle, read and
 * controller list. Before each test it grants camera and location permissions. startAsGina signs
 * in and waits for MainView; openTab switches the bottom navigation and settles the pager. The
 * helpers find views by id under a controller's view, collect visible texts in tree order, scroll
 * a RecyclerView until a row with a given text is laid out, and read or answer the latest dialog.
 */
package com.fensarix.fensarix.social

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.support.design.widget.BottomNavigationView
import android.support.v4.view.ViewPager
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bluelinelabs.conductor.Controller
import com.fensarix.fensarix.AppTest
import com.fensarix.fensarix.R
import com.fensarix.fensarix.main.MainView
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Shared steps of the guest's screens, on src/test/resources/data/social.json, signed in as Gina. */
abstract class SocialTest : AppTest() {

    @Before
    fun grantPermissions() {
        // Granted through Robolectric's shadow application, so the app's permission checks pass
        // without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    fun startAsGina() {
        start("social", "gina@social.example")
        waitFor("main") { top is MainView }
    }

    fun openTab(item: Int) {
        // Several navigation views may exist under the decor view; the last one found is driven.
        // Setting selectedItemId selects the tab as a tap would.
        views<BottomNavigationView>(activity.window.decorView, R.id.navigation).last().selectedItemId = item
        // The pager settles on the page (and tells it so) in the frames drawn as the clock runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        views<ViewPager>(activity.window.decorView, R.id.viewPager).forEach { it.computeScroll(); it.computeScroll() }
        idle()
    }

    /** The text the share chooser that the app started offers. */
    fun sharedText(): String = shadowOf(activity).peekNextStartedActivityForResult().intent
            .getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!

    /** The shown screen of the class, once it is there. */
    inline fun <reified T : Controller> screen(): T {
        // Waits for a controller of type T that is attached and has a view. It then returns the
        // last attached one in controllers() order.
        waitFor(T::class.java.simpleName) { controllers().any { it is T && it.isAttached && it.view != null } }
        return controllers().filterIsInstance<T>().last { it.isAttached }
    }

    /**
     * Only the first view with the id is returned. view!! throws if the controller has no view.
     */
    fun <T : View> Controller.find(id: Int): T = views<T>(view!!, id).first()

    fun Controller.click(id: Int) {
        find<View>(id).performClick()
        // Idling after the click lets the work the click posted run before the test looks again.
        idle()
    }

    fun Controller.text(id: Int): String = find<TextView>(id).text.toString()

    /** The texts shown under the view, in order. */
    fun texts(root: View): List<String> {
        val found = mutableListOf<String>()
        fun walk(v: View) {
            // A view that is INVISIBLE or GONE hides its whole subtree. The walk is depth-first,
            // parents before children, so texts come in layout order.
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) found.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return found
    }

    fun Controller.texts(): List<String> = texts(view!!)

    /** Scrolls the list until a row holding the text is laid out, and returns that row. */
    fun RecyclerView.row(text: String): View {
        // Goes position by position. After each scroll it searches every laid-out child, so a row
        // is returned as soon as it appears. If no row ever matches, an AssertionError names the
        // text.
        for (position in 0 until adapter!!.itemCount) {
            scrollToPosition(position)
            idle(50)
            for (i in 0 until childCount) if (text in texts(getChildAt(i))) return getChildAt(i)
        }
        throw AssertionError("no row with $text")
    }

    val dialogTexts: List<String> get() = texts(ShadowDialog.getLatestDialog().window!!.decorView)

    /** Answers the latest alert dialog. */
    fun answer(positive: Boolean) {
        (ShadowDialog.getLatestDialog() as AlertDialog)
                .getButton(if (positive) DialogInterface.BUTTON_POSITIVE else DialogInterface.BUTTON_NEGATIVE).performClick()
        // Lets the click's effects run. The cast above fails if the latest dialog is not a support
        // AlertDialog.
        idle()
    }

}
