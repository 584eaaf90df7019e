/*
 * Backs the privacy and notification settings screen. getSettings() fetches the current user on an
 * io thread and passes that user's settings to the view. setSettings() builds a fresh UserSettings
 * from the five switch values, fetches the user again and saves the settings under the user's ID.
 */
package com.fensarix.fensarix.prviacynotifications

import android.util.Log
import com.fensarix.fensarix.MVP.BasePresenter
import com.fensarix.fensarix.domain.model.UserSettings
import com.fensarix.fensarix.domain.usecases.UserUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Loads the current user's settings into the switches and saves them when the screen is left.
 */
class PrviacyNotificationsPresenter @Inject constructor(private val userUseCase: UserUseCase) : BasePresenter<PrviacyNotificationsView>(), PrviacyNotificationsContract.Presenter {

    override val logTag = "[PrviacyNotificationsP]"

    override fun getSettings() {
        disposables.add(userUseCase.currentUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ user -> view?.settingsFetched(user.settings) }, { e -> Log.e(logTag, e.message ?: "") }))
    }

    /**
     * Runs while the screen is being popped, so it touches no view and is not added to the
     * disposables that destroy() clears.
     */
    override fun setSettings(notifyEventInvite: Boolean, notifyFriendRequest: Boolean, notifyHeroInvite: Boolean, shareCheckins: Boolean, shareNextEvent: Boolean) {
        // All five fields come from the arguments, so every setting is overwritten, not only the
        // ones that changed.
        val settings = UserSettings(notifyEventInvite = notifyEventInvite, notifyFriendRequest = notifyFriendRequest,
                notifyHeroInvite = notifyHeroInvite, shareCheckins = shareCheckins, shareNextEvent = shareNextEvent)
        // The user is fetched again instead of reusing the one from getSettings(), so saving keeps
        // no state from loading.
        userUseCase.currentUser()
                .flatMapCompletable { user -> userUseCase.saveSaveUserSettings(user.iD, settings) }
                .subscribeOn(Schedulers.io())
                .subscribe({}, { e -> Log.e(logTag, e.message ?: "") })
    }
}
