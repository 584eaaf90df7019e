/*
 * Root screen view that injects its presenter through a RootComponent and starts it each time the
 * view is attached. When the presenter reports a timeout, the view shows a dialog whose callback
 * ends the process.
 */
package com.fensarix.fensarix.root

import com.fensarix.fensarix.MVP.BaseView
import com.fensarix.fensarix.FensaRixApp
import com.fensarix.fensarix.R
import com.fensarix.fensarix.dialog.SimpleDialogFragment
import javax.inject.Inject

class RootView : BaseView(), RootContract.View {
    @Inject override lateinit var presenter: RootPresenter

    override fun injectDependencies() {
        DaggerRootComponent.builder()
                .appComponent(FensaRixApp.component)
                .rootModule(RootModule())
                .build()
                .inject(this)
    }

    /**
     * This runs on every attach rather than once per creation, so a view that is detached and
     * attached again starts the presenter again.
     */
    override fun onAttach(v: android.view.View) {
        super.onAttach(v)
        presenter.start(this)
    }

    override fun timedOut() {
        val message = res.getString(R.string.root_timeout_dialogmessage)
        val fragment = SimpleDialogFragment(message, false)
        // System.exit(0) ends the whole process with status 0 when the dialog callback fires,
        // rather than finishing only the activity.
        fragment.dialogCallback = { System.exit(0) }
        // The dialog is shown through the main activity's support fragment manager under the tag
        // error.
        fragment.show(mainActivity.supportFragmentManager, "error")
    }

    override fun showBouncerLoginError() {

    }

    override val containerView: android.view.View?
        get() = view

    override fun getLayoutID(): Int = R.layout.view_root
}
