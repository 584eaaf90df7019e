/*
 * Draws one guest list row. update picks the title and subtitle by case: a shared invitation, a
 * known friend, or a scanned non-friend. A declined invitation then replaces the subtitle.
 * Acceptance decides whether the row shows the delete button or the check mark. The avatar is
 * loaded through Glide with a rounded, bordered transform. Every constructor inflates
 * item_guestlist into this layout, so the synthetic view references exist before update runs.
 */
package com.fensarix.fensarix.guestslist.guestlist

import android.content.Context
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.firebase.storage.StorageReference
import com.fensarix.fensarix.GlideApp
import com.fensarix.fensarix.FensaRixApp
import com.fensarix.fensarix.R
import com.fensarix.fensarix.convertDpToPixel
import com.fensarix.fensarix.getInvitationBackground
import com.fensarix.fensarix.hidden
import com.fensarix.fensarix.domain.model.EventInvitation
import com.fensarix.fensarix.domain.model.Friend
import com.thedeveloperworldisyours.roundedconerswithglide.RoundedBorderCornersTransformation
import kotlinx.android.synthetic.main.item_guestlist.view.*

class GuestlistItem : FrameLayout {
    // Root returned by inflating the row layout into this FrameLayout; init assigns it, and update
    // later reads its context for Glide.
    private lateinit var view: View

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?, attributeSetId: Int) : super(context, attributeSet, attributeSetId) {
        init(context)
    }

    fun init(context: Context) {
        view = FrameLayout.inflate(context, R.layout.item_guestlist, this)
    }

    fun update(eventInvitation: EventInvitation, imageReference: StorageReference, friend: Friend?) {
        if (eventInvitation.shared) {
            textViewFirstName.text = context.getString(R.string.guestlist_sharedinvitation_placeholder_title)
            textViewLastName.text = context.getString(R.string.guestlist_sharedinvitation_placeholder_subtitle)
        } else if (friend != null) {
            textViewFirstName.text = friend!!.firstName
            textViewLastName.text = friend!!.lastName
        } else {
            textViewFirstName.text = eventInvitation.firstName
            textViewLastName.text = context.getString(R.string.guestlist_invitation_scanned_nonfriend_subtitle)
        }

        // A declined invitation overrides whichever subtitle was chosen above and turns it red.
        // Every other case sets the color back to purple, so calling update again on the same row
        // never keeps a stale red.
        if (eventInvitation.isDeclined()) {
            textViewLastName.text = context.getString(R.string.guestlist_invitation_declined_subtitle)
            textViewLastName.setTextColor(ContextCompat.getColor(context, R.color.fensaRixRed))
        } else {
            textViewLastName.setTextColor(ContextCompat.getColor(context, R.color.fensaRixPurple))
        }

        // The delete button and the check mark always get opposite visibility: accepted rows show
        // only the check mark, all others only the delete button.
        buttonDelete.hidden = eventInvitation.isAccepted()
        imageViewCheckMark.hidden = !eventInvitation.isAccepted()
        imageViewUser.background = resources.getInvitationBackground(eventInvitation)

        val context = view.context
        // The 28 dp corner radius and 2 dp border are converted to pixels and truncated to whole
        // integers before building the transform.
        val transformation = RoundedBorderCornersTransformation(context, imageRadius.convertDpToPixel().toInt(), R.color.fensaRixTranslucent, imageBorder.convertDpToPixel().toInt())
        // A shared invitation has no guest picture, so a placeholder drawable is loaded and
        // imageReference is ignored. Only the storage image uses the app-wide Glide signature.
        if (!eventInvitation.shared) {
            GlideApp.with(context).load(imageReference).transform(transformation).signature(FensaRixApp.glideSignature).into(imageViewUser)
        } else {
            GlideApp.with(context).load(ContextCompat.getDrawable(context, R.drawable.nh_icon_personunknown50px)).transform(transformation).into(imageViewUser)
        }
    }

    companion object {
        const val imageRadius: Float = 28f
        const val imageBorder: Float = 2f
    }
}
