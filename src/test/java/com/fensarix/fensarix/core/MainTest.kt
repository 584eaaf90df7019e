/*
 * Tests the signed-in main screen on the social fixture: the tab switching, back handling, the
 * inbox and the links handled after login. Messages are pushed straight into the user's message
 * queue in the database, and each appears as a dialog, one at a time. Tests wait for a dialog by
 * its texts, click one of its buttons and read the resulting database paths back. Links are passed
 * to start, or to the running activity, and tests wait for the dialog each one should bring up.
 */
package com.fensarix.fensarix.core

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.support.v7.widget.RecyclerView
import android.view.View
import com.fensarix.fensarix.MainActivity
import com.fensarix.fensarix.R
import com.fensarix.fensarix.events.eventdetail.EventDetailView
import com.fensarix.fensarix.events.eventslist.EventsListView
import com.fensarix.fensarix.friends.friendslist.FriendsView
import com.fensarix.fensarix.main.MainView
import com.fensarix.fensarix.profile.ProfileView
import com.fensarix.fensarix.social.SocialTest
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** The main tabs, the inbox's messages, and the links handled after login. */
class MainTest : SocialTest() {

    private fun message(vararg fields: Pair<String, Any>) =
            FirebaseDatabase.getInstance().getReference("MessageQueue/uGina").push().setValue(mapOf("CreatedAt" to 1700000000000L, *fields))

    /** Frank's guest-list invitation to the event arrives in the inbox and is accepted. */
    private fun acceptGuestListInvitation(eventId: String, eventName: String) {
        message("MessageType" to 2, "InvitedBy" to "uFrank", "InvitedByName" to "Frank\u00A0Freund", "Region" to "Berlin",
                "EventID" to eventId, "EventName" to eventName)
        // The dialog is matched by the event's name in its texts, not just by being the latest
        // dialog.
        waitFor("the invitation") { ShadowDialog.getLatestDialog()?.isShowing == true && dialogTexts.any { eventName in it } }
        dialogClick(R.id.buttonOK)
    }

    private fun startAsGinaWith(link: String) {
        // The link is given to start together with the user's e-mail, and the main screen must be
        // on top before the test goes on.
        start("social", "gina@social.example", link = link)
        waitFor("main") { top is MainView }
    }

    @Test
    fun theTabsSwitchAndReselectingOnePopsItToItsRoot() {
        startAsGina()
        openTab(R.id.navigation_events)
        val list = screen<EventsListView>().find<RecyclerView>(R.id.recyclerview)
        waitFor("events") { list.adapter!!.itemCount > 0 }
        list.row("Tonight").findViewById<View>(R.id.event_constraintLayout).performClick()
        screen<EventDetailView>()
        openTab(R.id.navigation_events)
        // Reselecting the current tab pops its stack, so the detail screen must leave the
        // controller list.
        waitFor("the tab's root") { controllers().none { it is EventDetailView } }
        openTab(R.id.navigation_friends)
        screen<FriendsView>()
        openTab(R.id.navigation_profile)
        screen<ProfileView>()
        // back on a tab's root leaves the app
        activity.onBackPressed()
        // Back on a tab's root finishes the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aFriendRequestIsAcceptedFromTheInbox() {
        startAsGina()
        message("MessageType" to 0, "FriendshipState" to 0, "InvitedBy" to "uOtto", "InvitedByName" to "Otto\u00A0Offen")
        waitFor("the request") { ShadowDialog.getLatestDialog()?.isShowing == true && dialogTexts.any { "Otto" in it } }
        dialogClick(R.id.buttonOK)
        // Accepting writes the friendship and, as the queue held only this message, leaves no
        // queue behind.
        waitFor("the friendship") { read("Friendship/uGina/uOtto") != null }
        assertNull(read("MessageQueue/uGina"))
    }

