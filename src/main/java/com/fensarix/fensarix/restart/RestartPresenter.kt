/*
 * Presenter that quits the app on request by setting MainActivity.isRestaring and then finishing
 * the main activity.
 */
package com.fensarix.fensarix.restart

import com.fensarix.fensarix.MVP.BasePresenter
import com.fensarix.fensarix.MainActivity
import javax.inject.Inject

class RestartPresenter @Inject constructor() : BasePresenter<RestartView>(), RestartContract.Presenter {
    override fun quitApp() {
        // Set before finish() so the flag is already true by the time the activity finishes.
        MainActivity.isRestaring = true
        mainActivity.finish()
    }
}
