package com.fensarix.fensarix.domain.model

/**
 * Represents user notification and sharing settings
 */
data class UserSettings(
    var notifyFriendRequest: Boolean = true,
    var notifyHeroInvite: Boolean = true,
    var notifyEventInvite: Boolean = true,

    var shareCheckins: Boolean = true,
    var shareNextEvent: Boolean = true
 )
