/*
 * Error callback for the homebase save. It logs under ProfilePresenter's log tag, using the
 * message, or an empty string when the throwable has none.
 */
package com.fensarix.fensarix.profile

import android.util.Log
import io.reactivex.functions.Consumer

internal class ProfilePresenterEditHomebaseError(
    private val outer: ProfilePresenterEditHomebase
) : Consumer<Throwable> {

    /**
     * Failures are only logged; the user sees no message.
     */
    override fun accept(t: Throwable) {
        Log.e(outer.presenter.logTag, t.message ?: "")
    }

}
