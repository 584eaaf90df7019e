/*
 * Covers what sits around the screens: the introduction pager pushed onto the root router, the
 * camera permission flow started from the bouncer scan button, and the two Firebase messaging
 * services. Time is advanced by hand because the introduction's page changes run on timers. A page
 * counts as shown when its text view is at full alpha. The services are created on their own and
 * checked only through what they write to the log.
 */
package com.fensarix.fensarix.core

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.View
import com.bluelinelabs.conductor.RouterTransaction
import com.fensarix.fensarix.AppTest
import com.fensarix.fensarix.R
import com.fensarix.fensarix.data.MessagingInstanceIDService
import com.fensarix.fensarix.data.MessagingService
import com.fensarix.fensarix.introduction.IntroductionView
import com.fensarix.fensarix.login.LoginView
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/** The introduction, the permission requests, and the push services. */
class ShellTest : AppTest() {

    /**
     * Picks the text view id for page index 0 to 3 and requires exactly one such view under the
     * decor view. An index above 3 throws, and so does a view found zero or several times.
     */
    private fun contentShown(page: Int) = views<View>(activity.window.decorView,
            listOf(R.id.content_textView_1, R.id.content_textView_2, R.id.content_textView_3, R.id.content_textView_4)[page]).single().alpha == 1f

    /**
     * Returns the most recently shown dialog that is still showing and whose message equals the
     * given string. last throws NoSuchElementException if no dialog matches.
     */
    private fun dialogSaying(text: Int) = ShadowDialog.getShownDialogs().last {
        it.isShowing && it.findViewById<android.widget.TextView>(android.R.id.message)?.text == activity.getString(text)
    }

    @Test
    fun theIntroductionPagesBackAndForthAndItsLastTapGoesOnWithTheStart() {
        start("core")
        waitFor("login") { top is LoginView }
        // the guest build's root shows it on the first start; this bouncer build starts at the login
        activity.rootRouter.pushController(RouterTransaction.with(IntroductionView()))
        // Three seconds let the first page fade in fully before its alpha is checked.
        passTime(3000)
        assertTrue(contentShown(0))
        // A tap on the background moves on one page.
        click(R.id.background_imageView)
        passTime(2000)
        assertTrue(contentShown(1))
        // Back goes to the previous page instead of leaving the introduction.
        activity.onBackPressed()
        passTime(2000)
        assertTrue(contentShown(0))
        // From page 0, three taps pass pages 1 to 3 and the fourth tap leaves the introduction.
        repeat(4) {
            click(R.id.background_imageView)
            passTime(2000)
        }
        waitFor("login again") { top is LoginView }
        // The false default makes the assertion fail if the flag was never written.
        assertTrue(activity.getSharedPreferences(activity.getString(R.string.preference_file), Context.MODE_PRIVATE)
                .getBoolean("didFinishIntroduction", false))
    }

    @Test
    fun aDeniedPermissionShowsTheRationaleWhoseRetryAsksAgain() {
        start("core")
        click(R.id.bouncerScan_button)
        // the scanner explains why it needs the camera, then asks for it
        (dialogSaying(R.string.error_qrcode_camera_permission_required) as android.app.AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions.single())
        // Marking the rationale as due before the denial arrives makes the app show its
        // explanation.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        // The denial is answered with the same request code that was sent.
        activity.onRequestPermissionsResult(shadowOf(activity).lastRequestedPermission.requestCode, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        val rationale = dialogSaying(R.string.permission_rationale_camera) as AlertDialog
        rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // A request object different from the first one proves that the retry asked for the
        // permission again.
        assertNotSame(request, shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun theMessageServiceTakesAMessage() {
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        // The bundle's "from" key gives the sender, and its other entries become the data payload
        // that the log shows as {event=evNow}.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("from", "sender-1"); putString("event", "evNow") }))
        assertTrue(ShadowLog.getLogsForTag("[Messaging]").any { it.msg == "From: sender-1" })
        assertTrue(ShadowLog.getLogsForTag("[Messaging]").any { it.msg.startsWith("Message data payload: {event=evNow}") })
    }

    @Test
    fun theTokenServiceTakesARefreshedToken() {
        val service = Robolectric.buildService(MessagingInstanceIDService::class.java).create().get()
        service.onTokenRefresh()
        // Only the prefix is checked, because the token value is not fixed.
        assertTrue(ShadowLog.getLogsForTag("[MessagingIDService]").any { it.msg.startsWith("Refresh token: ") })
    }
}
