/*
 * Each access re-splits Name to derive the first and last names.
 */
package com.fensarix.fensarix.domain.model

import com.fensarix.fensarix.domain.Constants

data class Friend(var ID: String = "", var Name: String) {
    val firstName : String get() {
        val name = Name.split(Constants.nameSplitter)
        return if (name.size > 0) name[0] else ""
    }

    val lastName : String get() {
        val name = Name.split(Constants.nameSplitter)
        // Only the second piece is returned, and any further pieces are dropped.
        return if (name.size > 1) name[1] else ""
    }
}
