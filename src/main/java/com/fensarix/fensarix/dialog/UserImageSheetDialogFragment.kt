/*
 * Reuses the parent's selection sheet, item wiring and callbacks, changing only the inflated
 * layout to the user image sheet.
 */
package com.fensarix.fensarix.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import com.fensarix.fensarix.R

@SuppressLint("ValidFragment")
class UserImageSheetDialogFragment(
    private val userId: String, cancelable: Boolean,
    vararg items: String
)
    : TextSelectionBottomSheetDialogFragment(cancelable , *items) {

    override fun setupDialog(dialog: Dialog, style: Int) {

        super.setupDialog(dialog, style)
    }


    override val layoutId: Int
        get() = R.layout.sheet_userimage
}
