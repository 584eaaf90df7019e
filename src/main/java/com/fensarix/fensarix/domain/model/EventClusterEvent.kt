/*
 * Immutable event record whose cancellation is stored as an optional timestamp, separate from the
 * Archived flag.
 */
package com.fensarix.fensarix.domain.model

import java.util.Date

data class EventClusterEvent(val ID: String = "",
                            val startDate: Date,
                             val EndDate: Date,
                             val Name: String = "",
                             val Region: String = "",
                             val Archived: Boolean,
                             val CanceledAt: Date?) {
    /**
     * Any non-null CanceledAt counts, whatever its date.
     */
    fun isCancelled(): Boolean {
        return CanceledAt != null
    }
}
