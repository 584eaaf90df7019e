/*
 * Opens an event's detail screen from the events list and checks its texts, its venue contact
 * card, its friend and guest list previews, and the activities started by the contact links. Some
 * parts are filled in after later database reads, so these are awaited before they are checked.
 * The second test covers a venue with no reservation contact and an event the user attends from a
 * friend's guest list.
 */
package com.fensarix.fensarix.social

import android.support.v7.widget.RecyclerView
import android.view.View
import com.fensarix.fensarix.R
import com.fensarix.fensarix.events.eventdetail.EventDetailView
import com.fensarix.fensarix.events.eventslist.EventsListView
import com.google.android.flexbox.FlexboxLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class EventDetailTest : SocialTest() {

    /**
     * Starts as the social user, opens the events tab, and taps the row's inner layout. The detail
     * is taken from the top of the stack by the inferred screen type.
     */
    private fun openDetail(event: String): EventDetailView {
        startAsGina()
        openTab(R.id.navigation_events)
        val list = screen<EventsListView>().find<RecyclerView>(R.id.recyclerview)
        waitFor("events") { list.adapter!!.itemCount > 0 }
        list.row(event).findViewById<View>(R.id.event_constraintLayout).performClick()
        idle()
        return screen()
    }

    /**
     * Robolectric removes each started activity from its queue when nextStartedActivity reads it,
     * so every call returns the intent from its own click.
     */
    private fun EventDetailView.opens(id: Int): String {
        click(id)
        return shadowOf(activity).nextStartedActivity.data.toString()
    }

    @Test
    fun showsTheEventWithVenueFriendsAndGuests() {
        val detail = openDetail("Tonight")
        waitFor("the venue") { detail.find<View>(R.id.partyContact_cardView).isShown }
        val texts = detail.texts()
        // Index 2 and indices 3 to 5 of the detail's texts hold the marker, name, venue and date,
        // in that order.
        assertEquals(listOf("Night Hero", "Tonight", "Club Nord", "Saturday 1. January 2000"), listOf(texts[2]) + texts.subList(3, 6))
        assertTrue(texts.containsAll(listOf("Opening night", "House", "Techno", "Going?")))
        // The last eight texts are the venue card's address and contact lines.
        assertEquals(listOf("Club Nord", "Nordstr. 1", "10115 Berlin", "Germany", "club.example", "info@club.example", "030 123", "030 456"),
                texts.takeLast(8))
        // Frank goes; Frieda is on Gina's guest list (before the list's fixed last entry).
        waitFor("friends going") { detail.find<RecyclerView>(R.id.recyclerViewFriends).adapter!!.itemCount == 1 }
        // Two children stand for one guest preview plus the list's fixed last entry.
        waitFor("guest preview") { detail.find<FlexboxLayout>(R.id.guestlist_flexboxLayout).childCount == 2 }

        // The mail link carries an empty subject and body.
        assertEquals("mailto:info@club.example?subject=&body=", detail.opens(R.id.textViewEmail))
        assertEquals("tel:030 123", detail.opens(R.id.textViewPhone))
        // The bare domain is opened with an http scheme prepended.
        assertEquals("http://club.example", detail.opens(R.id.textViewWWW))
    }

    /** The bar gives no reservation contact; Gina is no Night Hero there. */
    @Test
    fun showsWhoInvitedOneAtAVenueWithoutReservationInfo() {
        val detail = openDetail("Invited night")
        waitFor("the inviter") { detail.text(R.id.invitedBy_textView) == "Frank Freund" }
        // The marker text says the user is on someone else's guest list.
        assertEquals("On a friend's guest list", detail.text(R.id.marker_textView))
        waitFor("the venue") { detail.find<View>(R.id.textViewNoInfo).isShown }
        assertFalse(detail.find<View>(R.id.textViewReservationPhone).isShown)
        // The guest list card stays hidden because the user is no night hero at this venue.
        assertFalse(detail.find<View>(R.id.guestList_cardView).isShown)
    }
}
