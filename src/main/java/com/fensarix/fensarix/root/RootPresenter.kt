/*
 * Decides which screen comes first. started() clears a pending logout and records the launch link.
 * It then arms a timeout and subscribes to the connection state through WaitUntilConnectedHandler,
 * which also receives the timeout handler. userIsLoggedIn() sets nextView based on the user, first
 * running asynchronous bouncer or deep-link lookups where needed. proceedToNextView() then pushes
 * the matching screen on the router.
 */
package com.fensarix.fensarix.root

import android.os.Handler
import com.bluelinelabs.conductor.RouterTransaction
import com.fensarix.fensarix.MainActivity
import com.fensarix.fensarix.MVP.BasePresenter
import com.fensarix.fensarix.Views
import com.fensarix.fensarix.bouncer.tab.BouncerTabView
import com.fensarix.fensarix.domain.model.User
import com.fensarix.fensarix.domain.model.invitations.DeepLinkHandlerCallback
import com.fensarix.fensarix.domain.model.links.ReferralType
import com.fensarix.fensarix.domain.usecases.AppStateUseCase
import com.fensarix.fensarix.domain.usecases.BouncerUseCase
import com.fensarix.fensarix.domain.usecases.DeepLinkUseCase
import com.fensarix.fensarix.domain.usecases.UserUseCase
import com.fensarix.fensarix.introduction.IntroductionView
import com.fensarix.fensarix.login.LoginView
import com.fensarix.fensarix.main.MainView
import com.fensarix.fensarix.restart.RestartView
import com.fensarix.fensarix.verificationrequired.VerificationRequiredView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

/**
 * Runs on every attach of the RootView: waits for the database connection, then routes to the
 * screen that fits the signed-in user. Flows that end with popToRoot come back here.
 */
class RootPresenter @Inject constructor(val userUseCase: UserUseCase, private val appStateUseCase: AppStateUseCase, private val bouncerUseCase: BouncerUseCase, private val deepLinkUseCase: DeepLinkUseCase) : BasePresenter<RootView>(), RootContract.Presenter {

    override val logTag = "RootPresenter"

    /**
     * Views.Root is the starting value and means "stay": proceedToNextView pushes nothing for it.
     */
    var nextView = Views.Root

    /**
     * Assigned in every started(); reading it before the first started() throws.
     */
    lateinit var isConnectedSubscription: Disposable

    /**
     * A Handler created with no arguments binds to the looper of the thread that builds the
     * presenter; the timeout callback runs there.
     */
    private val timeout = Handler()

    override fun started() {
        val appState = appStateUseCase.getAppState()
        if (appState.shouldLogOut) {
            // The flag is cleared as the logout runs, so a later started() does not log out again.
            appState.shouldLogOut = false
            userUseCase.logoutUser()
        }
        // The app's links arrive as the data of the launch intent.
        mainActivity.intent?.data?.let { deepLinkUseCase.addDeepLink(it.toString()) }

        // After connectionTimeout the view gets timedOut(), unless the callbacks are removed
        // first; destroy() removes them.
        timeout.postDelayed({ view?.timedOut() }, connectionTimeout)
        isConnectedSubscription = userUseCase.getConnectedObserver()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(WaitUntilConnectedHandler(this, timeout), Consumer {})
    }

    fun fetchMasterData() {
        // Master data is requested with nothing to do on success; errors go to
        // FetchMasterDataErrorHandler.
        disposables.add(userUseCase.getMasterData().subscribe(FunctionConsumer {}, FetchMasterDataErrorHandler))
    }

    fun userIsLoggedIn(user: User?) {
        if (user == null) {
            // When no one is signed in, MainActivity.isBouncer is false and the introduction is
            // not finished, the introduction comes first, before any link is handled.
            if (!MainActivity.isBouncer && !appStateUseCase.getAppState().didFinishIntroduction) {
                router.pushController(RouterTransaction.with(IntroductionView()))
                return
            }
            // A pending link is tried as a bouncer login. Its results go to HandleDeepLinkFunction
            // or HandleDeepLinkErrorFunction, so nextView is set later rather than here.
            if (deepLinkUseCase.getHasDeepLink()) {
                disposables.add(deepLinkUseCase.handleDeepLinkBouncerLogin()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(onError = HandleDeepLinkErrorFunction(this), onSuccess = HandleDeepLinkFunction(this)))
                return
            }
            // With no introduction due and no link pending, a signed-out user goes to the login
            // screen.
            nextView = Views.Login
        } else {
            // Keep-alive starts for every signed-in user, before routing.
            mainActivity.startKeepAlive()
            if (user.isBouncer()) {
                // For a bouncer account, the bouncer record decides the route: if it loads, the
                // bouncer tab opens; any error leads to the restart screen.
                disposables.add(bouncerUseCase.getBouncer(user.iD)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            nextView = Views.Bouncer
                            proceedToNextView()
                        }, {
                            nextView = Views.Restart
                            proceedToNextView()
                        }))
                return
            }
            // Users with an unverified e-mail must verify first, but Facebook users skip the
            // check. For example, an unverified Facebook user still goes to Main.
            nextView = if (!userUseCase.isEmailVerified() && !userUseCase.isUserFacebookUser()) Views.VerificationRequired else Views.Main
        }
        proceedToNextView()
    }

    /**
     * Only a BouncerLogin referral is acted on; other referral types do nothing here. The message
     * must be a Pair of two strings, or the cast fails.
     */
    @Suppress("UNCHECKED_CAST")
    fun handleDeepLink(cb: DeepLinkHandlerCallback) {
        if (cb.referralType == ReferralType.BouncerLogin) {
            val (name, password) = cb.message as Pair<String, String>
            // The name becomes the local part of an e-mail address on a fixed domain. defer makes
            // sure currentUser() is called only after the login completes, and its result goes
            // back into userIsLoggedIn().
            disposables.add(userUseCase.loginUser("$name@bouncer.app.example", password)
                    .andThen(Single.defer { userUseCase.currentUser() })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer { userIsLoggedIn(it) }, TryBouncerLoginErrorHandler(this)))
        }
    }

    fun handleDeepLinkError(t: Throwable) {
        // Any link failure falls back to the login screen.
        nextView = Views.Login
        proceedToNextView()
    }

    fun proceedToNextView() {
        // Every Views value is covered; Root returns without pushing anything.
        val next = when (nextView) {
            Views.Main -> MainView()
            Views.Bouncer -> BouncerTabView()
            Views.Restart -> RestartView()
            Views.Login -> LoginView()
            Views.VerificationRequired -> VerificationRequiredView()
            Views.Root -> return
        }
        // No change handlers are set, so the router's default transition applies.
        router.pushController(RouterTransaction.with(next))
    }

    override fun destroy() {
        // Removes the pending timeout, so timedOut() cannot run after the presenter is destroyed.
        timeout.removeCallbacksAndMessages(null)
        super.destroy()
    }

    companion object {
        /**
         * In milliseconds, as postDelayed expects: 10 seconds.
         */
        private const val connectionTimeout: Long = 10000
    }
}
