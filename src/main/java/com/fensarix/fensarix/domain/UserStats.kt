/*
 * Mutable pair of user counters, both starting at zero.
 */
package com.fensarix.fensarix.domain

public data class UserStats(
    var friendsCount: Int = 0,
    var checkIns: Int = 0
)
