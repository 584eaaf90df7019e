/*
 * Mutable place record with contact and reservation details; its text fields accept null, while
 * lat and long are required Doubles.
 */
package com.fensarix.fensarix.domain.model

data class Location(
    var name: String?,
    var address: String?,
    var city: String?,
    var country: String?,
    var zIP: String?,
    var website: String?,
    var telephone: String?,
    var email: String?,
    var lat: Double,
    var long: Double,
    var reservationEmail: String?,
    var reservationPhone: String?
)
