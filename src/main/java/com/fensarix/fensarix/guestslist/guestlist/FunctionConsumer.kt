/*
 * Wraps a Kotlin function as an RxJava Consumer; accept forwards each value, null included, to it.
 */
package com.fensarix.fensarix.guestslist.guestlist

import io.reactivex.functions.Consumer

internal class FunctionConsumer : Consumer<Any?> {
    private val function: (Any?) -> Unit

    constructor(function: (Any?) -> Unit) {
        this.function = function
    }

    @Throws(Exception::class)
    override fun accept(t: Any?) {
        function(t)
    }
}
