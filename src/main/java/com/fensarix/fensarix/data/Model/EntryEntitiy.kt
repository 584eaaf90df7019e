/*
 * Entry record holding a name, a guest count and check-ins as a map from string keys to longs.
 */
package com.fensarix.fensarix.data.Model

class EntryEntitiy: BaseEntity() {

    var NumberOfGuests: Int = 0
    val CheckIns: Map<String, Long> = emptyMap()
    var Name: String = ""

}
