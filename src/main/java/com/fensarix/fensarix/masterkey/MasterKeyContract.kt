/*
 * Pairs a view that shows a user and exposes its portrait ImageView with a presenter that loads
 * the current user.
 */
package com.fensarix.fensarix.masterkey

import android.widget.ImageView
import com.google.zxing.WriterException
import com.fensarix.fensarix.domain.model.User

interface MasterKeyContract {
    interface View {
        val protraitView : ImageView
        @Throws(WriterException::class)
        fun setUser(user : User)
    }
    interface Presenter {
        fun fetchCurrentUser()
    }
}
