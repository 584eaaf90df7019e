/*
 * Tests for the guest list of the event shown in the row "Tonight", reached from the events tab.
 * openGuestlist waits until at least one guest text is shown. Each test then revokes, picks
 * friends, scans, shares, or writes invitations straight to the database. It checks the rows, the
 * subtitle, and the records under TONIGHT and UserState. The seeded list starts as "1 of 2
 * guests", so only one more guest can be added.
 */
package com.fensarix.fensarix.social

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.CheckBox
import com.fensarix.fensarix.R
import com.fensarix.fensarix.events.eventslist.EventsListView
import com.fensarix.fensarix.guestslist.guestlist.GuestlistView
import com.fensarix.fensarix.guestslist.guestlistfriendinvite.GuestlistFriendInviteView
import com.fensarix.fensarix.scanner.ScannerView
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class GuestlistTest : SocialTest() {

    companion object {
        /**
         * Database path of tonight's invitations. Each child key is a guest's uid, or the key of a
         * shared invitation.
         */
        const val TONIGHT = "Invitation/Berlin/evNow"
        /**
         * 2 or 256 = 258. A revoke must leave exactly this value under the guest's UserState.
         */
        const val REVOKED_BY_NIGHT_HERO = 2L or 256L
    }

    private fun openGuestlist(): GuestlistView {
        startAsGina()
        openTab(R.id.navigation_events)
        val list = screen<EventsListView>().find<RecyclerView>(R.id.recyclerview)
        waitFor("events") { list.adapter!!.itemCount > 0 }
        // The click goes to the guests container inside the row, not to the row itself.
        list.row("Tonight").findViewById<View>(R.id.guestListGuests_containerLayout).performClick()
        idle()
        return screen<GuestlistView>().also { guestlist -> waitFor("the list") { guestlist.guests().isNotEmpty() } }
    }

    /**
     * Every guest row yields three texts: first name, last name and the "Remove" button. So 3
     * texts mean one guest and 6 mean two.
     */
    private fun GuestlistView.guests() = texts(find(R.id.linearLayoutItems))

    private fun GuestlistView.subtitle() = text(R.id.textViewGuestListSubtitle)

    @Test
    fun showsTheGuestListAndRevokesAGuest() {
        val guestlist = openGuestlist()
        waitFor("the count") { guestlist.subtitle() == "1 of 2 guests" }
        assertEquals(listOf("Frieda", "Fink", "Remove"), guestlist.guests())

        // find takes the first view with this id, so with several guests this is the first row's
        // button.
        guestlist.click(R.id.buttonDelete)
        assertEquals("Remove Frieda from your guest list?", dialogTexts.first())
        // Confirms through the positive button of the latest AlertDialog.
        answer(positive = true)
        waitFor("revoked") { read("$TONIGHT/uFrieda/Revoked") != null }
        // Read back as a Long, so it compares to the Long constant 258.
        assertEquals(REVOKED_BY_NIGHT_HERO, read("UserState/Berlin/evNow/uFrieda"))
        waitFor("the empty list") { guestlist.find<View>(R.id.constraintLayoutEmpty).isShown }
        // The count drops from 1 to 0 while the limit stays at 2.
        assertEquals("0 of 2 guests", guestlist.subtitle())
    }

    /** With one invitation open, a second friend can't be chosen. */
    @Test
    fun addsFriendsUpToTheOpenInvitations() {
        val guestlist = openGuestlist()
        waitFor("the count") { guestlist.subtitle() == "1 of 2 guests" }
        guestlist.click(R.id.constraintLayoutFriends)
        val picker = screen<GuestlistFriendInviteView>()
        val friends = picker.find<RecyclerView>(R.id.recyclerView)
        // Four items: the letter header and the three friends whose names the next line lists.
        waitFor("the friends") { friends.adapter!!.itemCount == 4 }
        assertEquals(listOf("F", "Felix", "Falk", "Frank", "Freund", "Frieda", "Fink"), texts(friends))
        fun checkBox(name: String) = friends.row(name).findViewById<CheckBox>(R.id.checkBox)
        // isShown is false when the view or any parent is hidden. Frieda is already invited, so
        // her row offers no box.
        assertFalse("Frieda is on the list already", checkBox("Frieda").isShown)

        friends.row("Frank").performClick()
        idle()
        assertTrue(checkBox("Frank").isChecked)
        // Frank took the one open slot, so picking Felix is refused with a toast and his box stays
        // unchecked.
        friends.row("Felix").performClick()
        idle()
        assertEquals("No invitations left", toast)
        assertFalse(checkBox("Felix").isChecked)

        picker.click(R.id.buttonAdd)
        waitFor("invited") { read("$TONIGHT/uFrank/CreatedBy") == "uGina" }
        // The refused pick writes nothing for Felix.
        assertNull(read("$TONIGHT/uFelix"))
        // The guest list is looked up again once the picker is gone, and must now count both
        // guests.
        waitFor("back on the list") { screen<GuestlistView>().subtitle() == "2 of 2 guests" }
    }

    /** Frieda, scanned first, is on the list already. */
    @Test
    fun scansAGuestOntoTheList() {
        val guestlist = openGuestlist()
        waitFor("the count") { guestlist.subtitle() == "1 of 2 guests" }
        guestlist.click(R.id.constraintLayoutKey)
        screen<ScannerView>()
        scan("mk-frieda")
        assertEquals(listOf("Already on the guest list", "Frieda is already on the guest list.", "OK"), dialogTexts)
        dialogClick(R.id.buttonOK)

        scan("mk-otto")
        assertEquals(listOf("Guest list", "Put Otto on your guest list for Tonight?", "Cancel", "Add"), dialogTexts)
        dialogClick(R.id.buttonOK)
        waitFor("invited") { read("$TONIGHT/uOtto/CreatedBy") == "uGina" }
        waitFor("back on the list") { controllers().none { it is ScannerView } && "Otto" in guestlist.guests() }
        assertEquals("2 of 2 guests", guestlist.subtitle())
    }

    /** The shared invitation is stored for the link, which the share chooser then offers. */
    @Test
    fun sharingStoresASharedInvitation() {
        val guestlist = openGuestlist()
        waitFor("the count") { guestlist.subtitle() == "1 of 2 guests" }
        guestlist.click(R.id.constraintLayoutShare)
        // Two children: Frieda's invitation and the newly stored shared one.
        waitFor("the shared invitation") { (read(TONIGHT) as Map<*, *>).size == 2 }
        // single fails unless exactly one invitation has Shared set to true.
        val shared = (read(TONIGHT) as Map<*, *>).values.map { it as Map<*, *> }.single { it["Shared"] == true }
        assertEquals(listOf("uGina", "cClub", "Shared invitation", "Not claimed yet"),
                listOf(shared["CreatedBy"], shared["EventClusterID"], shared["FirstName"], shared["LastName"]))
        waitFor("the chooser") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        assertTrue(sharedText().contains("https://www.app.example/link/"))
        // The overlay is already hidden while the chooser is still pending; no result is delivered
        // here.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.contraintLayoutOverlay).visibility)
    }

    /** A guest gone from the list and a new one coming keep the rows in step with the list. */
    @Test
    fun keepsTheRowsInStepWithTheList() {
        val guestlist = openGuestlist()
        // Writes a full invitation record as the app would read it, with Shared false and
        // CreatedBy uGina.
        fun invite(uid: String, first: String, last: String) = FirebaseDatabase.getInstance().getReference("$TONIGHT/$uid")
                .setValue(mapOf("CreatedAt" to 1700000000000L, "CreatedBy" to "uGina", "FirstName" to first, "LastName" to last, "Shared" to false))
        invite("uFelix", "Felix", "Falk")
        // Six texts mean two guest rows, three texts each.
        waitFor("two guests") { guestlist.guests().size == 6 }
        FirebaseDatabase.getInstance().getReference("$TONIGHT/uFrieda").removeValue()
        waitFor("one guest") { guestlist.guests().size == 3 }
        invite("uFrank", "Frank", "Freund")
        waitFor("two guests again") { guestlist.guests().size == 6 }
        // Compared as a set, so row order is not checked and the two "Remove" texts count once.
        assertEquals(setOf("Felix", "Falk", "Frank", "Freund", "Remove"), guestlist.guests().toSet())
    }
}
