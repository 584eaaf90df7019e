/*
 * Fills one contact row of the list. A default image is set first, then Glide loads the contact
 * photo circle-cropped into the same view, and the first and last names go into two text views. A
 * check image marks selection; the adapter shows or hides it through setSelected.
 */
package com.fensarix.fensarix.contacts

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fensarix.fensarix.GlideApp
import com.fensarix.fensarix.FensaRixApp
import com.fensarix.fensarix.R
import com.fensarix.fensarix.visible
import kotlinx.android.extensions.LayoutContainer

class ContactViewHolder(val view: View) : RecyclerView.ViewHolder(view), LayoutContainer {

    override val containerView: View?
        get() = view

    fun bind(model: ContactModel) {
        // Sets the default image before Glide's request starts, so the row has an image while the
        // new photo loads.
        view.findViewById<ImageView>(R.id.imageViewUser).setImageResource(R.drawable.usersetup_image_personunknown)
        GlideApp.with(view)
                .load(model.imageUri)
                .circleCrop()
                .signature(FensaRixApp.glideSignature)
                .into(view.findViewById<ImageView>(R.id.imageViewUser))

        view.findViewById<TextView>(R.id.textViewFirstName).text = model.firstName
        view.findViewById<TextView>(R.id.textViewLastName).text = model.lastName
    }

    fun setSelected(selected: Boolean) {
        // Called by the adapter on bind and on click, so the check mark follows selectedIndices.
        view.findViewById<ImageView>(R.id.imageViewCheck).visible = selected
    }
}
