/*
 * Restart screen that shows a restart button and forwards its click to the presenter. The
 * presenter is injected through a RestartComponent built from the app-wide component; once the
 * view is bound, the presenter is started with this view and the button is wired to quitApp.
 */
package com.fensarix.fensarix.restart

import android.widget.Button
import com.fensarix.fensarix.MVP.BaseView
import com.fensarix.fensarix.FensaRixApp
import com.fensarix.fensarix.R
import javax.inject.Inject

class RestartView : BaseView(), RestartContract.View {
    @Inject override lateinit var presenter: RestartPresenter

    /**
     * The presenter is lateinit, so this must run before onViewBound reads it, or the access
     * throws.
     */
    override fun injectDependencies() {
        DaggerRestartComponent.builder()
                .appComponent(FensaRixApp.component)
                .restartModule(RestartModule())
                .build()
                .inject(this)
    }

    override fun onViewBound(view: android.view.View) {
        super.onViewBound(view)
        presenter.start(this)

        // containerView returns view, so the !! throws if the view is null at this point.
        containerView!!.findViewById<Button>(R.id.buttonRestart).setOnClickListener { presenter.quitApp() }
    }

    override val containerView: android.view.View?
        get() = view

    override fun getLayoutID(): Int = R.layout.view_restart
}
