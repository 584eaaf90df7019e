package com.fensarix.fensarix.bouncer.scan

/**
 * Callback that does nothing when an event cluster arrives.
 */
internal object EventClusterFetchedNoOp3 : () -> Unit {
    override fun invoke() {
    }
}
