/*
 * Walks the two-step registration. toStep1 creates a new address through the login form and lands
 * on the general step; fillStep1 enters names, gender and a birthday a given number of years back;
 * toStep2 confirms the accuracy dialog to reach the detail step. The tests check each step's
 * validation messages, going back and forth between steps, and that finishing writes the user node
 * and the portrait and leads to the verification screen. Camera permission is granted up front so
 * the portrait tests can open the camera.
 */
package com.fensarix.fensarix.account

import android.Manifest
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.fensarix.fensarix.R
import com.fensarix.fensarix.login.LoginView
import com.fensarix.fensarix.musicgenreselection.MusicGenreSelectionView
import com.fensarix.fensarix.portraitcamera.PortraitCameraView
import com.fensarix.fensarix.termsofservices.TermsOfServicesView
import com.fensarix.fensarix.usersetup.detail.UserSetupDetailView
import com.fensarix.fensarix.usersetup.general.UserSetupGeneralView
import com.fensarix.fensarix.verificationrequired.VerificationRequiredView
import com.google.android.flexbox.FlexboxLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

class RegistrationTest : AccountTest() {

    private fun toStep1() {
        start("account")
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        waitForTop(LoginView::class.java)
        clickAny(R.id.createAccount_button)
        type(R.id.email_editText, "lena@account.example")
        type(R.id.password_editText, "secret1")
        type(R.id.passwordRepeat_textView, "secret1")
        clickAny(R.id.login_button)
        waitForTop(UserSetupGeneralView::class.java)
    }

    private fun fillStep1(yearsOld: Int) {
        type(R.id.firstName_editText, "Lena")
        type(R.id.lastName_editText, "Lang")
        click(R.id.gender_textView)
        // Item 1 of the gender dialog shows as Female, yet the finished registration stores Gender
        // 0, so the dialog position and the stored code differ.
        choose(1)
        click(R.id.birthday_textView)
        val picker = dialog as DatePickerDialog
        // Setting January 1 of the current year minus yearsOld makes the age exactly yearsOld
        // whole years on any day: 20 passes, while 17 triggers the underage warning.
        picker.updateDate(Calendar.getInstance().get(Calendar.YEAR) - yearsOld, 0, 1)
        // Only the positive button hands the date to the screen; updateDate alone just changes the
        // picker.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun toStep2() {
        toStep1()
        fillStep1(20)
        click(R.id.next_button)
        // Next first shows the accuracy dialog, and only its OK continues to the detail step.
        dialogClick(R.id.buttonOK)
        waitForTop(UserSetupDetailView::class.java)
    }

    @Test
    fun step1TakesNamesBirthdayAndGender() {
        toStep1()
        fillStep1(20)
        assertEquals("Female", text(R.id.gender_textView))
        click(R.id.next_button)
        assertEquals(activity.getString(R.string.usersetupgeneralview_dialog_accuracy_title), dialogText(R.id.title_textView))
        dialogClick(R.id.buttonOK)
        waitForTop(UserSetupDetailView::class.java)
        click(R.id.buttonBack)
        waitForTop(UserSetupGeneralView::class.java)
        // Going back from the detail step must keep the gender chosen on step one.
        assertEquals("Female", text(R.id.gender_textView))
    }

    @Test
    fun step1RefusesAnUnderageBirthday() {
        toStep1()
        fillStep1(17)
        // The underage warning appears as soon as the date is confirmed, and the date is not kept,
        // so Next then reports the birthday as missing.
        assertEquals(activity.getString(R.string.dialog_usersetup_gender_underagewarning_message), dialogText(R.id.textViewMessage))
        dialogClick(R.id.buttonOK)
        click(R.id.next_button)
        assertEquals(activity.getString(R.string.view_usersetup_general_error_birthday_required), dialogText(R.id.textViewMessage))
        assertTrue(top is UserSetupGeneralView)
    }

    @Test
    fun step1ShowsTermsAndCancels() {
        toStep1()
        click(R.id.tosAndPrivacy_button)
        waitForTop(TermsOfServicesView::class.java)
        activity.onBackPressed()
        waitForTop(UserSetupGeneralView::class.java)
        click(R.id.buttonBack)
        waitForTop(LoginView::class.java)
        // Leaving step one returns to the login screen with no user signed in.
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun step2RegistersTheUserAndUploadsThePortrait() {
        toStep2()
        click(R.id.portrait_imageView)
        waitForTop(PortraitCameraView::class.java)
        click(R.id.buttonTakePhoto)
        animate()
        click(R.id.buttonConfirm)
        // Confirming the photo returns to the detail step, not to the profile.
        waitForTop(UserSetupDetailView::class.java)
        waitFor("portrait") { view<ImageView>(R.id.portrait_imageView).drawable != null }

        click(R.id.homebase_textView)
        choose(3)
        // Region index 3 shows as Cologne and is later saved as Region 3.
        assertEquals("Cologne", text(R.id.homebase_textView))

        click(R.id.musicstyles_textView)
        waitForTop(MusicGenreSelectionView::class.java)
        // Child 1 of the genre tags is Techno; it becomes the only chip on the detail step and is
        // saved as MusicGenres 1.
        view<FlexboxLayout>(R.id.musicGenres_flexboxLayout).getChildAt(1).performClick()
        click(R.id.done_button)
        waitForTop(UserSetupDetailView::class.java)
        assertEquals("Techno", (view<FlexboxLayout>(R.id.musicGenres_flexboxLayout).getChildAt(0) as TextView).text)

        // The terms checkbox is set directly instead of clicked before Next finishes the
        // registration.
        view<CheckBox>(R.id.acceptTerms_checkBox).isChecked = true
        click(R.id.next_button)
        waitForTop(VerificationRequiredView::class.java)
        // The new user's uid is not known in advance, so the node is read under the uid of the
        // current user.
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val user = read("User/$uid") as Map<*, *>
        // All saved fields are compared as one list, so a failure shows every field at once.
        assertEquals(listOf("Lena", "Lang", 3L, 0L, listOf(1L), "lena@account.example"),
                listOf(user["FirstName"], user["LastName"], user["Region"], user["Gender"], user["MusicGenres"], user["Email"]))
        assertTrue(FirebaseStorage.getInstance().reference.child("images/users/$uid.jpg").getBytes(Long.MAX_VALUE).isSuccessful)
    }

    @Test
    fun step2RefusesToFinishWithoutAPortrait() {
        toStep2()
        click(R.id.next_button)
        // Without a portrait, Next shows this message and the detail step stays on top.
        assertEquals(activity.getString(R.string.view_usersetup_detail_error_portrait_required), dialogText(R.id.textViewMessage))
        assertTrue(top is UserSetupDetailView)
    }
}
