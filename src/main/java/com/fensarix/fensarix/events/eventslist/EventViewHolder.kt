/*
 * Binds one Event to a list row and keeps the row in step with presenter callbacks. bind fills the
 * static texts and banner, starts observing user states (and the guestlist when the user is night
 * hero for the event), and sends taps to the EventCellDelegate. The presenter then calls
 * guestlistChanged and userStateChanged, which refresh the user stacks, the call-to-action button
 * and the colored marker. recycle stops both observations, and bind calls it when the holder is
 * rebound to a different event. The isNightHero and checkIn flags hold per-binding state that the
 * marker and the tap handler read.
 */
package com.fensarix.fensarix.events.eventslist

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fensarix.fensarix.GlideApp
import com.fensarix.fensarix.FensaRixApp
import com.fensarix.fensarix.R
import com.fensarix.fensarix.domain.model.Commitment
import com.fensarix.fensarix.domain.model.Event
import com.fensarix.fensarix.domain.model.EventInvitation
import com.fensarix.fensarix.events.CTAButton
import com.fensarix.fensarix.events.EventPresenterContract
import com.fensarix.fensarix.events.UserStack
import com.fensarix.fensarix.formatHHMM
import com.fensarix.fensarix.hidden
import kotlinx.android.extensions.LayoutContainer

