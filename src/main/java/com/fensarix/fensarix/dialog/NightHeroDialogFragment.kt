/*
 * Shows a full-screen dialog with a message and a confirm button over two ray images. Each ray
 * image is animated by its own RayAnimation. onStart and onResume both force the window to
 * MATCH_PARENT in both directions. The confirm button and any cancel both end in positiveCallback.
 * The confirm button uses dismiss(), which skips onCancel, so a confirm tap runs the callback
 * once.
 */
package com.fensarix.fensarix.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fensarix.fensarix.R
import kotlinx.android.synthetic.main.dialog_nighthero.*

class NightHeroDialogFragment : DialogFragment() {

    lateinit var message: String

    lateinit var okButtonText: String

    var positiveCallback: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = dialog!!.run {
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        inflater.inflate(R.layout.dialog_nighthero, container)
    }

    override fun onStart() {
        super.onStart()

        // safety check
        if (dialog == null)
            return

        // This local copy shadows the property so the smart-cast line below reads one value.
        val dialog = dialog
        // The window size is set here, after the dialog is shown, so it is not replaced by the
        // default dialog size.
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        confirm_button.text = okButtonText
        confirm_button.setOnClickListener {
            dismiss()
            positiveCallback?.invoke()
        }
        content_textView.text = message

        // Each RayAnimation has its own Random, so the two rays drift independently.
        val animation1 = RayAnimation(rays1_imageView)
        rays1_imageView.startAnimation(animation1)

        val animation2 = RayAnimation(rays2_imageView)
        rays2_imageView.startAnimation(animation2)
    }

    override fun onResume() {
        super.onResume()
        // safety check
        if (dialog == null) {
            return
        }
        // Repeated on resume so the full-screen size holds after the fragment returns to the
        // foreground.
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCancel(dialog: DialogInterface?) {
        super.onCancel(dialog)
        // Cancelling counts as confirming; there is no separate cancel callback.
        positiveCallback?.invoke()
    }
}
