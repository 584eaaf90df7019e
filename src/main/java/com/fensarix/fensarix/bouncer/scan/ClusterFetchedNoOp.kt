/*
 * Stands as fetchEventCluster's clusterFetched default.
 */
package com.fensarix.fensarix.bouncer.scan

/**
 * Callback that does nothing when an event cluster arrives.
 */
internal object ClusterFetchedNoOp : () -> Unit {
    override fun invoke() {}
}
