/*
 * Pairs the login view's failure callback with the presenter actions for email, QR, Facebook and
 * registration flows.
 */
package com.fensarix.fensarix.login

interface LoginContract {
    interface View {
        fun loginFailed(reason: Throwable)
    }

    interface Presenter {
        fun showScan()
        /**
         * The existence result comes back through complete rather than as a return value.
         */
        fun checkIfUserExists(email: String, complete: (isExistingUser: Boolean) -> Unit)
        fun submitLogin(email: String, password: String)
        fun proceedWithRegistration(email: String, password: String)
        fun qrScanned(qr: String)
        fun handleFacebookLogin(token: String)
    }
}
