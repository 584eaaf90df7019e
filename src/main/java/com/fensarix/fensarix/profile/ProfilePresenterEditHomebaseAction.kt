/*
 * Success callback for the homebase save; it shows a confirmation toast on the presenter's view,
 * which it reaches through the handler that created it.
 */
package com.fensarix.fensarix.profile

import com.fensarix.fensarix.R
import io.reactivex.functions.Action

internal class ProfilePresenterEditHomebaseAction(
    private val outer: ProfilePresenterEditHomebase
) : Action {

    /**
     * Runs on the main thread; assumes the view is still attached when the save completes.
     */
    override fun run() {
        outer.presenter.view!!.showToast(R.string.homebase_edit_complete)
    }

}
