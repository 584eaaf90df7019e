/*
 * Holds app-wide values: a no-break space character and a sponsor URL string.
 */
package com.fensarix.fensarix.domain

class Constants {
    companion object {
        val nameSplitter: Char = '\u00A0'

        val sponsorURL: String
            = "https://sponsor.example/ad"
    }
}
