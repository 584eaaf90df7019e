/*
 * FirebaseUI ChangeEventListener whose data-changed, error and child-changed callbacks all have
 * empty bodies, so registering it causes no reaction to events or errors. Only code in the same
 * module can construct it.
 */
package com.fensarix.fensarix.bouncer.scan

import com.firebase.ui.common.ChangeEventType
import com.firebase.ui.database.ChangeEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError

class InvitationsListener internal constructor() : ChangeEventListener {
    override fun onDataChanged() {
    }

    override fun onError(e: DatabaseError) {

    }

    override fun onChildChanged(type: ChangeEventType, snapshot: DataSnapshot, newIndex: Int, oldIndex: Int) {
    }
}
