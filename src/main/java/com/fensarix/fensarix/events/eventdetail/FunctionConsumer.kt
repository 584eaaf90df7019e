package com.fensarix.fensarix.events.eventdetail

import io.reactivex.functions.Consumer

/**
 * Wraps a Kotlin function as an RxJava Consumer.
 */
internal class FunctionConsumer(private val function: (Any?) -> Unit) : Consumer<Any> {
    /**
     * The value is passed on unchanged; type checks are the wrapped function's job.
     */
    override fun accept(any: Any) {
        function(any)
    }
}
