package com.fensarix.fensarix.domain.model

/**
 * Event cluster with its contact details; every property has a default.
 */
data class EventCluster(
    val Id: String = "",
    val Description: String = "",
    val name: String = "",
    val location: Location? = null,
    val telephone: String? = null,
    val email: String? = null,
    val reservationTelephone: String? = null,
    val reservationEmail: String? = null,
    val website: String? = null
) {
}
