/*
 * Binds Firebase check-in records to list rows and narrows them by a search string. filter turns
 * the search text into a predicate: strings shorter than two characters pass everything, and
 * longer ones match names case-insensitively. Each row shows the name, a short check-in time, an
 * optional decline reason, a night-hero marker and a circular photo fetched through the
 * presenter's storage reference.
 */
package com.fensarix.fensarix.bouncer.scan

import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.fensarix.fensarix.DateHelper
import com.fensarix.fensarix.GlideApp
import com.fensarix.fensarix.FensaRixApp
import com.fensarix.fensarix.R
import com.fensarix.fensarix.domain.model.CheckIn
import com.fensarix.fensarix.recyclerviewadditions.FilterFirebaseRecyclerAdapter
import com.fensarix.fensarix.hidden
import kotlinx.android.extensions.LayoutContainer

/**
 * Adapter for the list of checkins.
 * In case of search, it's these results that are filtered and displayed
 */

class CheckInAdapter(options: FirebaseRecyclerOptions<CheckIn>, private val presenter: BouncerScanPresenter) : FilterFirebaseRecyclerAdapter<CheckIn, CheckInAdapter.CheckInViewHolder>(options) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckInViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view = inflater.inflate(R.layout.item_bouncerscan, parent, false)

        return CheckInViewHolder(view, presenter)
    }

    override fun onBindViewHolder(holder: CheckInViewHolder, position: Int, model: CheckIn) {

        holder.bindCheckIn(model)
    }

    private var filterSet = false
    private var wasFilteringByString = false
    private var lastFilterString = ""

    fun filter(filterString: String) {

        val filterByString = filterString.length >= 2

        // Repeating the same string after a filter is set does nothing. The first call always
        // builds a predicate, even for an empty string.
        if (filterSet && filterString == lastFilterString) {

            return
        }

        filterSet = true
        wasFilteringByString = filterByString
        lastFilterString = filterString

        // Example: "a" has length one, so every check-in passes. "an" matches names such as "Anna"
        // or "Dan", regardless of case.
        currentFilter = if (filterByString) {

            { event: CheckIn ->

                event.name.contains(filterString, true)
            }

        } else {

            { _: CheckIn ->

                true
            }
        }

        setFilter(currentFilter)
    }

    class CheckInViewHolder(val view: View, private val presenter: BouncerScanPresenter) : RecyclerView.ViewHolder(view), LayoutContainer {

        override val containerView: View?
            get() = view

        fun bindCheckIn(checkIn: CheckIn) {

            containerView!!.findViewById<TextView>(R.id.textViewName).text = checkIn.name

            containerView!!.findViewById<TextView>(R.id.textViewCheckInTime).text = DateHelper.getShortDate(checkIn.date)

            // Rows are recycled, so both branches set the rejection box's visibility. Otherwise a
            // hidden or shown state would carry over from the previous check-in.
            checkIn.declineReason?.let {

                containerView!!.findViewById<TextView>(R.id.textViewDeclineReason).text = it

                containerView!!.findViewById<ConstraintLayout>(R.id.constraintLaoyoutRejection).hidden = false

            } ?: run {

                containerView!!.findViewById<ConstraintLayout>(R.id.constraintLaoyoutRejection).hidden = true
            }

            // A null nightHero counts as false, which hides the marker.
            containerView!!.findViewById<FrameLayout>(R.id.frameLayoutNightHero).hidden = !(checkIn.nightHero ?: false)

            // image

            val storageReference = presenter.getUserSmallReference(checkIn.id)

            // The signature from FensaRixApp is part of the cache key, so a new signature makes
            // Glide load the image again instead of using a cached copy.
            GlideApp.with(view.context)
                    .load(storageReference)
                    .placeholder(R.drawable.nh_icon_personunknown50px)
                    .circleCrop()
                    .signature(FensaRixApp.glideSignature)
                    .into(containerView!!.findViewById<ImageView>(R.id.imageViewUser))
        }
    }
}