    @Test
    fun aDeclinedFriendRequestMakesNoFriendsAndTheNextMessageFollows() {
        startAsGina()
        message("MessageType" to 0, "FriendshipState" to 0, "InvitedBy" to "uOtto", "InvitedByName" to "Otto\u00A0Offen")
        message("MessageType" to 0, "FriendshipState" to 1, "InvitedBy" to "uFelix", "InvitedByName" to "Felix\u00A0Falk")
        // Two messages are queued but only the first dialog shows; the second follows once this
        // one is answered.
        waitFor("the request") { ShadowDialog.getLatestDialog()?.isShowing == true && dialogTexts.any { "Otto" in it } }
        dialogClick(R.id.buttonCancel)
        // the friendship accepted message comes next, one at a time
        waitFor("the accepted friendship") { ShadowDialog.getLatestDialog()?.isShowing == true && dialogTexts.any { "Felix" in it } }
        assertEquals(null, read("Friendship/uGina/uOtto"))
        // the answered request has left the inbox
        val left = (read("MessageQueue/uGina") as Map<*, *>).values.map { it as Map<*, *> }
        // Declining writes no friendship, and of the two pushed messages only the second remains
        // queued.
        assertEquals(listOf("uFelix"), left.map { it["InvitedBy"] })
    }

