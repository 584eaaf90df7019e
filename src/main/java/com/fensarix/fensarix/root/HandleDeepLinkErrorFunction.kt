/*
 * Function object that forwards a deep-link error to the given RootPresenter's
 * handleDeepLinkError.
 */
package com.fensarix.fensarix.root

internal class HandleDeepLinkErrorFunction(private val presenter: RootPresenter) : Function1<Throwable, Unit> {

    override fun invoke(p1: Throwable) {
        presenter.handleDeepLinkError(p1)
    }
}
