/*
 * Holds a user's profile, role, settings, stats and ownership pairs, with helpers that build the
 * full name, check the role and test whether required profile fields are filled.
 */
package com.fensarix.fensarix.domain.model

import com.fensarix.fensarix.domain.Constants
import com.fensarix.fensarix.domain.UserStats
import java.util.Date
import java.util.Locale

data class User(
        var iD: String = "",
        var firstName: String? = null,
        var lastName: String? = null,
        var email: String? = null,
        var dateOfBirth: Date? = null,
        var masterKey: String? = null,
        var region: Int = -1,
        var musicGenres: List<Int>? = null,
        var nightHeroAt: Map<String, String> = mapOf(),
        var backendRole: BackendRole?,
        var settings: UserSettings = UserSettings(),
        var stats: UserStats = UserStats(),
        var owns: List<Pair<String, String>> = listOf(),
        var language: String = Locale.getDefault().language
) {

    fun isBouncer(): Boolean {
        return backendRole == BackendRole.Bouncer
    }

    /**
     * String?.plus writes a null first or last name as the text "null", e.g. "null Smith".
     */
    fun getFullName(): String {
        return firstName.plus(" ").plus(lastName)
    }

    fun getFullNameWithSeperator(): String {
        return firstName.plus(Constants.nameSplitter).plus(lastName)
    }

    /**
     * Region's default -1 marks it unset; an empty genre list still passes.
     */
    fun isComplete(): Boolean {
        return (region >= 0) && musicGenres != null && dateOfBirth != null
    }

    /**
     * Only the key counts; the mapped value is ignored.
     */
    fun isNightHeroAt(eventClusterId: String): Boolean {
        return nightHeroAt.containsKey(eventClusterId)
    }
}
