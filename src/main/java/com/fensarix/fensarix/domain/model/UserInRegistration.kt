/*
 * Carries account and profile fields, including a password, each nullable or defaulted, with
 * region and gender starting at -1 and music genres null.
 */
package com.fensarix.fensarix.domain.model

import java.util.Date

data class UserInRegistration(
        var iD: String? = null,
        var email: String? = null,
        var password: String? = null,
        var firstName: String? = null,
        var lastName: String? = null,
        var dateOfBirth: Date? = null,
        var region: Int = -1,
        var gender: Int = -1,
        var musicGenres: List<Int>? = null
)
