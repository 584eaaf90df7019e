/*
 * Shows a dialog with a title, a message, one or two buttons and an optional circular image loaded
 * through Glide from a storage reference. The caller assigns the text fields, options and
 * callbacks before the view is built, because onViewCreated reads them all there. OK dismisses the
 * dialog and runs positivCallback. Cancel calls dialog.cancel(), which reaches onCancel, and
 * onCancel picks the callback from singleOption. onResume sets the content width to 80% of the
 * screen width on every resume.
 */
package com.fensarix.fensarix.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.content.ContextCompat
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.content.DialogInterface
import com.google.firebase.storage.StorageReference
import com.fensarix.fensarix.GlideApp
import com.fensarix.fensarix.FensaRixApp
import com.fensarix.fensarix.R
import kotlinx.android.synthetic.main.dialog_image.*

class ImageDialogFragment : DialogFragment() {

    // These lateinit texts are read in onViewCreated, so showing the fragment before assigning
    // them throws UninitializedPropertyAccessException.
    lateinit var title: String

    lateinit var message: String

    lateinit var okButtonText: String

    // Read only when singleOption is false; otherwise it may stay unassigned.
    lateinit var cancelButtonText: String

    // When null, the image container is hidden and nothing is loaded.
    var imageStorageReference : StorageReference? = null

    var positivCallback: (() -> Unit)? = null

    var cancelCallback : (() -> Unit)? = null

    // When true, the cancel button is hidden and any cancel runs positivCallback instead of
    // cancelCallback.
    var singleOption: Boolean = false

    var destructiveOk: Boolean = false

    var destructiveCancel: Boolean = false

    // dialog is non-null here because onCreateDialog runs before onCreateView for a shown dialog
    // fragment.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = dialog!!.run {
        isCancelable = false
        // A transparent window background means only the inflated layout's own background is
        // drawn.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        inflater.inflate(R.layout.dialog_image, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (singleOption) {
            buttonCancel.visibility = View.GONE
        } else {
            buttonCancel.text = cancelButtonText
            buttonCancel.setOnClickListener {
                // cancel() rather than dismiss() so onCancel runs and chooses the callback.
                dialog!!.cancel()
            }
        }
        setButtonDestructive(buttonCancel, destructiveCancel)

        setButtonDestructive(buttonOK, destructiveOk)
        buttonOK.text = okButtonText
        buttonOK.setOnClickListener {
            // dismiss() does not trigger onCancel, so only positivCallback runs on OK.
            dismiss()
            positivCallback?.invoke()
        }

        textViewMessage.text = message
        title_textView.text = title
        if (imageStorageReference != null) {
            image_constraintLayout.visibility = View.VISIBLE

            // The app-wide signature is part of Glide's cache key, so changing it forces the image
            // to be fetched again.
            GlideApp.with(view.context)
                    .load(imageStorageReference)
                    .circleCrop()
                    .signature(FensaRixApp.glideSignature)
                    .into(imageView)
        } else {
            image_constraintLayout.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        val displaymetrics = DisplayMetrics()
        (activity!!.windowManager).defaultDisplay.getMetrics(displaymetrics)
        val params = linearLayoutWindow.layoutParams
        // For example, a 1080 px wide display gives a width of 864 px.
        params.width = (displaymetrics.widthPixels * 0.8).toInt()
        linearLayoutWindow.layoutParams = params
    }

    override fun onCancel(dialog: DialogInterface?) {
        super.onCancel(dialog)
        if (singleOption) positivCallback?.invoke()
        else cancelCallback?.invoke()
    }

    private fun setButtonDestructive(button: Button, destructive: Boolean) {
        if (destructive) {
            button.setBackgroundResource(R.drawable.button_rect_red)
            button.setTextColor(ContextCompat.getColor(context!!, R.color.fensaRixWhite))
        } else {
            button.setBackgroundResource(R.drawable.button_rect)
            button.setTextColor(ContextCompat.getColor(context!!, R.color.fensaRixWhite))
        }
    }
}
