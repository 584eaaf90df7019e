/*
 * Drives the e-mail login and registration form on the account fixture. Each test starts the app,
 * waits for the login screen on top and types into fields by id. It then clicks and checks the top
 * screen, the signed-in user, the toast or the overlay. The login helper also starts the app,
 * while register expects the form to be open already and switched to registration. One test
 * reaches the presenter by reflection to feed it a Facebook token, and another swaps the
 * FirebaseAuth singleton by reflection so the address check fails.
 */
package com.fensarix.fensarix.account

import android.view.View
import android.widget.Button
import com.fensarix.fensarix.R
import com.fensarix.fensarix.login.LoginPresenter
import com.fensarix.fensarix.login.LoginView
import com.fensarix.fensarix.main.MainView
import com.fensarix.fensarix.usersetup.general.UserSetupGeneralView
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.SignInMethodQueryResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The guest login form: hidden in the bouncer build, its buttons work when clicked. */
class LoginFormTest : AccountTest() {

    /**
     * Starts on the account data and submits the form in its default login mode.
     */
    private fun login(email: String, password: String) {
        start("account")
        waitForTop(LoginView::class.java)
        type(R.id.email_editText, email)
        type(R.id.password_editText, password)
        clickAny(R.id.login_button)
    }

    /**
     * Starting the app and switching to registration are left to the caller; the repeat field is
     * only shown in registration mode.
     */
    private fun register(email: String, password: String, repeat: String) {
        type(R.id.email_editText, email)
        type(R.id.password_editText, password)
        type(R.id.passwordRepeat_textView, repeat)
        clickAny(R.id.login_button)
    }

    @Test
    fun loginWithEmail() {
        login("gina@account.example", "secret")
        waitForTop(MainView::class.java)
        // A successful login is proven by the fixture's uid of the signed-in user, not only by the
        // screen reached.
        assertEquals("uGina", FirebaseAuth.getInstance().currentUser!!.uid)
    }

    @Test
    fun aFacebookSignInLowersTheOverlay() {
        start("account")
        waitForTop(LoginView::class.java)
        // the Facebook button raises the overlay; Facebook's answer hands its token to the presenter
        activity.activateOverlay(true, true)
        // LoginView exposes no public presenter, so its getPresenter method is made accessible and
        // invoked on the top controller.
        val presenter = LoginView::class.java.getDeclaredMethod("getPresenter").apply { isAccessible = true }.invoke(top) as LoginPresenter
        presenter.handleFacebookLogin("fb-fred")
        waitForTop(MainView::class.java)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.contraintLayoutOverlay).visibility)
    }

    @Test
    fun aWrongPasswordFails() {
        login("gina@account.example", "secrte")
        // Only a prefix is compared: the error format is filled with an empty argument, so any
        // failure reason that follows it matches.
        waitFor("toast") { toast?.startsWith(activity.getString(R.string.loginview_error, "")) == true }
        assertTrue(top is LoginView)
        // A failed login must leave no user signed in.
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun forgotPasswordSendsTheResetMailToAnAccountsAddressOnly() {
        start("account")
        waitForTop(LoginView::class.java)
        type(R.id.email_editText, "gina@account.example")
        clickAny(R.id.forgotPassword_button)
        waitFor("sent") { toast == activity.getString(R.string.loginview_password_reset_sent, "gina@account.example") }
        type(R.id.email_editText, "nobody@account.example")
        clickAny(R.id.forgotPassword_button)
        // The second address has no account; any toast other than the first success text counts as
        // refused, since the presenter shows the error's own message.
        waitFor("refused") { toast != null && toast != activity.getString(R.string.loginview_password_reset_sent, "gina@account.example") }
    }

    @Test
    fun switchesBetweenLoginAndRegistration() {
        start("account")
        waitForTop(LoginView::class.java)
        clickAny(R.id.createAccount_button)
        // The create-account button toggles the form: in registration mode the repeat field shows
        // and the submit button's label changes.
        assertEquals(View.VISIBLE, any<View>(R.id.passwordRepeat_textView).visibility)
        assertEquals(activity.getString(R.string.loginview_button_create_account), any<Button>(R.id.login_button).text.toString())
        type(R.id.email_editText, "gina@account.example")
        type(R.id.password_editText, "secret")
        // With the repeat field still empty, submit stays disabled in registration mode; toggling
        // back to login re-enables it with the same e-mail and password.
        assertFalse(any<Button>(R.id.login_button).isEnabled)
        clickAny(R.id.createAccount_button)
        assertEquals(View.GONE, any<View>(R.id.passwordRepeat_textView).visibility)
        assertEquals(activity.getString(R.string.loginview_button_login), any<Button>(R.id.login_button).text.toString())
        assertTrue(any<Button>(R.id.login_button).isEnabled)
    }

    @Test
    fun registrationStartsWithAnUnusedAddress() {
        start("account")
        waitForTop(LoginView::class.java)
        clickAny(R.id.createAccount_button)
        register("lena@account.example", "secret1", "secret1")
        waitForTop(UserSetupGeneralView::class.java)
    }

    @Test
    fun registrationChecksTheFormAndTheAddress() {
        start("account")
        waitForTop(LoginView::class.java)
        clickAny(R.id.createAccount_button)
        register("lena@account", "secret1", "secret1")
        // These three invalid forms are refused at once with a toast and need no wait, unlike the
        // taken address below, which goes through the asynchronous existence check.
        assertEquals(activity.getString(R.string.error_login_wrong_email_format), toast)
        register("lena@account.example", "short", "short")
        assertEquals(activity.getString(R.string.error_login_password_too_short), toast)
        register("lena@account.example", "secret1", "secret2")
        assertEquals(activity.getString(R.string.error_login_passwords_do_not_match), toast)
        register("gina@account.example", "secret1", "secret1")
        waitFor("toast") { toast == activity.getString(R.string.error_usersetup_user_alreadyexists) }
        // An address that already has an account keeps the user on the login screen instead of
        // pushing the setup screen.
        assertTrue(top is LoginView)
    }

    @Test
    fun aFailedAddressCheckIsShownAndLowersTheOverlay() {
        useData("account")
        // the sign-in service can't be reached (the network went down after the connectivity check)
        val unreachable = object : FirebaseAuth() {
            override fun fetchSignInMethodsForEmail(email: String) = Tasks.forException<SignInMethodQueryResult>(Exception("Network error."))
        }
        // Written into FirebaseAuth's static instance field before start, so the app's lookup hits
        // the failing instance.
        FirebaseAuth::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, unreachable)
        start("account")
        waitForTop(LoginView::class.java)
        clickAny(R.id.createAccount_button)
        register("lena@account.example", "secret1", "secret1")
        // The failure reaches the view through loginFailed, and the error format is filled with
        // the exception's message.
        waitFor("toast") { toast == activity.getString(R.string.loginview_error, "Network error.") }
        // The overlay raised for the check must be lowered again on this error path.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.contraintLayoutOverlay).visibility)
        assertTrue(top is LoginView)
    }
}
