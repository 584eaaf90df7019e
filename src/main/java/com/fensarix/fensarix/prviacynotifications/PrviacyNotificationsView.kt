package com.fensarix.fensarix.prviacynotifications

import com.fensarix.fensarix.MVP.BaseView
import com.fensarix.fensarix.FensaRixApp
import com.fensarix.fensarix.R
import com.fensarix.fensarix.domain.model.UserSettings
import javax.inject.Inject

class PrviacyNotificationsView : BaseView(), PrviacyNotificationsContract.View {

    @Inject
    lateinit var presenter: PrviacyNotificationsPresenter

    override fun injectDependencies() {
        // A fresh component is built on each injection, so per-screen instances are never reused
        // across separate views.
        val component: PrviacyNotificationsComponent = DaggerPrviacyNotificationsComponent.builder()
                .appComponent(FensaRixApp.getComponent())
                .prviacyNotificationsModule(PrviacyNotificationsModule())
                .build()
        component.inject(this)
    }

    override fun onViewBound(view: android.view.View) {
        super.onViewBound(view)
        // The presenter must be started with this view before getSettings, otherwise it has no
        // view to deliver settingsFetched to.
        presenter.start(this)
        presenter.getSettings()
        setupListeners()
    }

    private fun setupListeners() {
        // getContainerView is non-null here only because this runs from onViewBound; calling it
        // earlier would throw.
        getContainerView()!!.findViewById<android.widget.Button>(R.id.buttonBack).setOnClickListener {
            presenter.goBack()
        }
    }

    override fun getContainerView(): android.view.View? {
        return view
    }

    override fun settingsFetched(userSettings: UserSettings) {
        // Switch ids and model fields are paired by hand here and in handleBack; renaming one side
        // requires updating both.
        getContainerView()!!.findViewById<android.widget.Switch>(R.id.switchNotifyPartyInvite).isChecked = userSettings.notifyEventInvite
        getContainerView()!!.findViewById<android.widget.Switch>(R.id.switchNotifyFriendRequest).isChecked = userSettings.notifyFriendRequest
        getContainerView()!!.findViewById<android.widget.Switch>(R.id.switchNotifyNightHeroInvite).isChecked = userSettings.notifyHeroInvite
        getContainerView()!!.findViewById<android.widget.Switch>(R.id.switchPrivacyShowCheckIns).isChecked = userSettings.shareCheckins
        getContainerView()!!.findViewById<android.widget.Switch>(R.id.switchPrivacyShowUpcoming).isChecked = userSettings.shareNextEvent
    }

    override fun handleBack(): Boolean {

        // Settings are saved only when leaving via back, so any other way of closing the screen
        // discards switch changes.
        val notifyPartyInvite = getContainerView()!!.findViewById<android.widget.Switch>(R.id.switchNotifyPartyInvite).isChecked
        val notifyFriendRequest = getContainerView()!!.findViewById<android.widget.Switch>(R.id.switchNotifyFriendRequest).isChecked
        val notifyNightHeroInvite = getContainerView()!!.findViewById<android.widget.Switch>(R.id.switchNotifyNightHeroInvite).isChecked
        val privacyShowCheckIns = getContainerView()!!.findViewById<android.widget.Switch>(R.id.switchPrivacyShowCheckIns).isChecked
        val privacyShowUpcoming = getContainerView()!!.findViewById<android.widget.Switch>(R.id.switchPrivacyShowUpcoming).isChecked

        // Order must match the contract: event invite, friend request, hero invite, check-ins,
        // next event.
        presenter.setSettings(notifyPartyInvite, notifyFriendRequest, notifyNightHeroInvite, privacyShowCheckIns, privacyShowUpcoming)

        return super.handleBack()
    }

    override fun getLayoutID(): Int {
        return R.layout.view_prviacynotifications
    }

}
