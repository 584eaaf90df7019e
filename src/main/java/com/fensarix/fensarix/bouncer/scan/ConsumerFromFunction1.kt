/*
 * Adapts a one-argument lambda to an RxJava Consumer and discards the lambda's return value.
 */
package com.fensarix.fensarix.bouncer.scan

import io.reactivex.functions.Consumer

internal class ConsumerFromFunction1(private val function: (Any?) -> Any?) : Consumer<Any?> {
    override fun accept(value: Any?) {
        function.invoke(value)
    }
}
