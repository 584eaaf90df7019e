/*
 * Holds one device contact's names, first e-mail, id and photo URI, and derives a display name.
 */
package com.fensarix.fensarix.contacts

import android.net.Uri

class ContactModel {
	var firstName: String? = null
	var lastName: String? = null
	lateinit var email: String
	lateinit var contactId: String
	var imageUri: Uri? = null

	/**
	 * Example: first "Ann" and no last name gives "Ann " with a trailing space; no names at all
	 * gives "?".
	 */
	fun getDisplayName(): String {
        var name = ""
        if (firstName != null)
            name += firstName + " "

        if (lastName != null)
            name += lastName

        if (name.isEmpty())
            name = "?"
        return name
    }
}
