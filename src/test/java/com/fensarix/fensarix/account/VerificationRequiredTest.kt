/*
 * Covers the screen shown to a signed-in user whose address is not yet verified. Retry moves on
 * only once the address is verified, resend records a mail task and updates the text, and logout
 * returns to the login screen. startUnverified signs in such an account and waits for the screen;
 * verifyEmail flips the flag on the current user object so the next retry sees the address as
 * verified.
 */
package com.fensarix.fensarix.account

import android.view.View
import com.fensarix.fensarix.R
import com.fensarix.fensarix.login.LoginView
import com.fensarix.fensarix.main.MainView
import com.fensarix.fensarix.verificationrequired.VerificationRequiredView
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class VerificationRequiredTest : AccountTest() {

    private fun startUnverified() {
        start("account", "noah@account.example")
        waitForTop(VerificationRequiredView::class.java)
    }

    /** Stands for the user following the link of the mail. */
    private fun verifyEmail() {
        val user = FirebaseAuth.getInstance().currentUser!!
        // Both fields are private and reached by reflection under these exact names; if the user
        // class stores them differently, the lookups throw NoSuchFieldException.
        val account = user.javaClass.getDeclaredField("account").apply { isAccessible = true }.get(user)
        account.javaClass.getDeclaredField("emailVerified").apply { isAccessible = true }.setBoolean(account, true)
    }

    @Test
    fun retryAfterVerifyingGoesOn() {
        startUnverified()
        assertEquals(activity.getString(R.string.verificationrequired_info, "noah@account.example"), text(R.id.info_textView))
        verifyEmail()
        // Retry re-checks the current user, which now reports a verified address.
        click(R.id.retry_button)
        waitForTop(MainView::class.java)
    }

    @Test
    fun retryBeforeVerifyingStays() {
        startUnverified()
        click(R.id.retry_button)
        idle()
        assertTrue(top is VerificationRequiredView)
        // A refused retry must hide the overlay again, so the screen is not left blocked.
        assertTrue(any<View>(R.id.contraintLayoutOverlay).visibility == View.GONE)
    }

    @Test
    fun resendAsksForANewMail() {
        startUnverified()
        click(R.id.resendVerification_button)
        // The info text changes to the resent message once the request has gone through.
        waitFor("sent") { text(R.id.info_textView) == activity.getString(R.string.verificationrequired_info_resent, "noah@account.example") }
        val tasks = read("Email/Task") as Map<*, *>
        // Exactly one task is expected under Email/Task; single() fails on none or on more than
        // one, and its Email must be the user's address.
        assertEquals("noah@account.example", (tasks.values.single() as Map<*, *>)["Email"])
    }

    @Test
    fun logoutReturnsToTheLogin() {
        startUnverified()
        click(R.id.logout_button)
        waitForTop(LoginView::class.java)
        assertNull(FirebaseAuth.getInstance().currentUser)
    }
}
