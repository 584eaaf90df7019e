/*
 * Backs the user's own profile tab. fetchCurrentUser() loads the user off the main thread, and
 * userFetched() stores it in mCurrentUser, fills the view and loads the portrait. The genre,
 * region and editor methods read mCurrentUser, so a call before the first fetch throws on the
 * lateinit. Screens open on MainActivity's root router with horizontal transitions. photoTaken()
 * receives the camera's portrait, renews the app-wide Glide signature and keeps the bitmap for the
 * next fill. A genre change saves and then fetches the user again.
 */
package com.fensarix.fensarix.profile

import android.graphics.Bitmap
import android.util.Log
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler
import com.bumptech.glide.signature.ObjectKey
import com.fensarix.fensarix.FensaRixApp
import com.fensarix.fensarix.GlideApp
import com.fensarix.fensarix.MVP.BaseView
import com.fensarix.fensarix.MVP.presenters.ProfileEditingPresenter
import com.fensarix.fensarix.changepassword.ChangePasswordView
import com.fensarix.fensarix.domain.model.User
import com.fensarix.fensarix.domain.usecases.AppStateUseCase
import com.fensarix.fensarix.domain.usecases.DebugInfoUseCase
import com.fensarix.fensarix.domain.usecases.PictureUseCase
import com.fensarix.fensarix.domain.usecases.UserUseCase
import com.fensarix.fensarix.portraitcamera.PortraitCameraResultHandler
import com.fensarix.fensarix.portraitcamera.PortraitCameraView
import com.fensarix.fensarix.prviacynotifications.PrviacyNotificationsView
import com.fensarix.fensarix.termsofservices.TermsOfServicesView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date
import javax.inject.Inject

/**
 * The own profile tab: shows the current user and opens the settings, password, terms, portrait,
 * homebase and genre editors.
 */
class ProfilePresenter @Inject constructor(val userUseCase: UserUseCase, private val pictureUseCase: PictureUseCase, private val debugInfoUseCase: DebugInfoUseCase, private val appStateUseCase: AppStateUseCase) : ProfileEditingPresenter<ProfileView>(), ProfileContract.Presenter, PortraitCameraResultHandler {

    override val logTag = "[ProfilePresenter]"

    lateinit var mCurrentUser: User
    /**
     * Region label set through setRegionString. While it is null, getRegionString falls back to
     * the partybase name of the user's region.
     */
    private var mRegionString: String? = null
    /**
     * Owned here: replacing it with a new bitmap recycles the old one.
     */
    private var mUpdatedProfilePicture: Bitmap? = null

    override fun fetchCurrentUser() {
        disposables.add(userUseCase.currentUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ user -> userFetched(user) }, { e -> Log.e(logTag, e.message ?: "") }))
    }

    private fun userFetched(user: User) {
        // Stored first: the view reads the genres and the region back while it fills in.
        mCurrentUser = user
        // Without an attached view the user is still stored, but nothing is drawn.
        val view = this.view ?: return
        view.userFetched(user)

        // A portrait just taken is shown while this screen lives, as its upload may still run
        // when the screen fetches the user again; its new signature loads the stored one afresh
        // elsewhere.
        val picture = getUpdatedProfilePicture()
        if (picture != null) {
            // view.activity must be non-null at this point, or the !! throws.
            GlideApp.with(view.activity!!).load(picture).signature(FensaRixApp.glideSignature).circleCrop().into(view.getPortraitView())
        } else {
            GlideApp.with(view.activity!!).load(pictureUseCase.storageReference(user.iD)).circleCrop()
                    .signature(FensaRixApp.glideSignature).into(view.getPortraitView())
        }
        // The password option is hidden for Facebook users.
        view.setChangePasswordVisible(!userUseCase.isUserFacebookUser())
    }

    /**
     * A null genre list is treated as an empty one.
     */
    override fun getMusicGenres(): List<String> = userUseCase.getMusics(mCurrentUser.musicGenres ?: emptyList())

    override fun getRegionString(): String = mRegionString ?: userUseCase.getPartybase(mCurrentUser.region)

    override fun setRegionString(region: String) {
        mRegionString = region
    }

    override fun getUpdatedProfilePicture(): Bitmap? = mUpdatedProfilePicture

    override fun setUpdatedProfilePicture(bm: Bitmap?) {
        // The old bitmap is recycled only when a new one replaces it; passing null drops the
        // reference without recycling.
        if (bm != null) mUpdatedProfilePicture?.recycle()
        mUpdatedProfilePicture = bm
    }

    private fun pushOnRoot(view: BaseView) {
        // Pushing and popping both use a horizontal slide.
        mainActivity.rootRouter.pushController(RouterTransaction.with(view)
                .pushChangeHandler(HorizontalChangeHandler())
                .popChangeHandler(HorizontalChangeHandler()))
    }

    override fun showPrivacy() = pushOnRoot(PrviacyNotificationsView())

    override fun showTOS() = pushOnRoot(TermsOfServicesView())

    override fun showChangePassword() = pushOnRoot(ChangePasswordView())

    /**
     * The root flow logs out on the flag and shows the login.
     */
    override fun logout() {
        // The flag must be set before popToRoot, so that the root presenter's started() sees it.
        appStateUseCase.getAppState().shouldLogOut = true
        mainActivity.rootRouter.popToRoot()
    }

    override fun getDebugInfo(): String = debugInfoUseCase.getDebugInfo()

    override fun editHomebase() {
        // The handler gets this presenter and the user as fetched now, and compares each pick
        // against that user's region.
        showHomebaseSelectionDialog(mainActivity, mCurrentUser.region, userUseCase, ProfilePresenterEditHomebase(this, mCurrentUser))
    }

    override fun editMusicStyles() {
        showMusicGenresSelection(mCurrentUser.musicGenres, userUseCase)
    }

    override fun didFinishMusicGenreSelectionWith(selection: List<Int>) {
        // The list is copied before saving. On success the user is fetched again, so the view
        // shows the saved genres.
        disposables.add(userUseCase.setMusicGenres(selection.toList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ fetchCurrentUser() }, { e -> Log.e(logTag, e.message ?: "") }))
    }

    /**
     * The camera uploads the picture itself; this screen only shows it when it comes back.
     */
    override fun editPortrait() {
        // This presenter becomes the camera's result handler, which is how photoTaken() receives
        // the bitmap.
        pushOnRoot(PortraitCameraView().apply { resultHandler = this@ProfilePresenter })
    }

    override fun photoTaken(bitmap: Bitmap) {
        // A new key from the current time in milliseconds makes Glide treat any image loaded with
        // this signature as new, instead of serving it from its cache.
        FensaRixApp.glideSignature = ObjectKey(Date().time.toString())
        // Only kept for userFetched(), which then shows this bitmap instead of the stored picture;
        // nothing is drawn here.
        setUpdatedProfilePicture(bitmap)
    }
}
