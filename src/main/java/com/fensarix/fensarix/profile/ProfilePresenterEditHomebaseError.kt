package com.fensarix.fensarix.profile

import android.util.Log
import io.reactivex.functions.Consumer

internal class ProfilePresenterEditHomebase1Error(
    private val outer: ProfilePresenterEditHomebase1
) : Consumer<Throwable> {

    /**
     * Failures are only logged; the user sees no message.
     */
    override fun accept(t: Throwable) {
        Log.e(outer.presenter.logTag, t.message ?: "")
    }

}
