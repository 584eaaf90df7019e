/*
 * Loads the device's contacts through the ContentResolver and hands them to the attached view.
 * readContacts walks the contacts table and, for each contact, runs one query for its e-mail and
 * one for its structured name, so each contact costs two extra queries. The work runs
 * synchronously in getContacts, which needs context to be an Activity.
 */
package com.fensarix.fensarix.contacts

import android.app.Activity
import android.content.ContentUris
import android.database.Cursor
import android.provider.ContactsContract
import com.fensarix.fensarix.MVP.BasePresenter
import javax.inject.Inject

class ContactsPresenter @Inject constructor() : BasePresenter<ContactsView>(), ContactsListContract.Presenter {
	override fun getContacts() {
		val contacts = readContacts(context as Activity)
		view?.showContacts(contacts)
	}
	companion object {
		fun readContacts(mainActivity: Activity): List<ContactModel> {
			val contactModels = mutableListOf<ContactModel>()
			val cr = mainActivity.contentResolver
			val cur = cr.query(ContactsContract.Contacts.CONTENT_URI, null,
					null, null, null)!!
			while (cur.moveToNext()) {
				val contact = ContactModel()
				contact.contactId = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID))
				// The contact's own URI, built from its numeric id, serves as the photo source
				// that ContactViewHolder hands to Glide.
				contact.imageUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contact.contactId.toLong())


				// Only the first e-mail address is used
				var emailCur: Cursor = cr.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = " + contact.contactId, null, null)!!
				if (emailCur.moveToNext()) {
					// Without an e-mail row, the lateinit email stays unset, and reading it
					// throws.
					contact.email = emailCur.getString(emailCur.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA))
				}
				emailCur.close()

				// Look up the structured name
				var means = arrayOf(contact.contactId, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
				// Selects the Data rows of this contact with the structured-name MIME type, passed
				// as selection arguments.
				var names = cr.query(ContactsContract.Data.CONTENT_URI,
						null,
						ContactsContract.Data.CONTACT_ID + " = ?" + " AND " + ContactsContract.Data.MIMETYPE + " = ?",
						means,
						null)!!
				if (names.moveToFirst()) {
					// Either name may be null, and getDisplayName handles that.
					contact.firstName = names.getString(names.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME))
					contact.lastName = names.getString(names.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME))
				}
				names.close()

				contactModels.add(contact)
			}
			cur.close()
			return contactModels
		}
	}

	fun invite(selectedItems: List<ContactModel>) {
		// Notifies the view only when one is attached.
		view?.contactsInvited()
	}
}
