/*
 * Pairs a view that shows contacts with a presenter that loads them.
 */
package com.fensarix.fensarix.contacts

interface ContactsListContract {
    interface View {
        fun showContacts(contacts: List<ContactModel>)
    }

    interface Presenter {
        fun getContacts()
    }
}
