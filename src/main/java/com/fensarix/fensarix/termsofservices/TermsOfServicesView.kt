/*
 * Shows the terms of service screen. Injection builds a per-screen component from the app
 * component, binding starts the presenter and wires the back button to it, and each attach loads
 * an HTML asset and renders it into the content text view.
 */
package com.fensarix.fensarix.termsofservices

import android.os.Build
import android.text.Html
import android.widget.Button
import android.widget.TextView
import com.fensarix.fensarix.MVP.BaseView
import com.fensarix.fensarix.FensaRixApp
import com.fensarix.fensarix.R
import java.io.InputStream
import javax.inject.Inject

class TermsOfServicesView : BaseView(), TermsOfServicesContract.View {
    @Inject
    override lateinit var presenter: TermsOfServicesPresenter

    /**
     * A new component is built on each call, so each call injects a fresh presenter.
     */
    override fun injectDependencies() {
        DaggerTermsOfServicesComponent.builder()
                .appComponent(FensaRixApp.component)
                .termsOfServicesModule(TermsOfServicesModule())
                .build()
                .inject(this)
    }

    override fun onViewBound(view: android.view.View) {
        super.onViewBound(view)
        presenter.start(this)
        setupListeners()
    }

    private fun setupListeners() {
        containerView!!.findViewById<Button>(R.id.buttonBack).setOnClickListener {
            presenter.goBack()
        }
    }

    override fun onAttach(view: android.view.View) {
        super.onAttach(view)

        // The asset name comes from a string resource, and the file is read and rendered again on
        // every attach rather than once per view.
        val filename = activity!!.getString(R.string.terms_of_service_filename)
        val inputStream: InputStream = applicationContext!!.assets.open(filename)
        // use closes the reader, and with it the asset stream, even if reading or parsing throws.
        inputStream.bufferedReader().use {
            // API 24 (N) added the overload that takes flags; older versions use the
            // single-argument fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                containerView!!.findViewById<TextView>(R.id.termsContent_textView).text = Html.fromHtml(it.readText(), Html.FROM_HTML_MODE_COMPACT)
            }
            else {
                containerView!!.findViewById<TextView>(R.id.termsContent_textView).text = Html.fromHtml(it.readText())
            }
        }
    }

    /**
     * Resolves to the controller's current view, so the !! lookups above throw if they run while
     * no view is bound.
     */
    override val containerView: android.view.View?
        get() = view

    override fun getLayoutID(): Int = R.layout.view_termsofservices
}
