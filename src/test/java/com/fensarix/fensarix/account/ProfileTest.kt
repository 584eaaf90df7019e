/*
 * Checks the profile tab of a signed-in guest and the screens it opens: the shown fields and genre
 * chips, a refresh after a data change, editing homebase, genres and portrait, logout, change
 * password, the terms, and the missing password section for a Facebook user. chips() reads a
 * FlexboxLayout's children in order, so the on-screen order of genres is part of every comparison.
 * Each edit is checked both in the database through read() and back on the profile.
 */
package com.fensarix.fensarix.account

import android.Manifest
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fensarix.fensarix.R
import com.fensarix.fensarix.changepassword.ChangePasswordView
import com.fensarix.fensarix.login.LoginView
import com.fensarix.fensarix.main.MainView
import com.fensarix.fensarix.musicgenreselection.MusicGenreSelectionView
import com.fensarix.fensarix.portraitcamera.PortraitCameraView
import com.fensarix.fensarix.prviacynotifications.PrviacyNotificationsView
import com.fensarix.fensarix.termsofservices.TermsOfServicesView
import com.google.android.flexbox.FlexboxLayout
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.storage.FirebaseStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ProfileTest : AccountTest() {

    /**
     * Every child must be a TextView or the cast throws; an empty layout gives an empty list.
     */
    private fun chips(id: Int) = view<FlexboxLayout>(id).let { f -> (0 until f.childCount).map { (f.getChildAt(it) as TextView).text.toString() } }

    @Test
    fun showsTheSignedInGuestsProfile() {
        start("account", "gina@account.example")
        openProfile()
        assertEquals("Gina", text(R.id.textViewFirstName))
        assertEquals("Gast", text(R.id.textViewLastName))
        assertEquals("Club Nord", text(R.id.textViewNightHeroAt))
        assertEquals(listOf("House", "Hip-Hop"), chips(R.id.flexboxLayout))
        assertEquals("3", text(R.id.textViewFriends))
        assertEquals("7", text(R.id.textViewCheckIns))
        assertEquals("Hamburg", text(R.id.textViewPartybase))
        // The change-password section is shown for an email account; compare the Facebook case at
        // the end.
        assertTrue(view<View>(R.id.changePassword_constraintLayout).isShown)
    }

    @Test
    fun aChangeOfTheUserRefreshesTheProfileAlsoAfterAnotherScreen() {
        start("account", "gina@account.example")
        openProfile()
        // the tabs are left for the privacy settings and attached again
        click(R.id.buttonNotifyPrivacy)
        waitForTop(PrviacyNotificationsView::class.java)
        click(R.id.buttonBack)
        waitForTop(MainView::class.java)
        // The write goes straight to the database, so the profile must pick up changes on its own
        // after being attached again.
        FirebaseDatabase.getInstance().getReference("User/uGina/FirstName").setValue("Gianna")
        waitFor("refreshed") { text(R.id.textViewFirstName) == "Gianna" }
    }

    @Test
    fun editHomebaseSavesTheChosenRegion() {
        start("account", "gina@account.example")
        openProfile()
        click(R.id.buttonEditHomebase)
        // Picking index 2 must store Region 2 and show Munich, so list position, stored number and
        // label all follow the same order.
        choose(2)
        waitFor("saved") { read("User/uGina/Region") == 2L }
        assertEquals(activity.getString(R.string.homebase_edit_complete), toast)
        waitFor("label") { text(R.id.textViewPartybase) == "Munich" }
    }

    @Test
    fun editGenresKeepsAtMostFive() {
        start("account", "gina@account.example")
        openProfile()
        click(R.id.buttonEditMusicGenres)
        waitForTop(MusicGenreSelectionView::class.java)
        val tags = view<FlexboxLayout>(R.id.musicGenres_flexboxLayout)
        // House and Hip-Hop are preselected: three more make five, a sixth is refused.
        for (i in listOf(4, 5, 6, 7)) tags.getChildAt(i).performClick()
        assertEquals(activity.getString(R.string.error_musicgenreselection_limit), toast)
        // The last accepted tag stays selected, while the refused one stays unselected.
        assertTrue(tags.getChildAt(6).isSelected)
        assertTrue(!tags.getChildAt(7).isSelected)
        click(R.id.done_button)
        waitFor("saved") { read("User/uGina/MusicGenres") == listOf(0L, 2L, 4L, 5L, 6L) }
        waitFor("chips") { top is MainView && chips(R.id.flexboxLayout) == listOf("House", "Hip-Hop", "Pop", "Rock", "Latin") }
    }

    @Test
    fun editPortraitUploadsTheTakenPicture() {
        start("account", "gina@account.example")
        // The camera permission is granted before the profile opens, so the portrait camera starts
        // without a prompt.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        openProfile()
        click(R.id.buttonEditPortrait)
        waitForTop(PortraitCameraView::class.java)
        click(R.id.buttonTakePhoto)
        // Taking the photo ends in an animation, and animate() lets it and its end actions run
        // before Confirm is clicked.
        animate()
        click(R.id.buttonConfirm)
        waitFor("back on the profile") { top is MainView }
        val picture = FirebaseStorage.getInstance().reference.child("images/users/uGina.jpg")
        // Downloading the full picture with no size limit shows that the upload finished; the
        // thumbnail is expected under its own path next to it.
        waitFor("uploaded") { picture.getBytes(Long.MAX_VALUE).isSuccessful }
        assertTrue(FirebaseStorage.getInstance().reference.child("images/users/thumbnails/uGina.jpg").getBytes(Long.MAX_VALUE).isSuccessful)
        // The portrait only counts as shown once the image view holds a drawable.
        waitFor("shown") { view<ImageView>(R.id.imageViewPortrait).drawable != null }
    }

    @Test
    fun logoutReturnsToTheLogin() {
        start("account", "gina@account.example")
        openProfile()
        click(R.id.buttonLogout)
        waitForTop(LoginView::class.java)
        // Logging out must also clear the Firebase session, not just change the screen.
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun opensChangePasswordAndTerms() {
        start("account", "gina@account.example")
        openProfile()
        click(R.id.buttonChangePassword)
        waitForTop(ChangePasswordView::class.java)
        activity.onBackPressed()
        waitForTop(MainView::class.java)
        click(R.id.buttonTOS)
        waitForTop(TermsOfServicesView::class.java)
        // the terms are the HTML asset, shown as text
        assertTrue(text(R.id.termsContent_textView).startsWith("FensaRix terms of service"))
        click(R.id.buttonBack)
        waitForTop(MainView::class.java)
    }

    @Test
    fun facebookUserHasNoChangePassword() {
        // The account data is loaded before signing in, so the Facebook credential finds its user
        // when start() then opens the app on that session without an address.
        useData("account")
        assertTrue(FirebaseAuth.getInstance().signInWithCredential(FacebookAuthProvider.getCredential("fb-fred")).isSuccessful)
        start("account")
        openProfile()
        assertEquals("Fred", text(R.id.textViewFirstName))
        // views() also returns hidden copies, so none of them may be shown.
        assertTrue(views<View>(activity.window.decorView, R.id.changePassword_constraintLayout).none { it.isShown })
    }
}
