/*
 * RecyclerView adapter that shows one row per pair of a String and its Commitment. Assigning the
 * commitments list triggers a full refresh. Each bound row gets a background chosen from the
 * Commitment, plus a rounded thumbnail loaded by Glide from the presenter's thumbnail reference
 * for the pair's String. Rows reuse the presenter's mainActivity as the Glide and drawable
 * context.
 */
package com.fensarix.fensarix.events.eventdetail

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fensarix.fensarix.GlideApp
import com.fensarix.fensarix.R
import com.fensarix.fensarix.convertDpToPixel
import com.fensarix.fensarix.domain.model.Commitment
import com.fensarix.fensarix.getCommitmentGoingBackground
import com.thedeveloperworldisyours.roundedconerswithglide.RoundedBorderCornersTransformation

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_friendcommitment.view.*

class EventDetailFriendsAdapter(val presenter: EventDetailPresenter) : RecyclerView
.Adapter<EventDetailFriendsAdapter.ViewHolder>() {
    // Holds the presenter so bind can reach mainActivity and the thumbnail lookup without going
    // back to the adapter.
    class ViewHolder(override val containerView: View,
                     private val presenter: EventDetailPresenter)
        : RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun bind(model: Pair<String, Commitment>) {
            // Set on every bind, so a recycled row never keeps the previous pair's background.
            containerView.imageViewFriendCommitment.background =
                    containerView.resources.getCommitmentGoingBackground(model.second)

            // The placeholder shows until the load finishes. The transform rounds the image with
            // the 28f and 2f dp values passed through convertDpToPixel, using the
            // fensaRixTranslucent color resource.
            GlideApp.with(presenter.mainActivity)
                    .load(presenter.getUserThumbnailReference(model.first))
                    .placeholder(ContextCompat.getDrawable(presenter.mainActivity, R.drawable.nh_icon_personunknown50px))
                    .transform(RoundedBorderCornersTransformation(containerView.context,
                            28.0f.convertDpToPixel(), R.color.fensaRixTranslucent, 2.0f.convertDpToPixel()))
                    .into(containerView.imageViewFriendCommitment)

        }

    }

    // Starts empty, so getItemCount is 0 until a list is assigned.
    var commitments: List<Pair<String, Commitment>> = listOf()
        set(value) {
            field = value
            // Redraws every row on each assignment. Nothing is diffed, so assigning the same list
            // still rebinds all rows.
            notifyDataSetChanged()
        }

    // attachToRoot is false because RecyclerView attaches the row itself, and attaching it here as
    // well would fail when the holder is added.
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_friendcommitment,
                    viewGroup, false), presenter)

    override fun getItemCount() = commitments.size

    override fun onBindViewHolder(viewHolder: ViewHolder, index: Int) =
            viewHolder.bind(commitments[index])
}
