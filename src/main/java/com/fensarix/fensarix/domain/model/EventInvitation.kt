/*
 * Invitation state comes from three optional timestamps rather than a stored status, and the
 * checks below compare them.
 */
package com.fensarix.fensarix.domain.model

import java.util.Date

data class EventInvitation(var id: String = "",
                var accepted: Date? = null,
                var declined: Date? = null,
                var revoked: Date? = null,
                var createdAt: Date = Date(),
                var createdBy: String = "",
                var firstName: String? = null,
                var lastName: String? = null,
                var email: String? = null,
                var shared: Boolean,
                var eventClusterID: String = "") {

    /**
     * Acceptance must be strictly later than any decline or revocation, and a missing one defaults
     * to the earliest Date, so accepting and then declining later gives false.
     */
    fun isAccepted(): Boolean {
        return accepted != null
                && (accepted)?.after(declined ?: Date(Long.MIN_VALUE))!!
                && (accepted)?.after(revoked ?: Date(Long.MIN_VALUE))!!
    }

    /**
     * A decline followed by a later acceptance no longer counts.
     */
    fun isDeclined(): Boolean {
        return declined != null && !isAccepted()
    }

    fun isNotRevoked(): Boolean {
        return revoked == null
    }

    fun isPending(): Boolean {
        return (accepted == null && declined == null && revoked == null)
    }
}
