package com.fensarix.fensarix.events.eventdetail

import io.reactivex.functions.Consumer

/**
 * Ignores errors of the guestlist observation.
 */
internal object ObserveGuestlistChangesErrorConsumer : Consumer<Throwable> {
    /**
     * Once an error arrives the observation ends, and guestlist updates stop without notice.
     */
    override fun accept(t: Throwable?) {
    }
}
