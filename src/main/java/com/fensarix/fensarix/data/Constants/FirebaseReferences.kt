/*
 * Path templates for the Firebase Realtime Database, each filled with String.format, where every
 * %s takes the next argument in order. Constants without %s are fixed paths used as they stand. A
 * template with n placeholders needs exactly n arguments: too few raises a format exception, and
 * extra ones are ignored.
 */
package com.fensarix.fensarix.data.Constants

class FirebaseReferences {
    companion object {
        const val EventCluster = "EventCluster"
        const val Events = "Event/%s"
        /**
         * Example: String.format(Event, "r1", "e9") gives "Event/r1/e9", the node under the Events
         * template's "Event/r1".
         */
        const val Event = "Event/%s/%s"
        const val Commitment = "UserState/%s/%s/%s"

        const val UserRoot = "User"
        const val UserHomebase = "User/%s/Region"
        const val UserMusicGenres = "User/%s/MusicGenres"
        const val UserSettings = "User/%s/Settings"

        const val EventCommitments = "Event/%s/%s/UserStates"
        const val Friends = "Friendship/%s"
        const val Friend = "Friendship/%s/%s"
        const val Invitations = "Invitation/%s/%s"
        const val Invitation = "Invitation/%s/%s/%s"
        const val InvitationAccepted = "Invitation/%s/%s/%s/Accepted"
        const val InvitationDeclined = "Invitation/%s/%s/%s/Declined"
        const val InvitationRevoked = "Invitation/%s/%s/%s/Revoked"
        const val InvitationRedeemed = "Invitation/%s/%s/%s/RedeemedBy"
        const val NightHeros = "NightHero/%s/Users"
        const val NightHero = "NightHero/%s/Users/%s"
        const val Bouncer = "Bouncer"
        /**
         * BouncerFirebaseRepository.writeCheckIn fills these with region first and event id
         * second.
         */
        const val CheckIns = "CheckIn/%s/%s/CheckIns"
        const val EventClusterEvent = "EventClusterEvent"
        const val AppInvitation = "AppInvitation/%s"
        const val NightHeroInviation = "NightHeroInvitation/%s"
        const val Entries = "GuestList/%s/Entries"
        /**
         * Filled with the selected event's ID and then the entry id, as in addEntryCheckIn.
         */
        const val EntryCheckIns = "GuestList/%s/Entries/%s/CheckIns"
        const val EntryCheckIn = "GuestList/%s/Entries/%s/CheckIns/%s"

        const val SharedMasterData = "MasterData/Shared"
        const val KeepAlive = "KeepAlive"
        const val PushTokens = "PushSettings/%s/Tokens"
        const val PushToken = "PushSettings/%s/Tokens/%s"
        const val PushLanguageSetting = "PushSettings/%s/Language"
        const val EmailTasks = "Email/Task"
        const val Messages = "MessageQueue/%s"
        const val Message = "MessageQueue/%s/%s"

        /**
         * A reserved Realtime Database path whose boolean value reports whether this client is
         * connected to the server.
         */
        const val Connected = ".info/connected"
    }
}
