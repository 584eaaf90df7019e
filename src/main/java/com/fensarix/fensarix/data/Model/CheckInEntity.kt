/*
 * Check-in record holding a date, a name, an optional decline reason and a NightHero flag.
 */
package com.fensarix.fensarix.data.Model

class CheckInEntity: BaseEntity() {

    var Date: Long = 0
    var DeclineReason: String? = null
    var NightHero: Boolean? = null
    var Name: String = ""

}
