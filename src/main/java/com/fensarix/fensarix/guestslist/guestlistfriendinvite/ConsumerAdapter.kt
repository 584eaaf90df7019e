/*
 * Adapts a Kotlin lambda to RxJava's Consumer, passing each value straight through.
 */
package com.fensarix.fensarix.guestslist.guestlistfriendinvite

import io.reactivex.functions.Consumer

internal class ConsumerAdapter(private val function: (Any?) -> Unit) : Consumer<Any> {
    override fun accept(o: Any?) { return function(o) }

}
