/*
 * Event record holding long dates, an optional nested location, genre ids and per-user states in a
 * string-to-long map. The vals and the private setter on EndDate let code outside this class only
 * read those fields.
 */
package com.fensarix.fensarix.data.Model

class EventEntitiy: BaseEntity() {

    var CanceledAt: Long? = null
    var DefaultInvites: Int? = null
    var Description: String? = null
    var EndDate: Long = 0
        private set
    var Location: LocationEntity? = null
    var StartDate: Long = 0
    var URL: String? = null

    val EventCluster: String = ""
    val ClusterName: String = ""
    var Name: String = ""
    var Genres: List<Int> = emptyList()
    var Order: String = ""
    var UserStates: Map<String, Long> = emptyMap()

}
