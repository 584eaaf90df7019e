/*
 * Call-to-action button for an event that inflates its own layout and derives its label,
 * background and enabled state from the user's commitment. update() always clears the loading
 * state first, then picks one state by branch priority: checked in, then the check-in offer, then
 * going, then not going. bigText writes the same label, so whichever of update or bigText runs
 * last wins.
 */
package com.fensarix.fensarix.events

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.fensarix.fensarix.R
import com.fensarix.fensarix.controls.AnimationImageView
import com.fensarix.fensarix.domain.model.Commitment
import com.fensarix.fensarix.hidden

class CTAButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    fun update(myCommitment: Commitment, isClose: Boolean, isRunning: Boolean) {
        showLoading(false) // Enable actionCTA text when commitment was loaded
        // Defaults used when no branch matches: round background, the going-question label,
        // enabled.
        var backgroundDrawable: Drawable = resources.getDrawable(R.drawable.bg_button_round)
        var ctaText = resources.getString(R.string.event_cta_goingquestionmark)
        var enableCTA = true
        if(myCommitment.isCheckedIn) { // Check if checked in
            backgroundDrawable = resources.getDrawable(R.drawable.bg_button_round_green)
            ctaText = resources.getString(R.string.event_cta_checkedin)
            // Inside this branch isCheckedIn is true, so the expression is always false and a
            // checked-in button is disabled.
            enableCTA = !(myCommitment.isCheckedIn || !myCommitment.isInvitationPending)
        }
        else if (isRunning && isClose && (!myCommitment.isInvited || myCommitment.isInvitationAccepted)) {
                ctaText = resources.getString(R.string.event_cta_checkin)
            backgroundDrawable = resources.getDrawable(R.drawable.bg_button_round_yellow)
        }
        // Check if on guestlist
        else if(myCommitment.isGoingOrCheckedIn) {
            ctaText = resources.getString(R.string.event_cta_going)
        }
        else if (myCommitment.isNotAttending) {
            ctaText = resources.getString(R.string.event_cta_not_going)
        }
        findViewById<TextView>(R.id.actionCTA_textView).text = ctaText
        background = backgroundDrawable
        isEnabled = enableCTA
    }

    /**
     * Shows exactly one of the loading animation and the label: true shows the animation, false
     * the label.
     */
    fun showLoading(show: Boolean) {
        val loadingView = findViewById<AnimationImageView>(R.id.imageViewLoading)
        loadingView.hidden = !show
        val textView = findViewById<TextView>(R.id.actionCTA_textView)
        textView.hidden = show
    }

    var bigText : CharSequence?
        get() = findViewById<TextView>(R.id.actionCTA_textView).text
        set(value) { findViewById<TextView>(R.id.actionCTA_textView).text = value }

    /**
     * Inflates composite_ctabutton attached to this view; every findViewById lookup above depends
     * on those ids existing in it.
     */
    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.composite_ctabutton, this, true)
    }
}
