package com.fensarix.fensarix.domain.model

/**
 * Event cluster with its contact details; every property has a default.
 */
data class EventCluster(
    val Id: String = "",
    val Description: String = "",
    val Name: String = "",
    val location: Location? = null,
    val Telephone: String? = null,
    val Email: String? = null,
    val ReservationTelephone: String? = null,
    val ReservationEmail: String? = null,
    val Website: String? = null
) {
}