    @Test
    fun anAcceptedGuestListInvitationOpensTheEvent() {
        startAsGina()
        acceptGuestListInvitation("evInvite", "Invited night")
        waitFor("the event") { top is EventDetailView }
        // Accepting the invitation opens the invited event's detail screen, whose name field shows
        // the event's name.
        assertEquals("Invited night", screen<EventDetailView>().text(R.id.textViewName))
        // back on the tabs, which read the inbox anew, the answered invitation is not asked again
        activity.onBackPressed()
        waitFor("main") { top is MainView }
        // Pending work runs before checking that the answered invitation doesn't show again.
        idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing && dialogTexts.any { "Invited night" in it })
    }

    @Test
    fun anAcceptedInvitationToAnEventThatCantBeFetchedLowersTheOverlay() {
        startAsGina()
        acceptGuestListInvitation("evGone", "Gone night")
        // Fetching this event fails, so a longer wait is allowed for the failure before the
        // overlay drops.
        waitFor("the overlay lowered", 15000) { activity.findViewById<View>(R.id.contraintLayoutOverlay).visibility == View.GONE }
        assertTrue(top is MainView)
    }

    @Test
    fun aNightHeroInvitationIsAccepted() {
        startAsGina()
        message("MessageType" to 1, "InvitedBy" to "uFrank", "InvitedByName" to "Frank\u00A0Freund", "EventClusterId" to "cBar",
                "EventClusterName" to "Bar Ost")
        waitFor("the invitation") { ShadowDialog.getLatestDialog()?.isShowing == true && dialogTexts.any { "Bar Ost" in it } }
        dialogClick(R.id.confirm_button)
        waitFor("the night hero") { read("NightHero/cBar/Users/uGina") != null }
    }

    @Test
    fun ownFriendshipLinkIsRefused() {
        // The link's token is the user's own id, which brings up the own-invitation dialog.
        startAsGinaWith("https://www.app.example/link/?type=4&token=uGina")
        waitFor("own link") { ShadowDialog.getLatestDialog()?.isShowing == true &&
                dialogTexts.contains(activity.getString(R.string.process_shared_friend_invitation_own_invitation_title)) }
    }

    @Test
    fun aStrangersFriendshipLinkBringsTheirRequestToTheInbox() {
        startAsGinaWith("https://www.app.example/link/?type=4&token=uOtto")
        waitFor("the request") { ShadowDialog.getLatestDialog()?.isShowing == true && dialogTexts.any { "Otto" in it } }
        val request = (read("MessageQueue/uGina") as Map<*, *>).values.single() as Map<*, *>
        // The link writes a request from the token's user into the own queue; numbers come back
        // from the database as Long values.
        assertEquals(listOf("uOtto", 0L, 0L), listOf(request["InvitedBy"], request["MessageType"], request["FriendshipState"]))
    }

    @Test
    fun aLinkOpenedWhileTheAppRunsIsHandledAsOneGivenAtStart() {
        startAsGina()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app.example/link/?type=4&token=uOtto"))
        // Android hands the link to the running activity in a single-top or single-task launch mode, else starts one anew with it
        val running = controller
        // The manifest's launch mode picks the path: standard mode starts a second activity with
        // the link, while the others deliver it as a new intent to the running one.
        if (activity.packageManager.getActivityInfo(activity.componentName, 0).launchMode == ActivityInfo.LAUNCH_MULTIPLE) {
            running.pause()
            // The running activity is paused before the new one is set up and stopped after it, as
            // on a launch over it.
            controller = Robolectric.buildActivity(MainActivity::class.java, link).setup()
            running.stop()
        } else {
            controller.newIntent(link)
        }
        waitFor("the request") { ShadowDialog.getLatestDialog()?.isShowing == true && dialogTexts.any { "Otto" in it } }
        // Only a second activity needs destroying; on the newIntent path both names refer to the
        // same controller.
        if (running != controller) running.destroy()
    }

    @Test
    fun aNightHeroLinkMakesTheGuestANightHero() {
        // The fixture is loaded first so the invitation can be added to it before the app starts.
        useData("social")
        FirebaseDatabase.getInstance().getReference("NightHeroInvitation/inv1").setValue(mapOf("CreatedAt" to 1700000000000L,
                "NumberOfGuests" to 3, "CreatedBy" to "uFrank", "Email" to "gina@social.example", "EventClusterID" to "cBar",
                "EventClusterName" to "Bar Ost", "InvitedBy" to "uFrank"))
        startAsGinaWith("https://www.app.example/link/?type=2&token=inv1")
        waitFor("the hero dialog") { ShadowDialog.getLatestDialog()?.isShowing == true && dialogTexts.any { "Bar Ost" in it } }
        // The invitation's guest count is copied onto the user's Night Hero entry.
        assertEquals(3L, read("NightHero/cBar/Users/uGina/NumberOfGuests"))
    }

    @Test
    fun aSharedGuestListLinkIsRedeemedOntoTheList() {
        useData("social")
        FirebaseDatabase.getInstance().getReference("Invitation/Berlin/ev03/shared1").setValue(mapOf("CreatedAt" to 1700000000000L,
                "CreatedBy" to "uFrank", "EventClusterID" to "cBar", "Shared" to true))
        // arg0 and arg1 give the region and event under which the shared invitation lies.
        startAsGinaWith("https://www.app.example/link/?type=6&token=shared1&arg0=Berlin&arg1=ev03")
        // Redeeming stamps the shared invitation with the user's id.
        waitFor("redeemed") { read("Invitation/Berlin/ev03/shared1/RedeemedBy") == "uGina" }
        // the backend puts her on the list
        waitFor("on the list") { read("Invitation/Berlin/ev03/uGina/CreatedBy") == "uFrank" }
    }

    @Test
    fun aGuestListLinkToAnUnknownInvitationIsNotFound() {
        // An unknown token under a valid region and event brings up the not-found dialog.
        startAsGinaWith("https://www.app.example/link/?type=6&token=nope&arg0=Berlin&arg1=evNow")
        waitFor("not found") { ShadowDialog.getLatestDialog()?.isShowing == true &&
                dialogTexts.contains(activity.getString(R.string.process_shared_guestlist_invitation_not_found_title)) }
    }

    @Test
    fun aGuestListLinkWithoutItsEventIsNotFound() {
        // Without the region and event arguments the invitation can't be located, so the same
        // not-found dialog shows.
        startAsGinaWith("https://www.app.example/link/?type=6&token=shared1")
        waitFor("not found") { ShadowDialog.getLatestDialog()?.isShowing == true &&
                dialogTexts.contains(activity.getString(R.string.process_shared_guestlist_invitation_not_found_title)) }
    }
}
