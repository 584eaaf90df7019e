package com.fensarix.fensarix.domain.model

import java.util.Date

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
data class CheckIn(
    var Id: String = "",
    var Date: Date = Date(),
    var Name: String = "",
    var NightHero: Boolean? = null,
    var DeclineReason: String? = null
)
