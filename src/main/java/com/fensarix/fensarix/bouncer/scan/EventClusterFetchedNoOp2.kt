package com.fensarix.fensarix.bouncer.scan

/**
 * Callback that does nothing when an event cluster arrives.
 */
internal object EventClusterFetchedNoOp2 : () -> Unit {
    override fun invoke() {}
}
