/*
 * Drives the screen for an unverified e-mail account through three actions.
 * reloadUserStateIsEmailVerified refreshes the user off the main thread, then either leaves for
 * the root flow once verified or tells the view the refresh is done. resendVerificationEmail asks
 * for a new mail and reports success or failure to the view. logout marks the app state for
 * logging out and returns to the root. Results arrive on the main thread, and every subscription
 * goes into the shared disposables.
 */
package com.fensarix.fensarix.verificationrequired

import com.fensarix.fensarix.MVP.BasePresenter
import com.fensarix.fensarix.domain.model.User
import com.fensarix.fensarix.domain.usecases.AppStateUseCase
import com.fensarix.fensarix.domain.usecases.UserUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Shown to a signed-in e-mail user whose address is not verified yet; a verified user goes back to
 * the root flow.
 */
class VerificationRequiredPresenter @Inject constructor(private val userUseCase: UserUseCase, private val appStateUseCase: AppStateUseCase) : BasePresenter<VerificationRequiredView>(), VerificationRequiredContract.Presenter {

    override val logTag = "[VerificationRequiredP]"

    /**
     * Read by the view before start; the repository has the user cached by the root flow.
     */
    override val user: User by lazy { userUseCase.currentUser }

    override fun reloadUserStateIsEmailVerified() {
        disposables.add(userUseCase.refreshUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Asked only after the refresh completes, so it sees the refreshed state. A
                    // failed refresh is handled like an unverified one.
                    if (userUseCase.isEmailVerified()) {
                        mainActivity.activateOverlay(false, false)
                        mainActivity.rootRouter.popToRoot()
                    } else {
                        refreshed()
                    }
                }, { refreshed() }))
    }

    private fun refreshed() {
        view?.userDidRefresh()
        mainActivity.activateOverlay(false, false)
    }

    override fun resendVerificationEmail() {
        // Uses the user held by lazy, which the refresh above does not replace. The e-mail must be
        // present, and missing names go out as empty strings.
        disposables.add(userUseCase.requestEmailVerificationEmail(user.email!!, user.firstName ?: "", user.lastName ?: "", user.language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view?.emailSent(true) }, { view?.emailSent(false) }))
    }

    override fun logout() {
        appStateUseCase.getAppState().shouldLogOut = true
        mainActivity.rootRouter.popToRoot()
    }
}
