/*
 * The presenter takes button actions and exposes the user, and the view is called back with resend
 * results and after a refresh.
 */
package com.fensarix.fensarix.verificationrequired

import com.fensarix.fensarix.domain.model.User

interface VerificationRequiredContract {
    interface Presenter {
        fun reloadUserStateIsEmailVerified()
        fun resendVerificationEmail()
        fun logout()

        val user: User
    }

    interface View {
        fun emailSent(success: Boolean)
        fun userDidRefresh()
    }
}
