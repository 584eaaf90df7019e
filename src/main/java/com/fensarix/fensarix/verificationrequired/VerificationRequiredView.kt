/*
 * Screen showing the user's email in an info text, with buttons to recheck, resend and log out.
 * Injection builds a new Dagger component, the presenter is started on attach, and listeners and
 * text are set once the view is bound. Clicks raise the main activity's overlay before calling the
 * presenter, which answers through emailSent or userDidRefresh.
 */
package com.fensarix.fensarix.verificationrequired

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.fensarix.fensarix.MVP.BaseView
import com.fensarix.fensarix.FensaRixApp
import com.fensarix.fensarix.R
import javax.inject.Inject

class VerificationRequiredView : BaseView(), VerificationRequiredContract.View {

    @Inject
    override lateinit var presenter: VerificationRequiredPresenter

    override val containerView: View?
        get() = view

    override fun getLayoutID(): Int {
        return R.layout.view_verificationrequired
    }

    override fun injectDependencies() {
        DaggerVerificationRequiredComponent.builder()
                .appComponent(FensaRixApp.component)
                .verificationRequiredModule(VerificationRequiredModule())
                .build()
                .inject(this)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        presenter.start(this@VerificationRequiredView)
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        setupListeners()

        // This reads presenter.user, so injection must already have run; the string resource is a
        // format pattern filled with the user's email.
        setInfoText()
    }

    private fun setInfoText() {
        val text = activity!!.getText(R.string.verificationrequired_info).toString()
        containerView!!.findViewById<TextView>(R.id.info_textView).text = String.format(text, presenter.user.email)
    }

    /**
     * Either outcome hides the resend button and lowers the overlay raised by the resend click;
     * only the message differs.
     */
    override fun emailSent(success: Boolean) {
        if (success) {
            val text = activity!!.getText(R.string.verificationrequired_info_resent).toString()
            containerView!!.findViewById<TextView>(R.id.info_textView).text = String.format(text, presenter.user.email)
        } else {
            val text = activity!!.getText(R.string.verificationrequired_info_resent_error).toString()
            containerView!!.findViewById<TextView>(R.id.info_textView).text = String.format(text, presenter.user.email)
        }
        val button = containerView!!.findViewById<Button>(R.id.resendVerification_button)
        button.visibility = View.GONE
        mainActivity.activateOverlay(false, false)
    }

    /**
     * Shows the resend button that emailSent hid, and restores the original info text with the
     * current user's email.
     */
    override fun userDidRefresh() {
        val button = containerView!!.findViewById<Button>(R.id.resendVerification_button)
        button.visibility = View.VISIBLE
        setInfoText()
    }

    private fun setupListeners() {
        val verifyButton = containerView!!.findViewById<Button>(R.id.retry_button)
        verifyButton.setOnClickListener {
            // Overlay is raised before the presenter call; in this class only emailSent lowers it,
            // with (false, false).
            mainActivity.activateOverlay(true, true)
            presenter.reloadUserStateIsEmailVerified()
        }
        val resendButton = containerView!!.findViewById<Button>(R.id.resendVerification_button)
        resendButton.setOnClickListener {
            mainActivity.activateOverlay(true, true)
            presenter.resendVerificationEmail()
        }
        val logoutButton = containerView!!.findViewById<Button>(R.id.logout_button)
        logoutButton.setOnClickListener {
            presenter.logout()
        }
    }

}
