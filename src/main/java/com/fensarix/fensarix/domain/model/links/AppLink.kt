/*
 * Formats a referral type's integer and a token into a shareable web link.
 */
package com.fensarix.fensarix.domain.model.links

class AppLink(val type: ReferralType, val token: String) {

    val link: String
        get() = String.format("%s/?type=%s&token=%s", "https://www.app.example", type.type, token)

}
