/*
 * Adapts a Kotlin callback to an RxJava Consumer, forwarding each emitted existence flag
 * unchanged.
 */
package com.fensarix.fensarix.login

import io.reactivex.functions.Consumer

internal class CheckIfUserExistsConsumer(private val complete: (Boolean) -> Unit) : Consumer<Boolean> {
    override fun accept(userExists: Boolean) {
        complete(userExists)
    }
}
