/*
 * Binds one section header row in a RecyclerView by writing the given string into its
 * date_textView; containerView returns the row view for LayoutContainer lookups.
 */
package com.fensarix.fensarix.contacts

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.fensarix.fensarix.R
import kotlinx.android.extensions.LayoutContainer

class SectionViewHolder(val view: View):
        RecyclerView.ViewHolder(view),
        LayoutContainer
{
    override val containerView: View?
        get() = view

    fun bind(model: String)
    {
        containerView!!.findViewById<TextView>(R.id.date_textView).text = model
    }
}
