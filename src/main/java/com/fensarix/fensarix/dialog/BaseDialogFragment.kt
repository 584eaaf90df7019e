package com.fensarix.fensarix.dialog

import android.content.DialogInterface
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager

/**
 * Base Dialog Fragment
 * Provides standard dialog behavior
 *
 */
 open class BaseDialogFragment : DialogFragment() {
    /**
     * Receives a DialogInterface button constant; cancelling reports BUTTON_NEGATIVE.
     */
    var dialogCallback: ((Int) -> Unit)? = null

    override fun onCancel(dialog: DialogInterface?) {
        // The callback runs before the superclass cancel handling, so a back press or outside tap
        // looks like a negative button to the caller.
        dialogCallback?.invoke(DialogInterface.BUTTON_NEGATIVE)
        super.onCancel(dialog)
    }

    /**
     * Show the fragment (commits the transaction allowing state loss)
     *
     * @param manager fragmentmanager
     * @param tag tag for the dialog
     */
    override fun show(manager: FragmentManager, tag: String) {
        // Replaces the default show so the commit does not throw when the state was already saved;
        // the dialog may then be lost on restore.
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }
}
