/*
 * Row holder for the sponsor banner in a RecyclerView: bind() attaches a tap listener to the
 * banner layout that opens the sponsor URL, so bind must run before the row reacts to taps.
 */
package com.fensarix.fensarix.events

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import com.fensarix.fensarix.R
import com.fensarix.fensarix.domain.Constants
import com.fensarix.fensarix.openUrl
import kotlinx.android.extensions.LayoutContainer

class AdViewHolder(val view: View, private val context: Context) :
        RecyclerView.ViewHolder(view), LayoutContainer {
    override val containerView: View?
        get() = view

    fun bind() {
        containerView!!.findViewById<ConstraintLayout>(R.id.adBanner_constraintLayout).setOnClickListener {
            context.openUrl(Constants.sponsorURL)
        }
    }
}
