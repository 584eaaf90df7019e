/*
 * Pairs the bouncer paper view, which shows Firebase-backed entries, with a presenter that toggles
 * check-ins and logs out.
 */
package com.fensarix.fensarix.bouncer.paper

import com.firebase.ui.database.FirebaseRecyclerOptions
import com.fensarix.fensarix.domain.model.Entry

interface BouncerPaperContract {
    interface View {

        fun connectRecycleView(options: FirebaseRecyclerOptions<Entry>)
    }

    interface Presenter {

        fun addRemoveCheckIn(add: Boolean, entry: Entry)
        fun logout()
    }
}
