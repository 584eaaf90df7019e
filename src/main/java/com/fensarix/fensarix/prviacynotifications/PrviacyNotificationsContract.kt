/*
 * Contract for the privacy and notification settings screen. The presenter loads settings with
 * getSettings, which returns nothing, so the View's settingsFetched is the contract's only path
 * for handing loaded settings back.
 */
package com.fensarix.fensarix.prviacynotifications

import com.fensarix.fensarix.domain.model.UserSettings

interface PrviacyNotificationsContract {
    interface View {
        fun settingsFetched(userSettings: UserSettings)
    }

    interface Presenter {
        fun setSettings(notifyEventInvite: Boolean,
                        notifyFriendRequest: Boolean,
                        notifyHeroInvite: Boolean,
                        shareCheckins: Boolean,
                        shareNextEvent: Boolean)

        fun getSettings()
    }
}
