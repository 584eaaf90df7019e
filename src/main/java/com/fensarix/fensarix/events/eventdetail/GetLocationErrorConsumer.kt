package com.fensarix.fensarix.events.eventdetail

import io.reactivex.functions.Consumer

/**
 * Ignores errors of the location lookup.
 */
internal object GetLocationErrorConsumer : Consumer<Throwable> {
    /**
     * A failed lookup leaves the location unset instead of raising an error.
     */
    override fun accept(t: Throwable?) {
    }
}
