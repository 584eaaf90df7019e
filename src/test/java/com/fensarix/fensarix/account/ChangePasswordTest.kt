/*
 * Drives the change-password screen opened from the profile. fill() signs in the account, opens
 * the screen and checks that Save is enabled only once all three fields hold text; each test then
 * presses Save. A successful change returns to the main screen and the new password works on a
 * fresh sign-in, while a mismatched repeat or a wrong old password leaves the screen on top with a
 * message.
 */
package com.fensarix.fensarix.account

import android.widget.Button
import com.fensarix.fensarix.R
import com.fensarix.fensarix.changepassword.ChangePasswordView
import com.fensarix.fensarix.main.MainView
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ChangePasswordTest : AccountTest() {

    private fun fill(old: String, new: String, repeat: String) {
        start("account", "gina@account.example")
        openProfile()
        click(R.id.buttonChangePassword)
        waitForTop(ChangePasswordView::class.java)
        assertFalse(view<Button>(R.id.buttonSave).isEnabled)
        type(R.id.editTextOldPassword, old)
        type(R.id.editTextNewPassword, new)
        // With two of the three fields filled Save is still disabled, so the repeat field is also
        // required.
        assertFalse(view<Button>(R.id.buttonSave).isEnabled)
        type(R.id.editTextNewPasswordRepeat, repeat)
        assertTrue(view<Button>(R.id.buttonSave).isEnabled)
    }

    @Test
    fun changesThePassword() {
        fill("secret", "newSecret", "newSecret")
        click(R.id.buttonSave)
        waitForTop(MainView::class.java)
        assertEquals(activity.getString(R.string.changepassword_success), toast)
        // Signing out first makes the next sign-in check the stored password rather than reuse the
        // current session.
        FirebaseAuth.getInstance().signOut()
        // The sign-in task is expected to be complete and successful when it returns.
        assertTrue(FirebaseAuth.getInstance().signInWithEmailAndPassword("gina@account.example", "newSecret").isSuccessful)
    }

    @Test
    fun newAndRepeatMustMatch() {
        fill("secret", "newSecret", "newSecrte")
        click(R.id.buttonSave)
        // The mismatch is reported right after the click, so no wait is needed here.
        assertEquals(activity.getString(R.string.changepassword_newandrepeatnotequal), toast)
        assertTrue(top is ChangePasswordView)
    }

    @Test
    fun aWrongOldPasswordFails() {
        fill("guessed", "newSecret", "newSecret")
        click(R.id.buttonSave)
        // A wrong old password is only refused after a round trip, so this waits for the formatted
        // error, unlike the repeat check above.
        waitFor("error") { toast == activity.getString(R.string.changepassword_error, "Wrong Password") }
        assertTrue(top is ChangePasswordView)
    }
}
