/*
 * Adapts a no-argument Kotlin lambda to an RxJava Action, calling it on each run.
 */
package com.fensarix.fensarix.bouncer.scan

import io.reactivex.functions.Action

internal class ActionFromFunction0(private val function: () -> Unit) : Action {
    override fun run() = function()
}
