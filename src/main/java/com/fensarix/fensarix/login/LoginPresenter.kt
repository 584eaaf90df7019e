/*
 * Turns the login screen's actions into calls on the user use case and routes each outcome back.
 * E-mail login, Facebook login, the existence check and the password reset each subscribe to an Rx
 * stream observed on the Android main thread. Each subscription is added to the shared disposables
 * so it ends with the presenter. Success pops the root router to its root, and failure lowers the
 * overlay and hands the error to the view. A scanned code is parsed locally and only passed back
 * to the view as a name and password pair.
 */
package com.fensarix.fensarix.login

import android.widget.EditText
import com.fensarix.fensarix.MVP.BasePresenter
import com.fensarix.fensarix.R
import com.fensarix.fensarix.domain.Code
import com.fensarix.fensarix.domain.CodeType
import com.fensarix.fensarix.domain.usecases.DeepLinkUseCase
import com.fensarix.fensarix.domain.usecases.UserUseCase
import com.fensarix.fensarix.scannerwithcallback.ScannerWithCallbackView
import com.fensarix.fensarix.usersetup.general.UserSetupGeneralView
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * Logs in by e-mail, Facebook or a scanned bouncer code and starts the registration. A successful
 * login goes back to the root screen, which routes the signed-in user on.
 */
class LoginPresenter @Inject constructor(private val userUseCase: UserUseCase,
                                         private val deepLinkUseCase: DeepLinkUseCase)
    : BasePresenter<LoginView>(), LoginContract.Presenter {

    override val logTag = "LoginPresenter"

    override fun showScan() {
        // The attached view is passed to the scanner's factory; view!! throws if this runs while
        // no view is attached.
        pushView(ScannerWithCallbackView.create(view!!))
    }

    /**
     * A bouncer login code is "1:<Base64 of 'name:password' XOR 0xAA>"; any other code fails.
     */
    override fun qrScanned(qr: String) {
        // A parse error from Code.fromQR and a code of any other type both end as null, so the
        // single error branch below covers malformed and foreign codes alike.
        val code = try {
            Code.fromQR(qr).takeIf { it.codeType == CodeType.BouncerLogin }?.let { Pair(it.userName, it.password) }
        } catch (e: Throwable) {
            null
        }
        if (code == null) {
            // No login is attempted here; the view shows the localized code error through its
            // normal failure path.
            view?.loginFailed(Throwable(resources.getString(R.string.loginview_error_code)))
            return
        }
        // The view, not this presenter, performs the bouncer login with the name and password
        // taken from the code.
        view?.loginBouncer(code.first, code.second)
    }

    override fun submitLogin(email: String, password: String) {
        // Results are moved to the main thread because loggedIn and loginFailed touch the activity
        // and the view.
        disposables.add(userUseCase.loginUser(email, password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loggedIn() }, { loginFailed(it) }))
    }

    override fun handleFacebookLogin(token: String) {
        disposables.add(userUseCase.loginFacebookUser(token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loggedIn() }, { loginFailed(it) }))
    }

    /**
     * On success complete runs on the main thread with the existence flag, and errors are routed
     * to loginFailed through the error consumer, which also lowers the overlay.
     */
    override fun checkIfUserExists(email: String, complete: (isExistingUser: Boolean) -> Unit) {
        disposables.add(userUseCase.checkIfUserExists(email)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CheckIfUserExistsConsumer(complete), CheckIfUserExistsErrorConsumer { loginFailed(it) }))
    }

    override fun proceedWithRegistration(email: String, password: String) {
        // The use case is called directly, with no subscription, before the general setup screen
        // is pushed.
        userUseCase.startRegistrationProcess(email, password)
        pushView(UserSetupGeneralView())
    }

    /**
     * Sends a password reset mail to the address typed in the e-mail field.
     */
    fun forgotPassword() {
        // Reads the e-mail field straight from the view's container, trimmed of surrounding
        // whitespace; both view and containerView must be present or this throws.
        val email = view!!.containerView!!.findViewById<EditText>(R.id.email_editText).text.toString().trim()
        disposables.add(userUseCase.sendPasswordResetEmail(email)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view?.showToast(resources.getString(R.string.loginview_password_reset_sent, email)) },
                        { view?.showToast(it.message ?: "") }))
    }

    private fun loggedIn() {
        // Both outcomes lower the overlay, so whatever raised it before the login, such as the
        // Facebook button, never stays up.
        mainActivity.activateOverlay(false, false)
        mainActivity.rootRouter.popToRoot()
    }

    private fun loginFailed(reason: Throwable) {
        mainActivity.activateOverlay(false, false)
        view?.loginFailed(reason)
    }
}
