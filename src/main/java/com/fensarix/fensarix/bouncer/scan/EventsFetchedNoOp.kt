/*
 * Stands as fetchEventCluster's eventsFetched default.
 */
package com.fensarix.fensarix.bouncer.scan

/**
 * Callback that does nothing when the event cluster's events arrive.
 */
internal object EventsFetchedNoOp : () -> Unit {
    override fun invoke() {
    }
}
