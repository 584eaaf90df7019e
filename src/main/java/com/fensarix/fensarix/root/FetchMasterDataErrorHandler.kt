package com.fensarix.fensarix.root

import io.reactivex.functions.Consumer

/**
 * Master data errors are swallowed so a failed fetch never ends the subscription with an unhandled
 * error.
 */
internal object FetchMasterDataErrorHandler : Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(throwable: Throwable) {
        // errors while fetching master data are ignored
    }
}
