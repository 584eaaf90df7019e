/*
 * Event cluster record whose contact fields, location, name and description can only be read
 * outside this class, because their setters are private or absent.
 */
package com.fensarix.fensarix.data.Model

class NHEventCluster: BaseEntity() {
    var Email: String? = null
        private set
    var Location: LocationEntity? = null
        private set
    var ReservationEmail: String? = null
        private set
    var ReservationTelephone: String? = null
        private set
    var Telephone: String? = null
        private set
    var Website: String? = null
        private set

    val Description: String = ""
    val Name: String = ""
}
