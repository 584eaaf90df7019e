/*
 * User counters that start at zero; unrecognized stored keys are skipped.
 */
package com.fensarix.fensarix.data.Model

import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties
class UserStatsEntity : BaseEntity() {
    var FriendsCount: Int = 0
    var CheckIns: Int = 0
}
