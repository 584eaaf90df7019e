/*
 * Opens the privacy and notification settings from the profile and checks that its five switches
 * load from the user's Settings node and are written back when the screen is left, either by
 * system back or by the on-screen back button. ids lists the switches in the same order as the
 * stored keys compared in the test, so position i in one matches position i in the other.
 */
package com.fensarix.fensarix.account

import android.widget.Switch
import com.fensarix.fensarix.R
import com.fensarix.fensarix.main.MainView
import com.fensarix.fensarix.prviacynotifications.PrviacyNotificationsView
import org.junit.Assert.assertEquals
import org.junit.Test

class PrivacyNotificationsTest : AccountTest() {

    private val ids = listOf(R.id.switchNotifyPartyInvite, R.id.switchNotifyFriendRequest, R.id.switchNotifyNightHeroInvite,
            R.id.switchPrivacyShowCheckIns, R.id.switchPrivacyShowUpcoming)

    private fun openSettings() {
        start("account", "gina@account.example")
        openProfile()
        click(R.id.buttonNotifyPrivacy)
        waitForTop(PrviacyNotificationsView::class.java)
        // The first switch is stored as on, so once it shows checked the loaded values have
        // arrived.
        waitFor("settings") { view<Switch>(R.id.switchNotifyPartyInvite).isChecked }
    }

    @Test
    fun loadsTheFiveSwitchesAndSavesOnBack() {
        openSettings()
        // Turning the second switch on and the fifth off changes the loaded
        // true,false,true,false,true into true,true,true,false,false, which is what the save must
        // write.
        assertEquals(listOf(true, false, true, false, true), ids.map { view<Switch>(it).isChecked })
        view<Switch>(R.id.switchNotifyFriendRequest).isChecked = true
        view<Switch>(R.id.switchPrivacyShowUpcoming).isChecked = false
        activity.onBackPressed()
        waitForTop(MainView::class.java)
        // Waiting on the one changed key ensures the save has reached the database before all five
        // keys are read.
        waitFor("saved") { read("User/uGina/Settings/NotifyFriendRequest") == true }
        assertEquals(listOf(true, true, true, false, false), listOf("NotifyEventInvite", "NotifyFriendRequest", "NotifyHeroInvite",
                "ShareCheckins", "ShareNextEvent").map { read("User/uGina/Settings/$it") })
    }

    @Test
    fun theOnScreenBackButtonSavesToo() {
        openSettings()
        // The fourth switch loads as off, so turning it on is a change the save must write.
        view<Switch>(R.id.switchPrivacyShowCheckIns).isChecked = true
        click(R.id.buttonBack)
        waitForTop(MainView::class.java)
        waitFor("saved") { read("User/uGina/Settings/ShareCheckins") == true }
    }
}
