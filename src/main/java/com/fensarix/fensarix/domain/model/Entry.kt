/*
 * Entry with a fixed id, check-in dates keyed by string, a mutable name and a guest count.
 */
package com.fensarix.fensarix.domain.model

import java.util.Date

data class Entry(
    val id : String = "",
    val checkIns : Map<String, Date> = mapOf(),
    var name: String = "",
    var numberOfGuests: Int = 0
)
