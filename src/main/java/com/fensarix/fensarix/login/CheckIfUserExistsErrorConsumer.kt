package com.fensarix.fensarix.login

import io.reactivex.functions.Consumer

/**
 * Swallowing errors means the checkIfUserExists callback is never invoked on failure.
 */
internal object CheckIfUserExistsErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        // Errors are ignored
    }
}
