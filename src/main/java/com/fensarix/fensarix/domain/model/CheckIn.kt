/*
 * Mutable check-in record whose properties all default, so it can be built without arguments.
 */
package com.fensarix.fensarix.domain.model

import java.util.Date

data class CheckIn(
    var id: String = "",
    var date: Date = Date(),
    var name: String = "",
    var nightHero: Boolean? = null,
    var declineReason: String? = null
)
