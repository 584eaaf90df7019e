/*
 * Handles a failed bouncer login by showing a dialog through the presenter. When the dialog's
 * callback runs, the presenter's next view is set to Login and the presenter proceeds to it.
 */
package com.fensarix.fensarix.root

import com.fensarix.fensarix.R
import com.fensarix.fensarix.Views
import io.reactivex.functions.Consumer

internal class TryBouncerLoginErrorHandler(private val presenter: RootPresenter) : Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(throwable: Throwable) {
        // The presenter's view and its resources must both be non-null here, or the !! throws
        // inside this error handler.
        val queryString = presenter.view!!.resources!!.getString(R.string.sheet_invite_title)
        val dialogMessage = String.format(queryString, "TestUser")
        presenter.showDialog(dialogMessage, {
            presenter.nextView = Views.Login
            presenter.proceedToNextView()
        })
    }
}
