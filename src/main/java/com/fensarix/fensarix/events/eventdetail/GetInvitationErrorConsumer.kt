package com.fensarix.fensarix.events.eventdetail

import io.reactivex.functions.Consumer

/**
 * Ignores errors of the invitation lookup.
 */
internal object GetInvitationErrorConsumer : Consumer<Throwable> {
    /**
     * The throwable is dropped, so a failed lookup shows no invitation and does not crash the
     * stream.
     */
    override fun accept(t: Throwable?) {
    }
}
