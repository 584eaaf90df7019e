/*
 * Reacts to connectivity changes for the root presenter. On a true value it cancels the pending
 * timeout, starts the master data fetch, stops listening for connectivity, then looks up the
 * current user and passes it, or null, to the presenter on the main thread.
 */
package com.fensarix.fensarix.root

import android.os.Handler
import android.util.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

internal class WaitUntilConnectedHandler(private val presenter: RootPresenter, private val timeout: Handler) : Consumer<Boolean> {
    @Throws(Exception::class)
    override fun accept(b: Boolean?) {
        Log.d(presenter.logTag, "connected changed to $b")
        // The !! throws on a null emission, and false values are only logged.
        if (b!!) {
            // Passing null removes every pending callback and message on the timeout handler, so
            // the timeout cannot fire after the connection is made.
            timeout.removeCallbacksAndMessages(null)

            presenter.fetchMasterData()
            presenter.isConnectedSubscription.dispose()

            // A failed user lookup is treated as not logged in by passing null to userIsLoggedIn.
            presenter.disposables.add(presenter.userUseCase.currentUser()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer { user -> presenter.userIsLoggedIn(user) }) { throwable -> presenter.userIsLoggedIn(null) })
        }
    }
}
