/*
 * Starts the app from the "core" data with no user, a guest, an unverified account or a bouncer
 * whose venue can't be loaded, and checks which root controller each one ends on. It also checks
 * the start's connection timeout, the overlay shown while the database is unreachable, and bouncer
 * login links given at launch. Offline behaviour is produced with goOffline and goOnline on the
 * Firebase database, with simulated time advanced through passTime.
 */
package com.fensarix.fensarix.core

import android.view.View
import com.fensarix.fensarix.AppTest
import com.fensarix.fensarix.MainActivity
import com.fensarix.fensarix.R
import com.fensarix.fensarix.bouncer.tab.BouncerTabView
import com.fensarix.fensarix.domain.Code
import com.fensarix.fensarix.login.LoginView
import com.fensarix.fensarix.main.MainView
import com.fensarix.fensarix.restart.RestartView
import com.fensarix.fensarix.verificationrequired.VerificationRequiredView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import android.widget.TextView
import java.net.URLEncoder

/** The start's routing, the connection wait and keep-alive, and the launch link. */
class StartTest : AppTest() {

    /**
     * Encodes "name:password" with Code.endcode and trims the result. It is then URL-encoded
     * because it travels as the token query parameter.
     */
    private fun bouncerLoginLink(name: String, password: String) =
            "https://www.app.example/link/?type=1&token=" + URLEncoder.encode(Code.endcode("$name:$password").trim(), "UTF-8")

    /**
     * Throws a NullPointerException if no dialog has been shown or it has no message view.
     */
    private fun dialogText(): String = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()

    @Test
    fun withNoUserTheBouncerLoginShows() {
        start("core")
        waitFor("login") { top is LoginView }
        // The scan button is part of the bouncer login, so seeing it shows which login came up.
        assertTrue(view<View>(R.id.bouncerScan_button).isShown)
    }

    @Test
    fun aGuestGetsTheMainTabs() {
        start("core", "guest@core.example")
        waitFor("main tabs") { top is MainView }
    }

    @Test
    fun anUnverifiedAccountGetsTheVerificationScreen() {
        start("core", "new@core.example")
        waitFor("verification") { top is VerificationRequiredView }
    }

    @Test
    fun aBouncerWhoseVenueCantBeHadGetsTheRestartScreen() {
        start("core", "lost@bouncer.app.example")
        waitFor("restart") { top is RestartView }
        click(R.id.buttonRestart)
        // Restarting sets the activity's restart flag and finishes the activity.
        assertTrue(MainActivity.isRestaring && activity.isFinishing)
    }

    @Test
    fun withoutConnectionTheStartGivesUpAfterTheTimeout() {
        // The data is loaded before going offline, so the start itself is what can't reach the
        // database.
        useData("core")
        FirebaseDatabase.getInstance().goOffline()
        start("core")
        // Only one controller stands on the root stack while the start waits for the connection.
        assertTrue(activity.rootRouter.backstackSize == 1)
        // Eleven seconds pass the start's wait, which makes the timeout dialog appear.
        passTime(11000)
        assertEquals(activity.getString(R.string.root_timeout_dialogmessage), dialogText())
    }

    @Test
    fun aLostConnectionShowsTheErrorOverlayUntilThePingAnswersAgain() {
        start("core", "guest@core.example")
        waitFor("main tabs") { top is MainView }
        val overlay = activity.findViewById<View>(R.id.contraintLayoutConnectionErrorOverlay)
        FirebaseDatabase.getInstance().goOffline()
        // Fifteen seconds offline give the keep-alive time to miss its answer and show the
        // overlay.
        passTime(15000)
        assertTrue(overlay.isShown)
        FirebaseDatabase.getInstance().goOnline()
        // Once the database is back, three seconds are enough for the next ping to hide the
        // overlay.
        passTime(3000)
        assertTrue(!overlay.isShown)
    }

    @Test
    fun aBouncerLoginLinkLogsInAtStartOnly() {
        start("core", link = bouncerLoginLink("door", "secret"))
        waitFor("bouncer tabs") { top is BouncerTabView }
        click(R.id.buttonLogout)
        waitFor("login") { top is LoginView }
        // After logging out, a further second passes to show the launch link is not used to log in
        // again.
        idle(1000)
        assertTrue(top is LoginView)
        // No Firebase user remains, so the logout was not undone by the link.
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun aBouncerLoginLinkWithAWrongPasswordShowsTheFailureThenTheLogin() {
        start("core", link = bouncerLoginLink("door", "wrong"))
        // The failure dialog is awaited while the login is not yet on top, which shows the dialog
        // comes before the login screen.
        waitFor("failure dialog") { ShadowDialog.getLatestDialog()?.isShowing == true && top !is LoginView }
        // android.R.id.button1 is the positive button of the dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        waitFor("login") { top is LoginView }
    }

}
