/*
 * Profile screen controller that injects a per-screen presenter and renders the current user. On
 * attach it starts the presenter and requests the user, and userFetched fills in names, venues,
 * genre chips, stats and region. Click listeners are wired when the view is bound and delegate
 * directly to the presenter, and a refresh fetches the user again.
 */
package com.fensarix.fensarix.profile

import android.annotation.SuppressLint
import android.support.v4.widget.TextViewCompat
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bluelinelabs.conductor.Controller
import com.fensarix.fensarix.MVP.BaseView
import com.fensarix.fensarix.FensaRixApp
import com.fensarix.fensarix.R
import com.fensarix.fensarix.domain.model.User
import com.fensarix.fensarix.hidden
import kotlinx.android.synthetic.main.view_profile.*
import java.util.Date
import javax.inject.Inject

class ProfileView : BaseView(), ProfileContract.View {

    @Inject
    override lateinit var presenter: ProfilePresenter

    override fun injectDependencies() {
        // Each call builds a new component with a new ProfileModule, so the PerScreen presenter
        // lives only as long as that component.
        DaggerProfileComponent.builder()
            .appComponent(FensaRixApp.component)
            .profileModule(ProfileModule())
            .build()
            .inject(this)
    }

    override fun getLayoutID(): Int {
        return R.layout.view_profile
    }

    override fun setChangePasswordVisible(visible: Boolean) {
        changePassword_constraintLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun getPortraitView() : ImageView {
       return imageViewPortrait
    }

    override fun userFetched(user: User) {
        textViewFirstName.text = user.firstName
        textViewLastName.text = user.lastName

        autoSizeTextViews()
        // Joins the map's values in iteration order, so venues A and B become "A . B"; an empty
        // map gives "".
        textViewNightHeroAt.text = user.nightHeroAt.values.toList().joinToString(separator = " . ")
        imageViewWings.hidden = user.nightHeroAt.isEmpty()

        val colors = presenter.getMusicGenres()
        // Clearing first stops repeated fetches, on attach and on refresh, from stacking duplicate
        // genre chips.
        flexboxLayout.removeAllViews()
        for (text in colors) {
            // Inflating with a null parent drops the layout's own layout params, so the flexbox
            // applies its defaults on addView.
            val textView = mainActivity.layoutInflater.inflate(R.layout.textview_profilemusic, null) as TextView
            textView.text = text
            flexboxLayout.addView(textView)
        }


        textViewFriends.text = user.stats.friendsCount.toString()
        textViewCheckIns.text = user.stats.checkIns.toString()

        val region = presenter.getRegionString()
        // getIdentifier returns 0 when no string resource matches the lowercased name, so "Berlin"
        // shows the string resource berlin if it exists, otherwise the raw text.
        val resourceID: Int? = resources?.getIdentifier(region.toLowerCase(), "string", applicationContext!!.packageName)

        if (resourceID != 0) {
            textViewPartybase.text = resources?.getString(resourceID!!)
        } else {
            textViewPartybase.text = region
        }
    }

    override fun onAttach(view: android.view.View) {
        super.onAttach(view)
        // RETAIN_DETACH keeps the inflated view while detached instead of recreating it when the
        // controller returns.
        retainViewMode = Controller.RetainViewMode.RETAIN_DETACH

        Log.d("[Profile]", Date().time.toString())
        // start(this) runs before fetchCurrentUser so the presenter already holds this view when
        // the fetch begins.
        presenter.start(this)
        presenter.fetchCurrentUser()

        autoSizeTextViews()
    }

    /**
     * Uniform autosizing from 10 to 60 dp in 1 dp steps lets long names shrink to fit instead of
     * being cut off.
     */
    private fun autoSizeTextViews() {
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textViewFirstName, 10, 60, 1, TypedValue.COMPLEX_UNIT_DIP)
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textViewLastName, 10, 60, 1, TypedValue.COMPLEX_UNIT_DIP)
    }

    override fun onViewBound(view: android.view.View) {
        super.onViewBound(view)

        setupListeners()
        setupDebugInfo()
    }

    private fun setupListeners() {
        buttonNotifyPrivacy.setOnClickListener { presenter.showPrivacy() }
        buttonChangePassword.setOnClickListener { presenter.showChangePassword() }
        buttonTOS.setOnClickListener { presenter.showTOS() }
        buttonLogout.setOnClickListener { presenter.logout() }
        buttonEditPortrait.setOnClickListener { presenter.editPortrait() }
        imageViewPortrait.setOnClickListener { presenter.editPortrait() }
        buttonEditHomebase.setOnClickListener { presenter.editHomebase() }
        buttonEditMusicGenres.setOnClickListener { presenter.editMusicStyles() }
    }

    override fun onRefresh() {
        presenter.fetchCurrentUser()
    }

    /**
     * Serves as the root view for the synthetic view lookups above; it is null until a view
     * exists.
     */
    override val containerView: View?
        get() = view

    @SuppressLint("SetTextI18n")
    fun setupDebugInfo() {
        // The debug label is not shown; it is taken out of the layout
        (textViewDebug.parent as ViewGroup).removeView(textViewDebug)
    }

}
