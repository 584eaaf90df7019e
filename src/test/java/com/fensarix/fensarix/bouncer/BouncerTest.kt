/*
 * Exercises the bouncer build on the bouncer fixture. The flows covered are the scanned and
 * clipboard logins, the login scanner's camera across pause and resume, and the download button.
 * After login come the scan tab's check-in list and dialog and the paper tab's guest list. Codes
 * are fed in through scan, and results are checked through the top controller, toasts, view
 * visibility and database paths read back. Private helpers find the last controller of a type,
 * walk its laid-out recycler rows and reach into the scanner's camera by reflection. The camera
 * permission is granted before every test so the scanners may open the camera.
 */
package com.fensarix.fensarix.bouncer

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.hardware.Camera
import android.net.Uri
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.bluelinelabs.conductor.Controller
import com.fensarix.fensarix.AppTest
import com.fensarix.fensarix.DateHelper
import com.fensarix.fensarix.R
import com.fensarix.fensarix.bouncer.paper.BouncerPaperView
import com.fensarix.fensarix.bouncer.scan.BouncerScanView
import com.fensarix.fensarix.bouncer.scan.CheckInAdapter
import com.fensarix.fensarix.bouncer.scan.CheckInDialogFragment
import com.fensarix.fensarix.bouncer.tab.BouncerTabView
import com.fensarix.fensarix.dialog.TextSelectionBottomSheetDialogFragment
import com.fensarix.fensarix.login.LoginView
import com.fensarix.fensarix.scannerbase.ScannerBaseView
import com.fensarix.fensarix.scannerbase.camera.CameraSource
import com.fensarix.fensarix.scannerwithcallback.ScannerWithCallbackView
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowCamera
import java.util.Date

/**
 * The bouncer's jobs from the app's start on data/bouncer.json: the bouncer Door Man of the cluster
 * cBar, whose running event evNow has check-ins of Anna (Night Hero) and Dora (declined), the
 * invitation of Igor and a paper list. Codes arrive as the camera's detector hands them on.
 */
class BouncerTest : AppTest() {

    /**
     * Scanned values and the running event's check-in path, shared by the tests below.
     */
    companion object {
        const val LOGIN_CODE = "1:zsXF2MfLxJDuxcXYh50=" // doorman:Door-7
        const val WRONG_PASSWORD_CODE = "1:zsXF2MfLxJDd2MXEzQ==" // doorman:wrong
        const val NORA = "305D0754-7BC3-4C21-9602-17CD58B87FA8" // Night Hero of cBar
        const val IGOR = "847AC530-1724-4E4F-98E9-4473D1F8CF91" // invited to evNow
        const val PAUL = "4BB15050-7357-49A4-AF59-1C442B13FA25" // not on the list
        /**
         * Check-ins are keyed by user id under this path, as the admit, decline and refusal tests
         * read them back.
         */
        const val CHECKINS = "CheckIn/Berlin/evNow/CheckIns"
    }

