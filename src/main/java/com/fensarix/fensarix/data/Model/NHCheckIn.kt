/*
 * Has the same fields as CheckInEntity, but each is bound by PropertyName to an explicit
 * capitalized database key rather than a name derived from its getter.
 */
package com.fensarix.fensarix.data.Model

import com.google.firebase.database.PropertyName

class NHCheckIn: BaseEntity() {

    @get:PropertyName("Date")
    @set:PropertyName("Date")
    var Date: Long = 0

    @get:PropertyName("DeclineReason")
    @set:PropertyName("DeclineReason")
    var DeclineReason: String? = null

    @get:PropertyName("NightHero")
    @set:PropertyName("NightHero")
    var NightHero: Boolean? = null

    @get:PropertyName("Name")
    @set:PropertyName("Name")
    var Name: String = ""
}
