/*
 * Settings screen with five switches. injectDependencies builds the Dagger component and fills the
 * presenter. When the view is bound, the presenter is started with this view and asked for
 * settings, and the back button is wired. settingsFetched copies the loaded flags into the
 * switches. handleBack reads the switches back and passes them to the presenter before the default
 * back handling runs.
 */
package com.fensarix.fensarix.prviacynotifications

import com.fensarix.fensarix.MVP.BaseView
import com.fensarix.fensarix.FensaRixApp
import com.fensarix.fensarix.R
import com.fensarix.fensarix.domain.model.UserSettings
import javax.inject.Inject

class PrviacyNotificationsView : BaseView(), PrviacyNotificationsContract.View {

    @Inject
    override lateinit var presenter: PrviacyNotificationsPresenter

    override fun injectDependencies() {
        val component: PrviacyNotificationsComponent = DaggerPrviacyNotificationsComponent.builder()
                .appComponent(FensaRixApp.component)
                .prviacyNotificationsModule(PrviacyNotificationsModule())
                .build()
        // Fills the lateinit presenter; reading it before this line throws
        // UninitializedPropertyAccessException.
        component.inject(this)
    }

    override fun onViewBound(view: android.view.View) {
        super.onViewBound(view)
        // start(this) comes before getSettings, so the presenter has been given this view before
        // it is asked to load settings.
        presenter.start(this)
        presenter.getSettings()
        setupListeners()
    }

    private fun setupListeners() {
        // containerView is non-null here only because this runs from onViewBound; calling it
        // earlier would throw.
        containerView!!.findViewById<android.widget.Button>(R.id.buttonBack).setOnClickListener {
            router.handleBack()
        }
    }

    /**
     * Null while no view is bound, so every containerView!! in this class throws if it runs
     * outside the bound period.
     */
    override val containerView: android.view.View?
        get() = view

    /**
     * Field and switch names differ: notifyEventInvite goes to the party-invite switch,
     * notifyHeroInvite to the night-hero switch, shareCheckins to show check-ins and
     * shareNextEvent to show upcoming. handleBack reads the switches back with the same pairing.
     */
    override fun settingsFetched(userSettings: UserSettings) {
        containerView!!.findViewById<android.widget.Switch>(R.id.switchNotifyPartyInvite).isChecked = userSettings.notifyEventInvite
        containerView!!.findViewById<android.widget.Switch>(R.id.switchNotifyFriendRequest).isChecked = userSettings.notifyFriendRequest
        containerView!!.findViewById<android.widget.Switch>(R.id.switchNotifyNightHeroInvite).isChecked = userSettings.notifyHeroInvite
        containerView!!.findViewById<android.widget.Switch>(R.id.switchPrivacyShowCheckIns).isChecked = userSettings.shareCheckins
        containerView!!.findViewById<android.widget.Switch>(R.id.switchPrivacyShowUpcoming).isChecked = userSettings.shareNextEvent
    }

    override fun handleBack(): Boolean {

        // Settings are saved when leaving via back (the hardware key or the on-screen button).
        val notifyPartyInvite = containerView!!.findViewById<android.widget.Switch>(R.id.switchNotifyPartyInvite).isChecked
        val notifyFriendRequest = containerView!!.findViewById<android.widget.Switch>(R.id.switchNotifyFriendRequest).isChecked
        val notifyNightHeroInvite = containerView!!.findViewById<android.widget.Switch>(R.id.switchNotifyNightHeroInvite).isChecked
        val privacyShowCheckIns = containerView!!.findViewById<android.widget.Switch>(R.id.switchPrivacyShowCheckIns).isChecked
        val privacyShowUpcoming = containerView!!.findViewById<android.widget.Switch>(R.id.switchPrivacyShowUpcoming).isChecked

        // All five arguments are Booleans, so a swapped order still compiles. The order must match
        // setSettings: event invite, friend request, hero invite, check-ins, next event.
        presenter.setSettings(notifyPartyInvite, notifyFriendRequest, notifyNightHeroInvite, privacyShowCheckIns, privacyShowUpcoming)

        // Saving happens first, while the view is still bound and the switches are readable. The
        // value BaseView returns decides whether the back press was consumed.
        return super.handleBack()
    }

    override fun getLayoutID(): Int {
        return R.layout.view_prviacynotifications
    }

}
