/*
 * Runs the login and registration screen. It wires the button and text-field listeners, keeps the
 * login button enabled only while the required fields are filled, and passes validated input to
 * the injected presenter. The single `login` flag switches the screen between signing in and
 * creating an account, which changes the fields shown and the checks run before the presenter is
 * called. When MainActivity.isBouncer is set, the bouncer layout with scan and download buttons
 * replaces the regular form, and no Facebook callback is registered. Scanner results come back
 * through the ScannerWithCallbackViewTarget methods, which pop the scanner controller before
 * passing anything on.
 */
package com.fensarix.fensarix.login

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.support.constraint.ConstraintLayout
import android.support.design.widget.FloatingActionButton
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import com.bluelinelabs.conductor.Router
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.fensarix.fensarix.Constants
import com.fensarix.fensarix.MVP.BaseView
import com.fensarix.fensarix.MainActivity
import com.fensarix.fensarix.FensaRixApp
import com.fensarix.fensarix.R
import com.fensarix.fensarix.onChange
import com.fensarix.fensarix.scannerwithcallback.ScannerWithCallbackView
import javax.inject.Inject

class LoginView : BaseView(), LoginContract.View,
    ScannerWithCallbackView.ScannerWithCallbackViewTarget {
    @Inject
    override lateinit var presenter: LoginPresenter

    /**
     * True means sign-in mode and false means registration. Only switchLoginAndRegistration flips
     * it, and both the enable check and login() read it.
     */
    private var login = true
    private val logTag = "[LoginView]"

    /**
     * Pops the scanner and returns to this view without telling the presenter anything.
     */
    override fun cancelled(router: Router) {
        router.popCurrentController()
    }

    /**
     * The scanner is popped first, then the presenter receives the raw barcode text.
     */
    override fun qrCodeDetected(router: Router, barcode: String) {
        router.popCurrentController()
        presenter.qrScanned(barcode)
    }

    /**
     * The string resource is used as a format pattern whose placeholder receives the exception's
     * localized message.
     */
    override fun loginFailed(reason : Throwable) {
        Toast.makeText(mainActivity, String.format(resources!!.getString(R.string.loginview_error),reason.localizedMessage), Toast.LENGTH_LONG).show()
    }

    /**
     * Sets the lateinit presenter, so this must run before any listener or onAttach touches the
     * presenter.
     */
    override fun injectDependencies() {
        DaggerLoginComponent.builder().appComponent(FensaRixApp.component).loginModule(LoginModule())
            .build().inject(this)
    }

    override val containerView: View?
        get() = view

    @SuppressLint("SetTextI18n")
    override fun onViewBound(view: View) {
        super.onViewBound(view)

        setupUIEvents()

        // The Facebook result callback is registered only outside bouncer mode, through the
        // activity's shared callback manager.
        if (!MainActivity.isBouncer)
            LoginManager.getInstance().registerCallback(mainActivity.facebookCallbackManager,
                object : FacebookCallback<LoginResult> {
                    override fun onSuccess(loginResult: LoginResult) {
                        Log.d(logTag, "facebook:onSuccess:$loginResult")
                        val accessToken = loginResult.accessToken
                        // Only the token string of the access token is handed to the presenter.
                        presenter.handleFacebookLogin(accessToken.token);
                    }

                    override fun onCancel() {
                        // Cancel and error only clear the overlay that the Facebook button turned
                        // on. No message is shown.
                        mainActivity.activateOverlay(false, false);
                    }

                    override fun onError(exception: FacebookException) {
                        mainActivity.activateOverlay(false, false);
                    }
                })
        else {
            view.findViewById<ConstraintLayout>(R.id.login_constraintLayout).visibility = View.GONE
            view.findViewById<ConstraintLayout>(R.id.bouncer_constraintLayout).visibility =
                View.VISIBLE

            setupBouncerListeners()
        }


        // In test builds the three fields are prefilled before the enable check below runs.
        if (Constants.isTestVersion()) {
            view.findViewById<EditText>(R.id.email_editText).setText("test6@mail.example")
            view.findViewById<EditText>(R.id.password_editText).setText("YOUR_TEST_PASSWORD")
            view.findViewById<EditText>(R.id.passwordRepeat_textView).setText("YOUR_TEST_PASSWORD")

        }

        // Runs after the listeners and any prefill, so the button's first state matches the field
        // contents.
        updateButtonEnabledOrDisabled()
    }

    private fun setupBouncerListeners() {
        view!!.findViewById<FloatingActionButton>(R.id.bouncerScan_button).setOnClickListener {
            presenter.showScan()
        }

        // Opens the store app through the market scheme. If no activity handles it, the
        // ActivityNotFoundException branch opens the web page for the same package name instead.
        view!!.findViewById<Button>(R.id.downloadApp_button).setOnClickListener {
            val appPackageName =
                mainActivity.getString(R.string.package_name)
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$appPackageName")
                    )
                )
            } catch (anfe: android.content.ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            }
        }
    }

    private fun setupUIEvents() {
        view!!.findViewById<Button>(R.id.login_button).setOnClickListener {
            mainActivity.currentFocus
            loginClicked()
        }
        view!!.findViewById<Button>(R.id.createAccount_button).setOnClickListener {
            switchLoginAndRegistration()
        }
        view!!.findViewById<Button>(R.id.scan_button).setOnClickListener {
            presenter.showScan()
        }
        view!!.findViewById<Button>(R.id.forgotPassword_button).setOnClickListener {
            presenter.forgotPassword()
        }
        // Each of the three fields re-evaluates the login button on every text change and shares
        // the same focus handler.
        view!!.findViewById<EditText>(R.id.email_editText).onChange {
            updateButtonEnabledOrDisabled()
        }

        view!!.findViewById<EditText>(R.id.email_editText).setOnFocusChangeListener { v, hasFocus ->
            editTextLostFocus(
                v, hasFocus
            )
        }

        view!!.findViewById<EditText>(R.id.password_editText).onChange {
            updateButtonEnabledOrDisabled()
        }

        view!!.findViewById<EditText>(R.id.password_editText).setOnFocusChangeListener { v, hasFocus ->
            editTextLostFocus(
                v, hasFocus
            )
        }

        view!!.findViewById<EditText>(R.id.passwordRepeat_textView).onChange {
            updateButtonEnabledOrDisabled()
        }

        view!!.findViewById<EditText>(R.id.passwordRepeat_textView)
            .setOnFocusChangeListener { v, hasFocus ->
                editTextLostFocus(
                    v, hasFocus
                )
            }

        view!!.findViewById<Button>(R.id.loginFacebook_button).setOnClickListener {
            // The overlay goes up before the Facebook flow starts. The onCancel and onError
            // callbacks above take it down.
            mainActivity.activateOverlay(true, true)
            LoginManager.getInstance()
                .logInWithReadPermissions(mainActivity, listOf("email", "public_profile"))
        }
    }

    /**
     * Losing focus hides the keyboard only when focus did not move to another EditText, so moving
     * between fields keeps it open. Gaining focus always shows it.
     */
    private fun editTextLostFocus(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            val currentView: View? = mainActivity.currentFocus
            if (currentView == null || currentView !is EditText) {
                mainActivity.hideSoftKeyboard()
            }
        } else {
            mainActivity.showSoftKeyboard()
        }
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // The presenter is started with this view on every attach.
        presenter.start(this)
    }

    /**
     * Flips the mode. In login mode the repeat field is hidden. The two buttons swap labels, so
     * the secondary button always names the other mode.
     */
    private fun switchLoginAndRegistration() {
        login = !login
        if (login) {
            view!!.findViewById<EditText>(R.id.passwordRepeat_textView).animate()
            view!!.findViewById<EditText>(R.id.passwordRepeat_textView).visibility = View.GONE
            view!!.findViewById<Button>(R.id.login_button).text =
                activity!!.getText(R.string.loginview_button_login)
            view!!.findViewById<Button>(R.id.createAccount_button).text =
                activity!!.getText(R.string.loginview_button_create_account)
        } else {
            view!!.findViewById<EditText>(R.id.passwordRepeat_textView).visibility = View.VISIBLE
            view!!.findViewById<Button>(R.id.login_button).text =
                activity!!.getText(R.string.loginview_button_create_account)
            view!!.findViewById<Button>(R.id.createAccount_button).text =
                activity!!.getText(R.string.loginview_button_login)

        }
        updateButtonEnabledOrDisabled()
    }

    private fun updateButtonEnabledOrDisabled() {
        view!!.findViewById<Button>(R.id.login_button).isEnabled =
            !TextUtils.isEmpty(view!!.findViewById<EditText>(R.id.email_editText).text)
                    && !TextUtils.isEmpty(view!!.findViewById<EditText>(R.id.password_editText).text)
                    && (login || (!login && !TextUtils.isEmpty(view!!.findViewById<EditText>(R.id.passwordRepeat_textView).text)))
    }

    /**
     * The email is trimmed but the password is not, so spaces stay part of the password.
     */
    private fun loginClicked() {
        login(
            view!!.findViewById<EditText>(R.id.email_editText).text.toString().trim(),
            view!!.findViewById<EditText>(R.id.password_editText).text.toString()
        )
    }

    /**
     * Nothing happens unless checkConnectivity returns true. Login mode sends the input straight
     * to the presenter with no format checks.
     */
    private fun login(loginName: String, password: String) {
        if (!checkConnectivity())
            return

        if (login)
            presenter.submitLogin(loginName, password)
        else {
            val repeat =
                view!!.findViewById<EditText>(R.id.passwordRepeat_textView).text.toString()
            // Registration checks run in order and stop at the first failure, showing one toast:
            // email pattern, then a length of at least 6, then a match with the repeat field.
            // Example: "abc12" has length 5, so it fails as too short even when both fields match.
            if (!Patterns.EMAIL_ADDRESS.matcher(loginName).matches()) {
                showToast(R.string.error_login_wrong_email_format)
            } else if (password.length < 6)
                showToast(R.string.error_login_password_too_short)
            else if (repeat != password)
                showToast(R.string.error_login_passwords_do_not_match)
            else {
                // The overlay covers the asynchronous existence check. The callback clears it on
                // both branches, whether or not registration proceeds.
                mainActivity.activateOverlay(true, true)
                presenter.checkIfUserExists(loginName) { isUsed ->
                    if (!isUsed)
                        presenter.proceedWithRegistration(loginName, password)
                    else
                        showToast(R.string.error_usersetup_user_alreadyexists)
                    mainActivity.activateOverlay(false, false)
                }
            }
        }
    }

    // Bouncer accounts log in with a fixed e-mail domain appended to the name
    fun loginBouncer(loginName: String, password: String) {
        // The built address goes through login(), so the current `login` flag decides whether it
        // is submitted as a sign-in or validated as a new registration.
        login("$loginName@bouncer.app.example", password)
    }


    override fun getLayoutID(): Int {
        return R.layout.view_login
    }
}
