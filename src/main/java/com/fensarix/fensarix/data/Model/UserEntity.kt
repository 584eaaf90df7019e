/*
 * Firebase-mapped user profile whose properties are each stored under their annotated key, with
 * nested Settings and Stats objects mapped as child nodes. Non-null fields keep their defaults
 * when a snapshot lacks the key, and nullable ones stay null.
 */
package com.fensarix.fensarix.data.Model

import com.google.firebase.database.PropertyName

class UserEntity : BaseEntity() {
    @get:PropertyName("BackendRole")
    @set:PropertyName("BackendRole")
    var BackendRole: Int? = null
    @get:PropertyName("DateOfBirth")
    @set:PropertyName("DateOfBirth")
    var DateOfBirth: Long = 0
    @get:PropertyName("Email")
    @set:PropertyName("Email")
    var Email: String? = null
    @get:PropertyName("FirstName")
    @set:PropertyName("FirstName")
    var FirstName: String? = null
    @get:PropertyName("Gender")
    @set:PropertyName("Gender")
    var Gender: Int = 0
    @get:PropertyName("LastName")
    @set:PropertyName("LastName")
    var LastName: String? = null
    @get:PropertyName("Level")
    @set:PropertyName("Level")
    var Level: Int = 0
    @get:PropertyName("MasterKey")
    @set:PropertyName("MasterKey")
    var MasterKey: String? = null
    @get:PropertyName("MusicGenres")
    @set:PropertyName("MusicGenres")
    var MusicGenres: List<Int>? = null
    /**
     * String-to-string maps stored as child nodes keyed by string.
     */
    @get:PropertyName("NightHeroAt")
    @set:PropertyName("NightHeroAt")
    var NightHeroAt: Map<String, String>? = null
    @get:PropertyName("Owns")
    @set:PropertyName("Owns")
    var Owns: Map<String, String>? = null
    @get:PropertyName("Region")
    @set:PropertyName("Region")
    var Region: Int = 0
    /**
     * Fixed to "en" by default, unlike email tasks, which take the device locale.
     */
    @get:PropertyName("Language")
    @set:PropertyName("Language")
    var Language: String = "en"
    /**
     * Built up front so Settings and Stats are never null, even for users stored without these
     * nodes.
     */
    @get:PropertyName("Settings")
    @set:PropertyName("Settings")
    var Settings: UserSettingsEntity = UserSettingsEntity()
    @get:PropertyName("Stats")
    @set:PropertyName("Stats")
    var Stats: UserStatsEntity = UserStatsEntity()
}
