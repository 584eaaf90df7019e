/*
 * Tests for the friends tab, signed in as uGina on the seeded social data. Each test starts with
 * openFriends, which waits until a known friend is listed. The test then drives the list, the
 * scanner, the profile screen and the dialogs. Each step is checked twice: against the texts on
 * screen, and against the database paths the app writes, such as MessageQueue and Friendship.
 * Where the other user has to act, the test writes straight into the database and waits for the
 * screen to follow.
 */
package com.fensarix.fensarix.social

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import com.fensarix.fensarix.R
import com.fensarix.fensarix.friends.friendprofile.FriendProfileView
import com.fensarix.fensarix.friends.friendslist.FriendsView
import com.fensarix.fensarix.scanner.ScannerView
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class FriendsTest : SocialTest() {

    /**
     * Set only by openFriends, so a test must call openFriends before using it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var friends: FriendsView

    private fun openFriends(): RecyclerView {
        startAsGina()
        openTab(R.id.navigation_friends)
        friends = screen()
        // Waiting for one friend's name means the list has loaded before any test counts or
        // compares its rows.
        return friends.find<RecyclerView>(R.id.recyclerView).also { list -> waitFor("the friends") { "Frieda" in texts(list) } }
    }

    /** Otto accepts Gina's request: the backend makes them friends, and the list follows. */
    @Test
    fun asksForFriendshipByScanningAKey() {
        val list = openFriends()
        // Each friend gives two texts, first and last name, after the two action rows and the
        // letter header. Blank or hidden views are left out by texts.
        assertEquals(listOf("Share invitation", "Scan code", "F", "Felix", "Falk", "Frank", "Freund", "Frieda", "Fink"), texts(list))
        friends.click(R.id.constraintLayoutKey)
        screen<ScannerView>()
        scan("mk-otto")
        assertEquals(listOf("Friend request", "Send Otto a friend request?", "Cancel", "Send"), dialogTexts)
        dialogClick(R.id.buttonOK)
        waitFor("the request") { read("MessageQueue/uOtto") != null }
        // single() fails if the queue holds no message or more than one. The key id is kept so the
        // acceptance below goes to this very message.
        val (id, message) = (read("MessageQueue/uOtto") as Map<*, *>).entries.single()
        // Numbers read back from the database compare as Long, hence 0L rather than 0.
        assertEquals(listOf("uGina", 0L, 0L), (message as Map<*, *>).let { listOf(it["InvitedBy"], it["MessageType"], it["FriendshipState"]) })
        waitFor("the friends again") { controllers().none { it is ScannerView } }
        assertEquals("Friend request sent", toast)

        // Writing AcceptedAt under the same message id plays Otto's answer. No further click in
        // the app is needed.
        FirebaseDatabase.getInstance().getReference("MessageQueue/uOtto/$id/AcceptedAt").setValue(1800000000000L)
        waitFor("Otto listed under O") { list.adapter!!.itemCount == 7 }
        assertEquals(listOf("Otto", "Offen"), texts(list.row("Otto")))
    }

    @Test
    fun sharesAFriendshipLink() {
        openFriends()
        friends.click(R.id.constraintLayoutShare)
        waitFor("the chooser") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        assertTrue(sharedText().contains("https://www.app.example/link/?type=4&token=uGina"))
        // back from the chooser, the screen lets go of its overlay
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        idle()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.contraintLayoutOverlay).visibility)
    }

    /** Gina first backs out of the confirmation. */
    @Test
    fun opensAFriendsProfileAndUnfriends() {
        val list = openFriends()
        list.row("Frank").performClick()
        idle()
        val profile = screen<FriendProfileView>()
        // The profile fills its fields asynchronously, so the first name is waited for rather than
        // read at once.
        waitFor("the profile") { profile.text(R.id.textViewFirstName) == "Frank" }
        assertEquals("Freund", profile.text(R.id.textViewLastName))

        profile.click(R.id.buttonUnfriend)
        assertEquals(listOf("Unfriend", "Do you really want to remove Frank from your friends?", "Cancel", "Unfriend"), dialogTexts)
        dialogClick(R.id.buttonCancel)
        // After Cancel, the friendship record must still be there: backing out writes nothing.
        assertNotNull(read("Friendship/uGina/uFrank"))

        profile.click(R.id.buttonUnfriend)
        dialogClick(R.id.buttonOK)
        waitFor("unfriended") { read("Friendship/uGina/uFrank") == null }
        // Both must hold: the profile controller is gone, and the list no longer shows Frank.
        waitFor("back on the list") { controllers().none { it is FriendProfileView } && "Frank" !in texts(list) }
    }

    @Test
    fun aFriendsProfileComesBackWithTheApp() {
        val list = openFriends()
        list.row("Frieda").performClick()
        idle()
        waitFor("the profile") { screen<FriendProfileView>().text(R.id.textViewFirstName) == "Frieda" }
        // The activity is torn down and rebuilt. The test passes only if the profile of the same
        // friend is shown again afterwards.
        controller.recreate()
        idle(1000)
        waitFor("the profile again") { screen<FriendProfileView>().text(R.id.textViewFirstName) == "Frieda" }
    }
}