    @Before
    fun grantCamera() {
        // Granted on the application's shadow so the scanners can open the camera without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    @Test
    fun bouncerLogsInByScanningTheLoginCode() {
        start("bouncer")
        click(R.id.bouncerScan_button)
        // The login scanner hands the code to the login presenter, which parses it and has the
        // view sign in.
        scan(LOGIN_CODE)
        waitFor("the bouncer's tabs") { top is BouncerTabView }
        assertEquals("uDoor", FirebaseAuth.getInstance().currentUser!!.uid)
    }

    @Test
    fun theLoginScannersCameraRunsAgainWhenTheAppComesBack() {
        // Registers a back-facing camera with the camera shadow so the scanner has one to open.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        start("bouncer")
        click(R.id.bouncerScan_button)
        val scanner = find<ScannerWithCallbackView>()
        // The preview's first child is its surface; the fake holder's callbacks are fired by hand
        // to simulate the surface appearing and going.
        val surface = inside<ViewGroup>(scanner, R.id.scanner_cameraSourcePreview).getChildAt(0) as SurfaceView
        val holder = shadowOf(surface).fakeSurfaceHolder
        holder.callbacks.forEach { it.surfaceCreated(holder) }
        assertTrue(shadowOf(camera(scanner)!!).isPreviewing)
        // in the background the window's surface goes; it comes back with the app
        controller.pause().stop()
        holder.callbacks.forEach { it.surfaceDestroyed(holder) }
        assertNull(camera(scanner))
        controller.start().resume()
        holder.callbacks.forEach { it.surfaceCreated(holder) }
        // Pending work is run before checking that the preview restarted on the recreated surface.
        idle()
        assertTrue(shadowOf(camera(scanner)!!).isPreviewing)
    }

    @Test
    fun onAnEmulatorTheLoginCodeIsPickedFromTheClipboard() {
        // A generic fingerprint marks the device as an emulator, where the scan button offers
        // clipboard text in a selection sheet instead of the camera.
        ShadowBuild.setFingerprint("generic/sdk/generic")
        start("bouncer")
        (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("code", LOGIN_CODE))
        click(R.id.bouncerScan_button)
        // Exactly one selection sheet must be showing; single throws otherwise.
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<TextSelectionBottomSheetDialogFragment>().single()
        buttons(sheet.dialog!!.window!!.decorView).first { it.text == LOGIN_CODE }.performClick()
        waitFor("the bouncer's tabs") { top is BouncerTabView }
    }

    @Test
    fun aCodeThatIsNoLoginCodeFailsAndStaysOnLogin() {
        start("bouncer")
        click(R.id.bouncerScan_button)
        scan(NORA)
        // This toast is checked at once, with no wait, since a code that is no login code fails in
        // the presenter without a network call.
        assertEquals("Login failed: This is not a bouncer login code.", toast)
        assertTrue(top is LoginView)
    }

    @Test
    fun aWrongPasswordFailsAndStaysOnLogin() {
        start("bouncer")
        click(R.id.bouncerScan_button)
        scan(WRONG_PASSWORD_CODE)
        // A well-formed login code with a wrong password goes to the sign-in service, so the
        // failure arrives later and only its prefix is checked.
        waitFor("the failure") { toast?.startsWith("Login failed") == true }
        assertTrue(top is LoginView)
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun downloadAppOpensTheStorePageOrElseTheWebPage() {
        start("bouncer")
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.fensarix.bouncer"))
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.fensarix.bouncer"))
        // With activity checks on, starting an intent that nothing resolves throws, so the button
        // must choose an intent some app handles.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        // At first only a browser resolves the web intent, so that one opens; once a store app
        // resolves the market intent, the button prefers it.
        shadowOf(activity.packageManager).addResolveInfoForIntent(web, resolveInfo("browser"))
        click(R.id.downloadApp_button)
        assertEquals(web.data, shadowOf(activity).nextStartedActivity.data)

        shadowOf(activity.packageManager).addResolveInfoForIntent(market, resolveInfo("store"))
        click(R.id.downloadApp_button)
        assertEquals(market.data, shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun scanButtonTurnsTheCameraOnAndOffAndPaperTurnsItOff() {
        startAsBouncer()
        val scanView = find<BouncerScanView>()
        click(R.id.scan_button)
        // Each click on the scan button flips the camera; opening the paper tab must also turn an
        // active camera off.
        assertTrue(cameraShown(scanView))
        click(R.id.scan_button)
        assertFalse(cameraShown(scanView))

        click(R.id.scan_button)
        click(R.id.navigationitem_paper)
        assertFalse(cameraShown(scanView))
    }

    @Test
    fun checkInListShowsTheRunningEventsGuestsAndSearchesByName() {
        startAsBouncer()
        val scanView = find<BouncerScanView>()
        // Only the running event's check-ins are listed, in this order.
        waitFor("the check-ins of the running event") { names(scanView) == listOf("Anna Alt", "Dora Durst") }

        val anna = row(scanView, "Anna Alt")
        // The expected time goes through the same date helper, so it follows the test machine's
        // locale and time zone.
        assertEquals(DateHelper.getShortDate(Date(1700000000000)), anna.findViewById<TextView>(R.id.textViewCheckInTime).text.toString())
        assertEquals(View.VISIBLE, anna.findViewById<View>(R.id.frameLayoutNightHero).visibility)
        // The rejection block stays hidden for an admitted guest, while the declined guest's row
        // shows the stored reason.
        assertEquals(View.GONE, anna.findViewById<View>(R.id.constraintLaoyoutRejection).visibility)
        val dora = row(scanView, "Dora Durst")
        assertEquals("Too drunk", dora.findViewById<TextView>(R.id.textViewDeclineReason).text.toString())
        assertEquals(View.GONE, dora.findViewById<View>(R.id.frameLayoutNightHero).visibility)

        // The lowercase query keeps the row whose name begins with an uppercase D, so matching
        // ignores case.
        inside<EditText>(scanView, R.id.editTextSearch).setText("do")
        waitFor("the search") { names(scanView) == listOf("Dora Durst") }
    }

    @Test
    fun admittingAnInvitedGuestWritesTheCheckInAndAcceptsTheInvitation() {
        startAsBouncer()
        click(R.id.scan_button)
        scan(IGOR)
        // An invitee's dialog shows the guest label.
        assertEquals(View.VISIBLE, checkInDialog().findViewById<View>(R.id.textViewGuest).visibility)

        checkInDialog().findViewById<View>(R.id.acceptButton).performClick()
        idle()
        // The check-in is stored under the guest's user id with the name and no decline reason,
        // and accepting also marks the invitation accepted.
        val checkIn = read("$CHECKINS/uIgor") as Map<*, *>
        assertEquals("Igor Invited", checkIn["Name"])
        assertNull(checkIn["DeclineReason"])
        assertNotNull(read("Invitation/Berlin/evNow/uIgor/Accepted"))
        assertScanningResumed()
        // listed reads the adapter, not the laid-out rows, because with the camera open the list
        // has room for only one row.
        waitFor("Igor in the list") { listed(find<BouncerScanView>()).contains("Igor Invited") }
    }

    @Test
    fun decliningANightHeroWritesTheReason() {
        startAsBouncer()
        click(R.id.scan_button)
        scan(NORA)
        // A Night Hero's dialog shows its Night Hero section.
        assertEquals(View.VISIBLE, checkInDialog().findViewById<View>(R.id.constraintLayoutNightHero).visibility)

        checkInDialog().findViewById<View>(R.id.buttonDecline).performClick()
        idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<TextSelectionBottomSheetDialogFragment>().single()
        // Declining opens a sheet of reasons; the chosen one is written into the check-in along
        // with the Night Hero flag.
        buttons(sheet.dialog!!.window!!.decorView).first { it.text == "Fake identity" }.performClick()
        idle()
        val checkIn = read("$CHECKINS/uNora") as Map<*, *>
        assertEquals("Fake identity", checkIn["DeclineReason"])
        assertEquals(true, checkIn["NightHero"])
        assertScanningResumed()
    }

    @Test
    fun aGuestNotOnTheListCannotBeAdmitted() {
        startAsBouncer()
        click(R.id.scan_button)
        scan(PAUL)
        assertEquals("Not on the guest list", checkInDialog().findViewById<TextView>(R.id.textViewError).text.toString())
        // A guest not on the list gets the error and no decline button; accepting then only closes
        // the dialog and writes nothing.
        assertEquals(View.GONE, checkInDialog().findViewById<View>(R.id.buttonDecline).visibility)

        checkInDialog().findViewById<View>(R.id.acceptButton).performClick()
        idle()
        assertNull(read("$CHECKINS/uPaul"))
        assertScanningResumed()
    }

    @Test
    fun aGuestAlreadyDeclinedShowsTheReason() {
        startAsBouncer()
        click(R.id.scan_button)
        // A key whose check-in was declined before shows the stored reason in the dialog's error
        // line.
        scan("mk-dora")
        assertEquals("Already declined: Too drunk", checkInDialog().findViewById<TextView>(R.id.textViewError).text.toString())
    }

    @Test
    fun anUnknownKeyShowsAnErrorAndScanningResumes() {
        startAsBouncer()
        click(R.id.scan_button)
        scan("YOUR_API_KEY")
        assertEquals("Unknown code.", toast)
        // An unknown code raises only a toast: no check-in dialog is added and scanning goes on.
        assertTrue(activity.supportFragmentManager.fragments.filterIsInstance<CheckInDialogFragment>().isEmpty())
        assertScanningResumed()
    }

    @Test
    fun paperListChecksGuestsInAndOut() {
        startAsBouncer()
        click(R.id.navigationitem_paper)
        val paper = find<BouncerPaperView>()
        waitFor("the open entries") { names(paper) == listOf("Jones", "Miller") }
        assertEquals("2", row(paper, "Miller").findViewById<TextView>(R.id.textView_checkIn).text.toString())

        // A tap on the check-in area adds one check-in under the entry.
        row(paper, "Jones").findViewById<View>(R.id.constraintLayout_checkIn).performClick()
        idle()
        assertEquals(1, (read("GuestList/evNow/Entries/eJones/CheckIns") as Map<*, *>).size)
        row(paper, "Miller").findViewById<View>(R.id.buttonCheckOut).performClick()
        idle()
        // Check-out removes check-ins from the entry, leaving only the key -c1.
        assertEquals(setOf("-c1"), (read("GuestList/evNow/Entries/eMiller/CheckIns") as Map<*, *>).keys)
    }

    @Test
    fun fullEntriesAreClosedAndSearchedByName() {
        startAsBouncer()
        click(R.id.navigationitem_paper)
        val paper = find<BouncerPaperView>()
        waitFor("the open entries") { names(paper) == listOf("Jones", "Miller") }
        inside<EditText>(paper, R.id.editTextSearch).setText("mil")
        waitFor("the search") { names(paper) == listOf("Miller") }
        // The search is cleared first so the closed list is checked unfiltered; the closed toggle
        // then shows the full entries.
        inside<EditText>(paper, R.id.editTextSearch).setText("")
        inside<View>(paper, R.id.buttonClosed).performClick()
        waitFor("the closed entries") { names(paper) == listOf("Smith") }

        // A closed entry still accepts a check-in from its row.
        row(paper, "Smith").findViewById<View>(R.id.constraintLayout_checkIn).performClick()
        idle()
        assertEquals(1, (read("GuestList/evNow/Entries/eSmith/CheckIns") as Map<*, *>).size)
    }

    @Test
    fun logoutFromTheScanTab() {
        startAsBouncer()
        inside<View>(find<BouncerScanView>(), R.id.buttonLogout).performClick()
        // Logging out signs the user out and returns to the login screen.
        waitFor("the login screen") { top is LoginView }
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun logoutFromThePaperTab() {
        startAsBouncer()
        click(R.id.navigationitem_paper)
        inside<View>(find<BouncerPaperView>(), R.id.buttonLogout).performClick()
        waitFor("the login screen") { top is LoginView }
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    private fun startAsBouncer() {
        // Signs in with the bouncer's e-mail and password through start, so the tab tests skip the
        // scanner login.
        start("bouncer", "doorman@bouncer.app.example", "Door-7")
        waitFor("the bouncer's tabs") { top is BouncerTabView }
    }

    private fun assertScanningResumed() {
        // Runs pending work, then requires the overlay lowered and the camera layout active again.
        idle()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.contraintLayoutOverlay).visibility)
        assertTrue(cameraShown(find()))
    }

    /** While scanning, the list lies below the camera and the scan button shows its cancel icon. */
    private fun cameraShown(scanView: BouncerScanView): Boolean {
        // Both the list's constraint and the button's icon must show the scanning state for this
        // to be true.
        val list = inside<View>(scanView, R.id.frameLayoutList).layoutParams as ConstraintLayout.LayoutParams
        // createdFromResId tells which drawable resource the button's image came from.
        val icon = shadowOf(view<android.widget.ImageView>(R.id.scan_button).drawable).createdFromResId
        return list.topToBottom == R.id.frameLayouCameraHost && icon == R.drawable.nh_bouncer_cancelscan
    }

    private fun checkInDialog(): View {
        // The fragment can be listed before its view exists, so the wait also requires the view.
        waitFor("the check-in dialog") { activity.supportFragmentManager.fragments.any { it is CheckInDialogFragment && it.view != null } }
        return activity.supportFragmentManager.fragments.filterIsInstance<CheckInDialogFragment>().single().view!!
    }


    /** The camera that the scanner's camera source holds open while its preview runs. */
    private fun camera(scanner: ScannerBaseView): Camera? {
        // Reads private fields by name, the scanner's camera source and then its camera; null
        // means no camera is open.
        val source = ScannerBaseView::class.java.getDeclaredField("mCameraSource").apply { isAccessible = true }.get(scanner)
        return CameraSource::class.java.getDeclaredField("camera").apply { isAccessible = true }.get(source) as Camera?
    }

    /**
     * Takes the last of the listed controllers of that type and throws if there is none.
     */
    private inline fun <reified T : Controller> find(): T = controllers().filterIsInstance<T>().last()

    private fun <T : View> inside(c: Controller, id: Int): T = c.view!!.findViewById(id)

    /**
     * Returns only the rows the recycler has laid out, not every item of its adapter.
     */
    private fun rows(c: Controller): List<View> = inside<RecyclerView>(c, R.id.recyclerView).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    private fun names(c: Controller) = rows(c).map { it.findViewById<TextView>(R.id.textViewName).text.toString() }

    /** The check-ins the list holds, shown or not (while scanning, the camera leaves room for one row). */
    private fun listed(c: Controller) = (inside<RecyclerView>(c, R.id.recyclerView).adapter as CheckInAdapter).let { a -> (0 until a.itemCount).map { a.getItem(it).name } }

    /**
     * first throws if no laid-out row shows that name.
     */
    private fun row(c: Controller, name: String) = rows(c).first { it.findViewById<TextView>(R.id.textViewName).text.toString() == name }

    /**
     * Depth-first walk that collects every Button in the view tree, in child order.
     */
    private fun buttons(root: View): List<Button> =
            if (root is android.view.ViewGroup) (0 until root.childCount).flatMap { buttons(root.getChildAt(it)) }
            else listOfNotNull(root as? Button)

    /**
     * A minimal resolve entry that ties the intent to the named package, which is enough for the
     * package manager shadow to resolve it.
     */
    private fun resolveInfo(app: String) = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = app; name = "$app.Main" } }

}
