/*
 * Gives the account tests their shared steps on top of AppTest: finding views by id whether shown
 * or not, typing into them and clicking them, reading and picking from the latest dialog, letting
 * timed animations finish, and opening the profile tab. Every click or pick is followed by idle(),
 * so work posted to the main looper has run before the test checks the screen.
 */
package com.fensarix.fensarix.account

import android.app.Dialog
import android.os.Looper
import android.support.design.widget.BottomNavigationView
import android.view.View
import android.widget.EditText
import com.fensarix.fensarix.AppTest
import com.fensarix.fensarix.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Shared steps of the account tests, on src/test/resources/data/account.json. */
abstract class AccountTest : AppTest() {

    /** Waits until the root router's top screen is of the class. */
    fun waitForTop(type: Class<*>) = waitFor(type.simpleName) { type.isInstance(top) }

    /** The view with the id even when hidden (the bouncer build hides the login form). */
    fun <T : View> any(id: Int): T = views<T>(activity.window.decorView, id).last()

    /**
     * setText fills the field directly, without focusing or clicking it.
     */
    fun type(id: Int, text: String) = any<EditText>(id).setText(text)

    fun clickAny(id: Int) {
        any<View>(id).performClick()
        idle()
    }

    /**
     * Reads Robolectric's latest shown dialog; if no dialog has been shown, the non-null type
     * makes reading this property throw.
     */
    val dialog: Dialog get() = ShadowDialog.getLatestDialog()

    fun dialogText(id: Int) = dialog.findViewById<android.widget.TextView>(id)!!.text.toString()

    /** Picks the item of the latest single-choice dialog (homebase, gender). */
    fun choose(index: Int) {
        (dialog as android.support.v7.app.AlertDialog).listView.performItemClick(null, index, index.toLong())
        idle()
    }

    /** Lets animations (and the actions at their ends) run. */
    fun animate() {
        // Moves the main looper's clock two seconds ahead so delayed posts due within that time
        // run; idle() then runs whatever they posted in turn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        idle()
    }

    fun openProfile() {
        waitFor("main") { top is com.fensarix.fensarix.main.MainView }
        // Setting the selected item switches the bottom navigation to the profile tab, as a tap on
        // it would.
        any<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_profile
        // views() may also return hidden copies, so the wait needs one shown first-name view with
        // text, which only appears once the profile data has arrived.
        waitFor("profile") { views<View>(activity.window.decorView, R.id.textViewFirstName).any { it.isShown } && text(R.id.textViewFirstName).isNotEmpty() }
    }

}
