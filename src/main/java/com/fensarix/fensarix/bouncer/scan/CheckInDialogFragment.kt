/*
 * Shows the person behind a scanned ticket with their name, birth date and portrait, and decides
 * whether the door staff may check them in. The caller must set user and userPictureReference,
 * plus any of checkIn, invitation and isNightHero, before the view is created, because
 * onViewCreated calls setup at once. setup sets mayCheckIn, which decides what the accept button
 * does and whether declining is offered. Accepting, or picking a decline reason, passes a reason
 * (null when accepting) to checkInCallback and dismisses the dialog. Cancelling runs
 * cancelCallback instead.
 */
package com.fensarix.fensarix.bouncer.scan

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.app.DialogFragment
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.Key
import com.google.firebase.storage.StorageReference
import com.fensarix.fensarix.GlideApp
import com.fensarix.fensarix.FensaRixApp
import com.fensarix.fensarix.R
import com.fensarix.fensarix.dialog.TextSelectionBottomSheetDialogFragment
import com.fensarix.fensarix.domain.model.CheckIn
import com.fensarix.fensarix.domain.model.EventInvitation
import com.fensarix.fensarix.domain.model.User
import com.fensarix.fensarix.formatdMMMMyyyy

class CheckInDialogFragment : DialogFragment() {

    /**
     * Read by setup, which force-unwraps dateOfBirth, so a user without a birth date fails there.
     */
    lateinit var user: User
    var isNightHero = false

    /**
     * A non-null value means the user was already checked in or declined; setup checks this before
     * isNightHero or the invitation.
     */
    var checkIn: CheckIn? = null
    var invitation: EventInvitation? = null

    lateinit var userPictureReference: StorageReference

    /**
     * Gets the decline reason text, or null for a plain check-in.
     */
    var checkInCallback: ((String?) -> Unit)? = null
    var cancelCallback: (() -> Unit)? = null

    /**
     * Set again on every setup call; while false, the accept button only cancels and the decline
     * button is hidden.
     */
    private var mayCheckIn = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_checkin, container)

        // make both the dialog window and the view background transparent
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        view.setBackgroundColor(Color.TRANSPARENT)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.view!!.findViewById<Button>(R.id.buttonCancel).setOnClickListener {
            this.dialog.cancel()
        }

        this.view!!.findViewById<Button>(R.id.buttonDecline).setOnClickListener {
            showDeclineReasons()
        }

        // When check-in is refused, accepting goes through cancel, so cancelCallback still runs.
        this.view!!.findViewById<ImageButton>(R.id.acceptButton).setOnClickListener {
            if (mayCheckIn) {
                checkIn(null)
            }
            else {
                this.dialog.cancel()
            }
        }

        setup()
    }

    override fun onCancel(dialog: DialogInterface?) {
        super.onCancel(dialog)

        cancelCallback?.invoke()
    }

    /**
     * This uses dismiss rather than cancel, so onCancel and cancelCallback do not run after a
     * check-in or a decline.
     */
    fun checkIn(declineReason: String?) {
        checkInCallback?.invoke(declineReason)

        dismiss()
    }

    private fun showError(stringId: Int) {
        val string = this.resources.getString(stringId)
        showError(string)
    }

    /**
     * Marks a refusal by turning the accept button red and showing the message; setup first resets
     * both to green and hidden.
     */
    private fun showError(errorMessage: String) {
        val acceptButton = view!!.findViewById<ImageButton>(R.id.acceptButton)
        acceptButton.background = this.resources.getDrawable(R.drawable.button_round_red)
        view!!.findViewById<TextView>(R.id.textViewError).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.textViewError).text = errorMessage
    }

    /**
     * This needs the inflated view. It resets mayCheckIn, the button colour and the visibilities
     * first, so calling it again after changing the fields re-evaluates cleanly. The checks go in
     * order: an existing checkIn is an error, a night hero is allowed, an accepted or pending
     * invitation is allowed, and anything else is not on the guest list.
     */
    fun setup() {
        val context = view!!.findViewById<TextView>(R.id.textViewMessage).context
        view!!.findViewById<TextView>(R.id.textViewName).text = user.firstName
        view!!.findViewById<TextView>(R.id.textViewAge).text = user.dateOfBirth!!.formatdMMMMyyyy()
        mayCheckIn = false
        val acceptButton = view!!.findViewById<ImageButton>(R.id.acceptButton)
        acceptButton.background = this.resources.getDrawable(R.drawable.button_round_green)

        GlideApp.with(context)
                .load(userPictureReference)
                .placeholder(R.drawable.nh_icon_personunknown50px)
                .circleCrop()
                .signature(FensaRixApp.glideSignature as Key)
                .into(view!!.findViewById<ImageView>(R.id.imageViewPortrait))

        view!!.findViewById<TextView>(R.id.textViewName).text = user.firstName
        view!!.findViewById<TextView>(R.id.textViewGuest).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.textViewError).visibility = View.GONE
        view!!.findViewById<ConstraintLayout>(R.id.constraintLayoutNightHero).visibility = View.GONE

        if (checkIn != null) {
            checkIn?.let { checkIn ->
                if (checkIn.declineReason != null) {
                    val error = this.resources.getString(R.string.bouncerscan_error_alreadydeclined)
                    // The already-declined text is a format pattern, and the stored reason is
                    // filled into it.
                    showError(String.format(error, checkIn.declineReason))
                } else {
                    showError(R.string.bouncerscan_error_alreadycheckedin)
                }

                Log.d("CheckInDialogFragment", "Already checked in/Declined user ${user.iD}")
            }
        }
        else
        {
            if (isNightHero) {
                view!!.findViewById<ConstraintLayout>(R.id.constraintLayoutNightHero).visibility = View.VISIBLE
                mayCheckIn = true
            }
            else {
                // A missing invitation and one that is neither accepted nor pending both give the
                // same not-on-guest-list error.
                invitation?.let { invitation ->
                    if (invitation.isAccepted() || invitation.isPending()) {
                        view!!.findViewById<TextView>(R.id.textViewGuest).visibility = View.VISIBLE
                        mayCheckIn = true
                    } else {
                        showError(R.string.bouncerscan_error_notonguestlist)
                    }
                } ?: run {
                    showError(R.string.bouncerscan_error_notonguestlist)
                }
            }
        }
        view!!.findViewById<Button>(R.id.buttonDecline).visibility = if (mayCheckIn) View.VISIBLE else View.GONE
    }

    private fun showDeclineReasons() {
        // The order of this array is the order the options are shown in, and the callback index
        // points into the matching declineReasonStrings.
        val declineReasons = arrayOf(R.string.bouncerscan_decline_drunk, R.string.bouncerscan_decline_wardrobe, R.string.bouncerscan_decline_fake)
        val declineReasonStrings = declineReasons.map { stringId ->
            return@map this.resources.getString(stringId)
        }

        val dialog = TextSelectionBottomSheetDialogFragment(true, *declineReasonStrings.toTypedArray())
        dialog.titleText = resources.getString(R.string.bouncerscan_decline_title)
        // The reason passed on is the translated text as the user saw it, not a string resource
        // id.
        dialog.dialogCallback = { _, index ->
            checkIn(declineReasonStrings[index])
        }

        // This assumes the fragment is hosted by an AppCompatActivity; any other host makes the
        // cast throw.
        dialog.show((this.context as AppCompatActivity).supportFragmentManager, "")
    }
}
