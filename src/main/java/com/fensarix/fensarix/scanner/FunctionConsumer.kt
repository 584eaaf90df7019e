package com.fensarix.fensarix.scanner

import io.reactivex.functions.Consumer

/**
 * Converts a kotlin function and calls the function in a RxJava consumer.
 */
internal class FunctionConsumer(private val function: (Any?) -> Any?) : Consumer<Any?> {

    /**
     * The function's return value is discarded; null input is passed through.
     */
    override fun accept(t: Any?) {
        function.invoke(t)
    }

}
