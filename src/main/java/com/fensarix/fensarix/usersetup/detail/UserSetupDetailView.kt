/*
 * Controller for the registration detail screen. It injects its scoped presenter, wires the
 * tappable fields to presenter calls, and redraws homebase, portrait and genres from presenter
 * state each time it attaches. Sub-screens push over it and later return, so onAttach does this
 * refresh, and RETAIN_DETACH keeps the view hierarchy across those detaches. Before registering,
 * it checks the required fields in a fixed order and reports the first one missing in a dialog.
 */
package com.fensarix.fensarix.usersetup.detail

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import com.bluelinelabs.conductor.Controller
import com.google.android.flexbox.FlexboxLayout
import com.fensarix.fensarix.GlideApp
import com.fensarix.fensarix.MVP.BaseView
import com.fensarix.fensarix.FensaRixApp
import com.fensarix.fensarix.R
import com.fensarix.fensarix.dialog.ImageDialogFragment

import javax.inject.Inject

class UserSetupDetailView: BaseView(), UserSetupDetailContract.View {

    @Inject override lateinit var presenter: UserSetupDetailPresenter

    /**
     * A fresh component is built with a new module, so this view gets its own PerScreen presenter
     * and use cases.
     */
    override fun injectDependencies() {
        DaggerUserSetupDetailComponent.builder()
                .appComponent(FensaRixApp.component)
                .userSetupDetailModule(UserSetupDetailModule())
                .build().inject(this)
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        presenter.start(this)
        // Runs each time the view is bound, and the regions arrive asynchronously on the main
        // thread.
        presenter.fetchSharedMasterData()
        retainViewMode = Controller.RetainViewMode.RETAIN_DETACH
        setupListeners()
    }

    private fun setupListeners() {
        containerView!!.findViewById<ImageView>(R.id.portrait_imageView)
                .setOnClickListener { presenter.editPortrait() }
        containerView!!.findViewById<TextView>(R.id.homebase_textView)
                .setOnClickListener {showDialog()}
        containerView!!.findViewById<TextView>(R.id.musicstyles_textView)
                .setOnClickListener { presenter.editMusicGenres() }
        containerView!!.findViewById<FlexboxLayout>(R.id.musicGenres_flexboxLayout)
                .setOnClickListener {presenter.editMusicGenres()}
        containerView!!.findViewById<Button>(R.id.termsAndPrivacy_button)
                .setOnClickListener {presenter.showTermsAndPrivacyPolicy()}
        containerView!!.findViewById<Button>(R.id.next_button)
                .setOnClickListener { finishRegistrationClicked() }
        containerView!!.findViewById<Button>(R.id.buttonBack).setOnClickListener{presenter.goBack()}
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        val region = presenter.getSelectedRegion()
        // A negative index means nothing was picked, so the text view keeps its empty text.
        if (region >= 0) {
            val homebaseTextView = containerView!!.findViewById<TextView>(R.id.homebase_textView)
            // The localized name at the same index, as the dialog shows it.
            homebaseTextView.text = presenter.getLocalizedRegions()!![region]
        }
        val bitmap = presenter.getPortraitBitmap()
        if (bitmap != null) {
            // The portrait taken is loaded circle-cropped.
            GlideApp.with(activity!!).load(bitmap).circleCrop().into(containerView!!.findViewById<ImageView>(R.id.portrait_imageView))
        }
        updateMusicGenres()
    }

    override fun getLayoutID() = R.layout.view_usersetupdetail
    override val containerView: View?
        get() = this@UserSetupDetailView.view

    private fun showDialog() {
        // Throws if the localized regions are still null. The text view shows the localized name,
        // while the presenter keeps only the index.
        presenter.showHombaseSelection { i ->
            val homebase = presenter.getLocalizedRegions()!![i]
            val homebaseTextView = containerView!!.findViewById<TextView>(R.id.homebase_textView)
            homebaseTextView.text = homebase
            presenter.setSelectedRegion(i)
        }
    }

    private fun finishRegistrationClicked() {
        var errorMsg: String? = null
        // Checks run in order: portrait, homebase, genres, terms. Only the first failure is shown.
        // Homebase counts as set once its text view is non-empty. Genres count as set when
        // updateMusicGenres has hidden the placeholder text view, which happens only for a
        // non-empty selection.
        if (presenter.getPortraitBitmap() == null ) {
            errorMsg = mainActivity.getString(R.string.view_usersetup_detail_error_portrait_required)
        } else if (containerView!!.findViewById<TextView>(R.id.homebase_textView).text.isNullOrEmpty()) {
            errorMsg = mainActivity.getString(R.string.view_usersetup_detail_error_homebase_required)
        } else if (containerView!!.findViewById<TextView>(R.id.musicstyles_textView).visibility != View.GONE) {
            errorMsg = mainActivity.getString(R.string.view_usersetup_detail_error_musicstyles_required)
        } else if (! containerView!!.findViewById<CheckBox>(R.id.acceptTerms_checkBox).isChecked) {
            errorMsg = mainActivity.getString(R.string.view_usersetup_detail_error_tos_required)
        }
        if (errorMsg != null) {
            val dialog =  ImageDialogFragment()
            dialog.message = errorMsg
            dialog.title = mainActivity.getString(R.string.view_usersetup_detail_error_required_title)
            dialog.okButtonText = mainActivity.getString(R.string.view_usersetup_detail_error_required_dismiss)
            dialog.singleOption = true
            dialog.show(mainActivity.supportFragmentManager, "requiredFieldMissing")
        } else {
            // The presenter relies on these checks, such as the portrait being non-null.
            presenter.finishRegistration()
        }
    }

    private fun updateMusicGenres() {
        val musicGenres = presenter.getSelectedGenres()
        // With no genres, the placeholder prompt is shown and the genre row is hidden.
        if (musicGenres == null || musicGenres.isEmpty()) {
            containerView!!.findViewById<TextView>(R.id.musicstyles_textView).visibility = View.VISIBLE
            containerView!!.findViewById<FlexboxLayout>(R.id.musicGenres_flexboxLayout).visibility = View.GONE
        } else {
            containerView!!.findViewById<TextView>(R.id.musicstyles_textView).visibility = View.GONE
            containerView!!.findViewById<FlexboxLayout>(R.id.musicGenres_flexboxLayout).visibility = View.VISIBLE
            // Old entries are removed first so that repeated attaches do not duplicate them: a
            // selection of two genres always yields exactly two entries.
            containerView!!.findViewById<FlexboxLayout>(R.id.musicGenres_flexboxLayout).removeAllViews()
            for (genre in musicGenres) {
                // Inflated with no parent, so the flexbox gives the entry default layout params
                // when it is added.
                val tv = mainActivity.layoutInflater.inflate(R.layout.textview_musicstatic, null) as TextView
                tv.text = genre
                containerView!!.findViewById<FlexboxLayout>(R.id.musicGenres_flexboxLayout).addView(tv)
            }
        }
    }
}
