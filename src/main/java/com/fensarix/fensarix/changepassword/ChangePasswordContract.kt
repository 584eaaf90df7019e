/*
 * Declares the presenter's one operation, taking the old and new password; the view interface has
 * no members.
 */
package com.fensarix.fensarix.changepassword

interface ChangePasswordContract {
    interface Presenter {
        fun submitNewPassword(oldPassword: String, newPassword: String)
    }

    interface View {
    }
}
