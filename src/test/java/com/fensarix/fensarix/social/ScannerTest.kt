package com.fensarix.fensarix.social

import com.fensarix.fensarix.R
import com.fensarix.fensarix.friends.friendslist.FriendsView
import com.fensarix.fensarix.scanner.ScannerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Scans three codes that must each be refused with a message and an OK button, checks that the
 * scanner stays open after each, and checks that no friend request is queued.
 */
class ScannerTest : SocialTest() {

    /** One's own key, a friend's and an unknown code are refused each with a message; scanning goes on. */
    @Test
    fun refusesOwnFriendsAndUnknownCodes() {
        startAsGina()
        openTab(R.id.navigation_friends)
        screen<FriendsView>().click(R.id.constraintLayoutKey)
        screen<ScannerView>()
        // Each pair is a scanned code and the one message its dialog must show.
        for ((code, message) in listOf("mk-gina" to "This is your own code.", "mk-frank" to "Frank is already your friend.",
                "no-such-key" to "This code belongs to nobody on FensaRix.")) {
            scan(code)
            assertEquals(listOf(message, "OK"), dialogTexts)
            answer(positive = true)
            // After OK, the scanner must still be attached, ready for the next code.
            assertTrue(screen<ScannerView>().isAttached)
        }
        // Refusing Frank's code must not queue a request for him.
        assertNull(read("MessageQueue/uFrank"))
    }
}
