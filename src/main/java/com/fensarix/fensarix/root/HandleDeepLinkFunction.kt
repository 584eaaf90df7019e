/*
 * Function object that passes each DeepLinkHandlerCallback to the given RootPresenter's
 * handleDeepLink, for callers that expect a Function1.
 */
package com.fensarix.fensarix.root

import com.fensarix.fensarix.domain.model.invitations.DeepLinkHandlerCallback

internal class HandleDeepLinkFunction(private val presenter: RootPresenter) : Function1<DeepLinkHandlerCallback, Unit> {

    override fun invoke(p1: DeepLinkHandlerCallback) {
        presenter.handleDeepLink(p1)
    }
}
