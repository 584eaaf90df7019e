package com.fensarix.fensarix.scanner

import io.reactivex.functions.Action

/**
 * Converts a kotlin function and calls the function in a RxJava action.
 */
internal class FunctionAction(private val function: () -> Any?) : Action {

    /**
     * The function's return value is discarded.
     */
    override fun run() {
        function.invoke()
    }
}
