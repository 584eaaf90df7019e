/*
 * User notification and sharing toggles, all on by default; unknown keys in the stored node are
 * ignored when mapping.
 */
package com.fensarix.fensarix.data.Model

import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties
class UserSettingsEntity : BaseEntity() {
    var NotifyFriendRequest: Boolean = true
    var NotifyHeroInvite: Boolean = true
    var NotifyEventInvite: Boolean = true
    var ShareCheckins: Boolean = true
    var ShareNextEvent: Boolean = true
}
