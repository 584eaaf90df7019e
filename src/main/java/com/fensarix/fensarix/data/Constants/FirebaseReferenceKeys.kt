/*
 * String constants used as child keys and field names when reading and writing Firebase database
 * entries.
 */
package com.fensarix.fensarix.data.Constants

class FirebaseReferenceKeys {
    companion object {
        const val Order = "order"
        const val MasterKey = "MasterKey"
        const val UserID = "UserID"
        const val AcceptedAt = "AcceptedAt"
        const val DeclinedAt = "DeclinedAt"
        const val CreatedBy = "CreatedBy"
    }
}
