/*
 * An event within a cluster, with an archive flag and creation, start, end and optional cancel
 * times. Every field is read-only outside this class.
 */
package com.fensarix.fensarix.data.Model

class NHEventClusterEvent : BaseEntity() {

    var Archived = false
        private set
    var CanceledAt: Long? = null
        private set
    var CreatedAt: Long = 0
        private set
    var EndDate: Long = 0
        private set
    var StartDate: Long = 0
        private set

    val ID: String = ""
    val Name: String = ""
    val Region: String = ""
    val CreatedBy: String = ""

}
