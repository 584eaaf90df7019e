/*
 * Location details nested in event and cluster records. It does not extend BaseEntity, so it has
 * no key, and Lat and Long default to 0.0.
 */
package com.fensarix.fensarix.data.Model

class LocationEntity {

    var Name: String? = null
    var Address: String? = null
    var City: String? = null
    var Country: String? = null
    var ZIP: String? = null
    var Website: String? = null
    var Telephone: String? = null
    var Email: String? = null
    var Lat: Double= 0.0
    var Long: Double = 0.0
    var ReservationEmail: String? = null
    var ReservationPhone: String? = null

}
