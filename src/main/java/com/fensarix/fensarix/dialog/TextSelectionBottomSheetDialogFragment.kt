/*
 * Shows a bottom sheet listing one button per stored item, plus an optional cancel button. Items
 * come either from titles passed to the constructor, which send clicks to dialogCallback with
 * their index, or from addItem with their own action. All items must be added before setupDialog
 * runs, because buttons are created only there. Clicking an item or cancel first dismisses the
 * sheet, then runs the matching callback.
 */
package com.fensarix.fensarix.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.support.design.widget.BottomSheetDialogFragment
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.fensarix.fensarix.R

@SuppressLint("ValidFragment")
open class TextSelectionBottomSheetDialogFragment(cancelable: Boolean) : BottomSheetDialogFragment() {
    /**
     * Ordered title/action pairs; a constructor title's list position is the index later passed to
     * dialogCallback.
     */
    private val items = ArrayList<Pair<String, () -> Unit>>()

    open val layoutId: Int
            get() = R.layout.sheet_textselection

    constructor(cancelable: Boolean, vararg items : String) : this(cancelable) {
            items.forEachIndexed(
                fun(index: Int, title: String) {
                    // The lambda reads dialogCallback at click time, so it may be assigned after
                    // construction, but it must be non-null before such a button is clicked.
                    this.items.add(Pair(title, { dialogCallback!!.invoke(this, index) }))
                }
            )
    }

    fun itemAtIndex(index: Int): String {
        return this.items[index].first
    }

    init {
        isCancelable = cancelable
    }

    fun addItem(text: String, callback: () -> Unit) {
        this.items.add(Pair(text, callback))
    }

    public var titleText: String
        = ""

    /**
     * Call when the user selects an item from the list
     * Passes the fragment and selected index as parameters
     */
    public var dialogCallback: ((TextSelectionBottomSheetDialogFragment, Int) -> Unit)?
            = null

    /**
     * Fires on a system cancel through onCancel, and on the cancel button, which calls it itself
     * after dismiss.
     */
    public var dialogCancelCallback: ((TextSelectionBottomSheetDialogFragment) -> Unit)?
            = null

    /**
     * Call when the user cancels the dialog
     * Passes the fragment as a parameter
     */
    override fun onCancel(dialog: DialogInterface?) {
        this.dialogCancelCallback?.invoke(this)

        super.onCancel(dialog)
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        val contentView = View.inflate(
            context, this.layoutId,
            null
        ) as LinearLayout

        //add the custom views to the ui
        val localItemList = contentView
            .findViewById<LinearLayout>(R.id.linearLayoutItemList)

        for (item in this.items) {
            val newButton = Button.inflate(context, R.layout.sheet_button, null) as Button
            newButton.text = item.first
            newButton.setOnClickListener(
                fun(view: View) {
                    this.dismiss()
                    item.second()
                }
            )

            localItemList.addView(newButton)
        }

        dialog.setContentView(contentView)

        //remove background color of parent view
        (contentView.parent as View).setBackgroundColor(Color.TRANSPARENT)

        //set the title
        contentView.findViewById<TextView>(R.id.textViewTitle).text = titleText

        val local = contentView.findViewById<Button>(R.id.buttonCancel)

        //show buttonCancel if cancelable or remove it
        if (this.isCancelable) {
            local.setOnClickListener {
                this.dismiss()
                this.dialogCancelCallback?.invoke(this)
            }
        } else {
            // Non-cancelable sheets lose the cancel button entirely, so only an item click or code
            // can close them.
            contentView.removeView(local)
        }
    }
}
