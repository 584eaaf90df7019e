/*
 * Taps each event row's call-to-action button in the events list and checks the dialog it raises,
 * the label it shows afterwards, and the user state stored for the event. The stored state is a
 * bit flag read back as a Long, and the constants in the companion object are the values expected.
 * Location fixes are fed straight to the list screen to move the user near or away from a running
 * event, which switches the button between a going question and a check-in. openEvents must run
 * first, because it sets the list that the other helpers read.
 */
package com.fensarix.fensarix.social

import android.location.Location
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.fensarix.fensarix.R
import com.fensarix.fensarix.events.eventslist.EventsListView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class CallToActionTest : SocialTest() {

    companion object {
        /**
         * 1L shl 18 is 262144, 1L shl 19 is 524288 and 1L shl 21 is 2097152. These are written as
         * Long because the database hands numbers back as Long.
         */
        const val INTENDS_NOT_TO_GO = 1L shl 18
        const val INTENDS_TO_GO = 1L shl 19
        const val SOFT_CHECKED_IN = 1L shl 21
        /**
         * Combines the bits 8 and 256 into 264.
         */
        const val ACCEPTED_BY_NIGHT_HERO = 8L or 256L
    }

    /**
     * Set by openEvents. Calling cta or tapCta before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var list: RecyclerView

    private fun openEvents() {
        startAsGina()
        openTab(R.id.navigation_events)
        list = screen<EventsListView>().find(R.id.recyclerview)
        waitFor("events") { list.adapter!!.itemCount > 0 }
    }

    /**
     * Reads the label inside the row's call-to-action button.
     */
    private fun cta(event: String): String = list.row(event).findViewById<View>(R.id.cTAButton).findViewById<TextView>(R.id.actionCTA_textView).text.toString()

    private fun tapCta(event: String) {
        list.row(event).findViewById<View>(R.id.cTAButton).performClick()
        idle()
    }

    /** A fix as the fused location provider hands it to the events screen. */
    private fun moveTo(latitude: Double, longitude: Double) {
        // The provider name is only a tag on the Location. The fix is handed to the screen's
        // listener directly.
        screen<EventsListView>().onLocationChanged(Location("fused").apply { this.latitude = latitude; this.longitude = longitude })
        idle()
    }

    @Test
    fun answersGoingAndThenNotGoing() {
        openEvents()
        tapCta("Tonight")
        // The dialog texts come in the order title, negative button, positive button.
        assertEquals(listOf("Are you going to Tonight?", "Not going", "Going"), dialogTexts)
        answer(positive = true)
        waitFor("going") { cta("Tonight") == "Going" }
        assertEquals(INTENDS_TO_GO, read("UserState/Berlin/evNow/uGina"))
        // Going is written both under the user's state and into the event's UserStates.
        assertEquals(INTENDS_TO_GO, read("Event/Berlin/evNow/UserStates/uGina"))

        tapCta("Tonight")
        answer(positive = false)
        waitFor("not going") { cta("Tonight") == "Not going" }
        assertEquals(INTENDS_NOT_TO_GO, read("UserState/Berlin/evNow/uGina"))
    }

    @Test
    fun acceptsAnInvitation() {
        openEvents()
        tapCta("Invited night")
        assertEquals(listOf("You are on the guest list of Invited night. Do you accept?", "Decline", "Accept"), dialogTexts)
        answer(positive = true)
        waitFor("accepted") { cta("Invited night") == "Going" }
        assertEquals(ACCEPTED_BY_NIGHT_HERO, read("UserState/Berlin/evInvite/uGina"))
    }

    /** Tapping "Checked in" again does nothing. */
    @Test
    fun checksInWhenCloseToARunningEvent() {
        openEvents()
        // This point is close enough to the running event for a check-in to be offered.
        moveTo(52.5301, 13.3801)
        waitFor("check-in offered") { cta("Tonight") == "Check in" }
        tapCta("Tonight")
        waitFor("checked in") { cta("Tonight") == "Checked in" }
        assertEquals(SOFT_CHECKED_IN, read("UserState/Berlin/evNow/uGina"))

        val dialog = ShadowDialog.getLatestDialog()
        tapCta("Tonight")
        // An unchanged latest dialog shows that the second tap opened no new dialog.
        assertEquals(dialog, ShadowDialog.getLatestDialog())
        assertEquals(SOFT_CHECKED_IN, read("UserState/Berlin/evNow/uGina"))
    }

    /** A kilometre off, the button asks whether one goes instead of checking in. */
    @Test
    fun offersNoCheckInFarFromTheEvent() {
        openEvents()
        // The latitude is 0.01 degrees further north than in the check-in test, roughly 1.1 km, so
        // no check-in is offered.
        moveTo(52.5401, 13.3801)
        idle(500)
        assertEquals("Going?", cta("Tonight"))
        tapCta("Tonight")
        assertEquals("Are you going to Tonight?", dialogTexts.first())
    }
}
