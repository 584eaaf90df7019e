/*
 * Builds an AlertDialog with the message, a positive button and, when twoOption is true, a
 * negative button. Both buttons pass the clicked button's which value to dialogCallback, inherited
 * from BaseDialogFragment. The message and the button count come from constructor arguments.
 */
package com.fensarix.fensarix.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.support.v7.app.AlertDialog
import com.fensarix.fensarix.R

@SuppressLint("ValidFragment")
class SimpleDialogFragment(
    val message: String,
    val twoOption: Boolean = true
): BaseDialogFragment() {

    /**
     * These are string resource ids, read in onCreateDialog. When null, the positive button uses
     * R.string.dialog_ok and the negative uses R.string.dialog_cancel.
     */
    var okText: Int? = null
    var cancelText: Int? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireActivity())
            .setMessage(message)
            .setPositiveButton(okText ?: R.string.dialog_ok) { _, which ->
                dialogCallback?.invoke(which)
            }
            .apply {
                // With twoOption false, the dialog has only the positive button.
                if (twoOption) {
                    setNegativeButton(cancelText ?: R.string.dialog_cancel) { _, which ->
                        dialogCallback?.invoke(which)
                    }
                }
            }.create()
    }
}