class EventViewHolder(val view: View, private val presenter: EventsListContract.Presenter) : RecyclerView.ViewHolder(view), LayoutContainer,
    EventsListContract.EventCellView {

    /**
     * Set by bind; reading it before the first bind throws, and updateCTA compares its ID to drop
     * results for an earlier event.
     */
    lateinit var event: Event
    /**
     * Must be assigned by the owner before any tap, since the listeners set in bind call it
     * directly.
     */
    lateinit var eventCellDelegate: EventCellDelegate
    private var isNightHero: Boolean = false
    /**
     * Latest proximity result from updateCTA; it is reset to false on each bind and passed along
     * with CTA taps.
     */
    private var checkIn: Boolean = false

    override val containerView: View?
        get() = view

    val resources: Resources get() = view.resources

    // region EventCellView
    @SuppressLint("SetTextI18n")
    override fun guestlistChanged(invitations: List<EventInvitation>) {
        val userStack = containerView!!.findViewById<UserStack>(R.id.userstack_guestlist)
        // The presenter is cast to EventPresenterContract, so it must implement that interface as
        // well or this throws ClassCastException.
        userStack.update(invitations, presenter as EventPresenterContract)
    }

    @SuppressLint("SetTextI18n")
    override fun userStateChanged(userStates: Map<String, Commitment>) {
        // Only the friends' subset of the incoming map is shown in this stack.
        val friendCommitments = presenter.filterForFriendsCommitments(userStates)
        val userStack = containerView!!.findViewById<UserStack>(R.id.userstack_friends)
        userStack.update(friendCommitments, presenter as EventPresenterContract)

        // The button and marker are refreshed on every state change, from the bound event's own
        // userStates rather than from the map passed in.
        updateCTA()
        updateMarker(isNightHero)
    }

    fun updateCTA() {
        // checkIn, the button's RSVP state and its close or running look are all set only inside
        // this callback.
        presenter.checkCloseToEvent(event) { event, isClose ->
            // The holder may have been rebound to another event in the meantime
            if (this.event.ID != event.ID) {
                return@checkCloseToEvent
            }
            checkIn = isClose
            val rsvpStatus = presenter.myCommitment(event.userStates)
            val cTAButton = containerView!!.findViewById<CTAButton>(R.id.cTAButton)
            cTAButton.update(rsvpStatus, isClose, event.isRunning)
        }
    }
    // endregion

    fun isNightHero(): Boolean {
        return isNightHero
    }

    fun setNightHero(nightHero: Boolean) {
        isNightHero = nightHero
    }

    fun getCheckIn(): Boolean {
        return checkIn
    }

    fun setCheckIn(checkIn: Boolean) {
        this.checkIn = checkIn
    }

    /**
     * Stops guestlist and user-state pushes for the current event; it needs event to be bound
     * already.
     */
    fun recycle() {
        presenter.stopObserveGuestlist(this, event)
        presenter.stopObserveUserStateChanges(this, event)
    }

    @SuppressLint("SetTextI18n")
    fun bind(event: Event) {
        // On rebind to a different ID the old observations are stopped first; rebinding the same
        // ID keeps them and registers again below.
        if (this::event.isInitialized) {
            if (this.event.ID != event.ID) {
                recycle()
            }
        }
        if (presenter.isNightHeroAt(event)) {
            presenter.observeGuestlist(this, event)
        }

        presenter.observeUserStateChanges(this, event)

        this.event = event
        // Reset so that a proximity result for the previous event is not sent with a CTA tap.
        checkIn = false
        // The listeners capture the event parameter, so each tap reports the event from the latest
        // bind.
        containerView!!.findViewById<CTAButton>(R.id.cTAButton).setOnClickListener {
            val cTAButton = containerView!!.findViewById<CTAButton>(R.id.cTAButton)
            eventCellDelegate.onCTAClick(event, checkIn, cTAButton)
        }
        containerView!!.findViewById<ConstraintLayout>(R.id.guestListGuests_containerLayout)
            .setOnClickListener { eventCellDelegate.onManageGuestlistClick(event) }
        containerView!!.findViewById<ConstraintLayout>(R.id.event_constraintLayout)
            .setOnClickListener { eventCellDelegate.onItemClick(event) }

        val clubName_textView = containerView!!.findViewById<TextView>(R.id.clubName_TextView)
        clubName_textView.text = event.eventClusterName

        val time_textView = containerView!!.findViewById<TextView>(R.id.time_textView)
        // Start and end times, each formatted by formatHHMM and joined by " - ".
        time_textView.text = "${event.startDate.formatHHMM()} - ${event.endDate.formatHHMM()}"

        val title_textView = containerView!!.findViewById<TextView>(R.id.title_textView)
        title_textView.text = event.name

        val eventPictureReference = presenter.geteventPictureReference(event.ID)
        // Glide includes the signature in its cache key, so images cached under a different
        // app-wide signature are not reused.
        GlideApp.with(view.context)
            .load(eventPictureReference)
            .signature(FensaRixApp.glideSignature)
            .into(containerView!!.findViewById<ImageView>(R.id.banner_imageView))

        isNightHero = presenter.isNightHeroAt(event)
        // The personal guestlist section is visible only when the user is night hero for this
        // event.
        containerView!!.findViewById<ConstraintLayout>(R.id.personalGuestList_constraintLayout).hidden = !isNightHero
        containerView!!.findViewById<UserStack>(R.id.userstack_guestlist).hidden = true
        // Fills the stacks, button and marker from the event's current states without waiting for
        // the first presenter push.
        userStateChanged(event.userStates)
        updateMarker(isNightHero)

    }

    /**
     * Picks one of three marker states: night hero gives yellow with event_nighthero; otherwise an
     * invitation gives green with event_freeentry; otherwise the marker is hidden. For example,
     * isNightHero false with isInvited true gives the green variant.
     */
    fun updateMarker(isNightHero: Boolean) {
        var markerColor = resources.getColor(R.color.fensaRixYellow)
        var markerText = resources.getString(R.string.event_nighthero)
        var shouldBeHidden = false
        if (isNightHero) {
            // no need to update
        } else if (presenter.myCommitment(event.userStates).isInvited) {
            markerColor = resources.getColor(R.color.fensaRixGreen)
            markerText = resources.getString(R.string.event_freeentry)
        } else {
            shouldBeHidden = true
        }
        // The color and text are applied even when the marker is hidden.
        containerView!!.findViewById<ConstraintLayout>(R.id.marker_constraintLayout).hidden = shouldBeHidden
        containerView!!.findViewById<ConstraintLayout>(R.id.marker_constraintLayout)
            .background = ColorDrawable(markerColor)
        containerView!!.findViewById<TextView>(R.id.marker_textView).text = markerText
    }
}
