/*
 * Holds the registration detail screen's state so it outlives the view detaching: region lists
 * from shared master data, the chosen homebase index, the genres as ids and display names, and the
 * portrait bitmap. The camera, genre picker and homebase dialog write their results into these
 * fields, and the view reads them back when it attaches. finishRegistration copies the region and
 * genre ids onto the user in registration and registers it off the main thread. It then uploads
 * the portrait and returns the root router to its root.
 */
package com.fensarix.fensarix.usersetup.detail

import android.graphics.Bitmap
import android.util.Log

import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.VerticalChangeHandler
import com.fensarix.fensarix.MVP.presenters.ProfileEditingPresenter
import com.fensarix.fensarix.PictureUploadHelper
import com.fensarix.fensarix.R
import com.fensarix.fensarix.domain.model.UserInRegistration
import com.fensarix.fensarix.domain.usecases.PictureUseCase
import com.fensarix.fensarix.domain.usecases.UserUseCase
import com.fensarix.fensarix.portraitcamera.PortraitCameraResultHandler
import com.fensarix.fensarix.portraitcamera.PortraitCameraView
import com.fensarix.fensarix.termsofservices.TermsOfServicesView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UserSetupDetailPresenter(private val userUseCase: UserUseCase, private val pictureUseCase: PictureUseCase) : ProfileEditingPresenter<UserSetupDetailView>(), UserSetupDetailContract.Presenter, PortraitCameraResultHandler {
    override val logTag = "[UserSetupDetailP]"
    private var regions: List<String> = emptyList()
    private var localizedRegions: List<String>? = null
    private var portraitBitmap: Bitmap? = null
    /**
     * -1 means no homebase has been chosen yet, and the view only shows a name for indexes of 0 or
     * more.
     */
    private var selectedRegion = -1
    private var selectedGenres: List<String>? = null
    /**
     * Ids are kept apart from the display names because registration stores the ids while the view
     * lists the names.
     */
    private var selectedGenreIds: List<Int>? = null

    /**
     * Throws if the use case holds no user in registration.
     */
    override fun getUser(): UserInRegistration = userUseCase.userInRegistration!!

    override fun getRegions() = regions

    override fun setRegions(regions: List<String>) {
        this.regions = regions
        // The localized list is rebuilt through the use case each time new regions arrive.
        this.localizedRegions = getLocalizedRegions(userUseCase)
    }

    override fun getLocalizedRegions(): List<String>? = localizedRegions

    override fun setLocalizedRegions(regions: List<String>?) {
        this.localizedRegions = regions
    }

    override fun getSelectedGenres() = selectedGenres

    override fun setSelectedGenres(selectedGenres: List<String>?) {
        this.selectedGenres = selectedGenres
    }

    override fun getSelectedRegion() = selectedRegion

    override fun setSelectedRegion(region: Int) { this.selectedRegion = region }

    /**
     * Null until a portrait has been taken.
     */
    override fun getPortraitBitmap(): Bitmap? = portraitBitmap

    /**
     * Loads on the io scheduler and delivers on the main thread. A failure is only logged, and the
     * region lists then keep their previous values.
     */
    override fun fetchSharedMasterData() {
        disposables.add(userUseCase.getSharedMasterData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ setRegions(it.Region) }, { Log.e(logTag, it.message ?: "") }))
    }

    override fun editPortrait() {
        // The presenter registers itself as the camera's result handler, so photoTaken receives
        // the captured bitmap.
        goForward(PortraitCameraView().apply { resultHandler = this@UserSetupDetailPresenter })
    }

    /**
     * Stored first so the view sees the new portrait when it is attached again.
     */
    override fun photoTaken(bitmap: Bitmap) {
        portraitBitmap = bitmap
    }

    override fun editMusicGenres() {
        showMusicGenresSelection(selectedGenreIds, userUseCase)
    }

    override fun didFinishMusicGenreSelectionWith(selection: List<Int>) {
        // toList copies the selection, so later changes to the caller's list leave the stored ids
        // as they are.
        selectedGenreIds = selection.toList()
        selectedGenres = userUseCase.getMusics(selection)
    }

    override fun showHombaseSelection(onSelect: (index: Int) -> Unit) {
        showHomebaseSelectionDialog(mainActivity, selectedRegion, userUseCase, onSelect)
    }
    override fun showTermsAndPrivacyPolicy() {
        // Throws if no view is attached. The terms screen slides in and out vertically on this
        // view's router.
        view!!.router.pushController(RouterTransaction.with(TermsOfServicesView())
                .pushChangeHandler(VerticalChangeHandler())
                .popChangeHandler(VerticalChangeHandler()))
    }

    /**
     * Relies on the checks in the view: the portrait, homebase index and genres must already be
     * set. The new user is registered, then the portrait uploaded, then the root flow goes on.
     */
    override fun finishRegistration() {
        val activity = mainActivity
        getUser().region = selectedRegion
        getUser().musicGenres = selectedGenreIds
        // The overlay is switched on here and off again on both the success and the failure paths.
        activity.activateOverlay(true, true)
        disposables.add(userUseCase.registerNewUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // The bitmap is force-unwrapped, so this relies on the view's portrait
                            // check. The callback runs whether or not the upload fails: an upload
                            // error is only logged and the flow still returns to the root.
                            PictureUploadHelper.uploadImage(activity, portraitBitmap!!, userUseCase, pictureUseCase) { error ->
                                if (error != null) Log.e(logTag, error.message ?: "")
                                activity.activateOverlay(false, false)
                                activity.rootRouter.popToRoot()
                            }
                        },
                        {
                            activity.activateOverlay(false, false)
                            // The view may have detached by the time this runs, so the toast is
                            // skipped in that case.
                            view?.showToast(String.format(activity.getString(R.string.usersetup_error_registration), it.message))
                        }
                )
        )
    }
}
