package com.fensarix.fensarix.domain.model

import java.util.Date

/**
 * Event model
 *
 * @property ID event ID
 * @property eventCluster ID of the [com.fensarix.fensarix.domain.model.EventCluster] this event belongs to
 * @property eventClusterName [com.fensarix.fensarix.domain.model.EventCluster] name
 * @property endDate event end time and date
 * @property isCanceled whether this event was canceled, fixed at construction from [canceledAt]
 * @property location [Location] where this event will be held, nullable
 * @property name event name
 * @property startDate event start time and date
 * @property userStates [Commitment] per user key
 * @property genres genres of this [Event]
 * @property order event order
 * @property uRL event URL
 * @property defaultInvites default number of invites, nullable
 * @property description event description
 * @property canceledAt time the event was canceled, null if it was not
 */
data class Event(

    val ID: String,
    val eventCluster: String,
    val eventClusterName: String,
    var endDate: Date,
    var location: Location?,
    var name: String,
    var startDate: Date,
    var userStates: Map<String, Commitment>,
    var genres: List<Int>,
    var order: String,
    var uRL: String? = null,
    val defaultInvites: Int? = null,
    var description: String? = null,
    var canceledAt: Date? = null) {
    /**
     * Computed once at construction, so later assigning canceledAt does not change isCanceled;
     * copy() re-evaluates it from the new value.
     */
    val isCanceled: Boolean = canceledAt != null

    /**
     * Recomputed on every read against the current clock, so the same event can change from false
     * to true and back. Both bounds are inclusive.
     */
    val isRunning: Boolean
        get() {
            val currentDate = Date()
            // Compares through Date's compareTo; with startDate after endDate this is always
            // false.
            return currentDate >= startDate && currentDate <= endDate
        }
}
