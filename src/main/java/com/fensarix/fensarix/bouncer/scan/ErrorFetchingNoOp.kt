/*
 * Singleton lambda that does nothing when invoked, for places needing a () -> Unit callback.
 */
package com.fensarix.fensarix.bouncer.scan

internal object ErrorFetchingNoOp : () -> Unit {
    override fun invoke() {
    }
}
