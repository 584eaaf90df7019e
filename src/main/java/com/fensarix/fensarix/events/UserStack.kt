/*
 * Compound avatar strip that shows up to maxFriendsShown user images plus a "+N" label for the
 * rest. Both update overloads hide the whole view on empty input, hide every image slot, set the
 * overflow label, then fill the first slots in input order. Commitments get circle-cropped
 * thumbnails; invitations get bordered thumbnails over a per-invitation background, or a
 * placeholder when shared.
 */
package com.fensarix.fensarix.events

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.fensarix.fensarix.GlideApp
import com.fensarix.fensarix.FensaRixApp
import com.fensarix.fensarix.R
import com.fensarix.fensarix.convertDpToPixel
import com.fensarix.fensarix.forEach
import com.fensarix.fensarix.getInvitationBackground
import com.fensarix.fensarix.domain.model.Commitment
import com.fensarix.fensarix.domain.model.EventInvitation
import com.fensarix.fensarix.hidden
import com.thedeveloperworldisyours.roundedconerswithglide.RoundedBorderCornersTransformation

class UserStack @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    fun update(commitments: Map<String, Commitment>, eventPresenter: EventPresenterContract) {
        // Show UserStack only if minimum of 1 friends commitment exists
        hidden = commitments.size == 0
        // Clean and get contained image views
        findViewById<ConstraintLayout>(R.id.friendImages_LayoutConstraint).forEach {
            // Views are reused between updates, so every slot is hidden first; otherwise avatars
            // from a previous, larger input would stay visible.
            it.visibility = GONE
        }
        // Show missing friends number and populate image views
        val missingCommitments = commitments.size - maxFriendsShown

        // With 5 commitments and maxFriendsShown 3 the label reads +2; with 2 it gets +-1 but is
        // hidden because the count is not positive.
        findViewById<TextView>(R.id.additionalFriends_textView).let { textView ->
            textView.text = "+" + missingCommitments.toString()
            textView.hidden = missingCommitments <= 0
        }

        for ((index, commitment) in commitments.entries.withIndex()) {
            // Stops after index 2, so only the first three slots are filled; the container needs
            // at least that many ImageView children or the cast below throws.
            if (index == maxFriendsShown) break;

            findViewById<ConstraintLayout>(R.id.friendImages_LayoutConstraint).getChildAt(index).let {
                val imageView = it as ImageView
                imageView.visibility = VISIBLE
                // Fill with thumbnail data
                val imageReference = eventPresenter.getUserThumbnailReference(commitment.key)
                // Map keys serve as user ids and slots follow the map's iteration order; the
                // app-wide signature is part of Glide's cache key, so changing it forces
                // thumbnails to reload.
                GlideApp.with(context)
                        .load(imageReference)
                        .circleCrop()
                        .signature(FensaRixApp.glideSignature)
                        .into(imageView)
            }
        }
    }

    /**
     * Same flow as the commitments overload, with each invitation's id used as the user id.
     */
    fun update(invitations: List<EventInvitation>, eventPresenter: EventPresenterContract) {
        // Show UserStack only if minimum of 1 invitation exists
        hidden = invitations.count() == 0
        // Clean and get contained image views
        findViewById<ConstraintLayout>(R.id.friendImages_LayoutConstraint).forEach {
            it.visibility = GONE
        }
        // Show missing friends number and populate image views
        val missingCommitments = invitations.size - maxFriendsShown

        findViewById<TextView>(R.id.additionalFriends_textView).let { textView ->
            textView.text = "+" + missingCommitments.toString()
            textView.hidden = missingCommitments <= 0
        }

        for ((index, invitation) in invitations.withIndex()) {
            if (index == maxFriendsShown) break

            findViewById<ConstraintLayout>(R.id.friendImages_LayoutConstraint).getChildAt(index).let {
                val imageView = it as ImageView
                imageView.visibility = VISIBLE
                // Fill with thumbnail data
                val imageReference = eventPresenter.getUserThumbnailReference(invitation.id)
                imageView.background = resources.getInvitationBackground(invitation)
                // 28dp corner radius and 2dp border, built per slot and used by both branches
                // below.
                val transformation = RoundedBorderCornersTransformation(context, 28f.convertDpToPixel(), R.color.fensaRixTranslucent, (2f.convertDpToPixel()))

                // Shared invitations show the unknown-person icon instead of the user's thumbnail,
                // loaded without the app signature.
                if (!invitation.shared) {
                    GlideApp.with(context)
                            .load(imageReference)
                            .transform(transformation)
                            .signature(FensaRixApp.glideSignature)
                            .into(imageView)
                } else {
                    GlideApp.with(context)
                            .load(ContextCompat.getDrawable(context, R.drawable.nh_icon_personunknown50px))
                            .transform(transformation)
                            .into(imageView)
                }
            }
        }
    }

    companion object {
        /**
         * Caps visible avatars and sets the threshold for the +N label in both updates.
         */
        const val maxFriendsShown = 3
        const val maxGuestlistShown = 3
    }

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.composite_userstack, this, true)
    }
}
