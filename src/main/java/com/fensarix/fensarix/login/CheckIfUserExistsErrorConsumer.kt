package com.fensarix.fensarix.login

import io.reactivex.functions.Consumer

/**
 * Hands a failed checkIfUserExists lookup on to the given callback.
 */
internal class CheckIfUserExistsErrorConsumer(private val failed: (Throwable) -> Unit) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        failed(error)
    }
}
