/*
 * Adapts a Kotlin function to an RxJava Consumer by passing each value to it unchanged.
 */
package com.fensarix.fensarix.root

import io.reactivex.functions.Consumer

internal class FunctionConsumer(private val function: Function1<Any?, Unit>) : Consumer<Any> {
    @Throws(Exception::class)
    override fun accept(t: Any?) {
        function.invoke(t)
    }
}
