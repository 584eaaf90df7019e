package com.fensarix.fensarix.usersetup.detail

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.fensarix.fensarix.MVP.BaseMvpPresenter
import com.fensarix.fensarix.Screens
import com.fensarix.fensarix.domain.model.UserInRegistration
import com.fensarix.fensarix.domain.usecases.PictureUseCase
import com.fensarix.fensarix.domain.usecases.UserUseCase

import io.reactivex.Single.just
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UserSetupDetailPresenter(private val userUseCase: UserUseCase, private val pictureUseCase: PictureUseCase) : BaseMvpPresenter<UserSetupDetailContract.View>(), UserSetupDetailContract.Presenter {
    private var regions: List<String> = emptyList()
    private var localizedRegions: List<String>? = null
    private var portraitImageBytes: ByteArray? = null
    /**
     * -1 means nothing chosen; the ids and localized lists share indices.
     */
    private var selectedRegion = -1
    private var selectedGenres: List<String>? = null

    override fun getUser(): UserInRegistration = userUseCase.user

    override fun getRegions() = regions

    override fun setRegions(regions: List<String>) {
        this.regions = regions
        // Localized names are built in the same order as the ids, so one index serves both lists.
        this.localizedRegions = regions.map { userUseCase.localizeId("region", it) }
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

    override fun getPortraitBitmap(): Bitmap? {
        // Decoded again on every call; null until a picture has been read.
        return portraitImageBytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
    }

    override fun fetchSharedMasterData() {
        view?.showProgress()
        userUseCase.fetchRegionData()
                .flatMap { userUseCase.localizeData(it)}
                .map { it.map { it.id} }
                .flatMap { setRegions(it)
                    just(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ this.view?.hideProgress() }, {this.view?.handleError(it) })
    }

    override fun editPortrait() {
        view?.editPortrait(mediaUri = pictureUseCase.mediaUri, onResult = {
            uri -> pictureUseCase.readPicture(uri).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    photoBytes ->
                                    portraitImageBytes = photoBytes
                                    // The bytes are stored first so the view sees the new portrait
                                    // when it redraws.
                                    view?.update() },
                                {
                                    error ->
                                    view?.handleError(error) }) },
                onCancel = { }
        )
    }

    override fun editMusicGenres() {
        view?.goToScreen(screen = Screens.USERSETUP_MUSICGENRES)
    }

    override fun showHombaseSelection(onSelect: (index: Int) -> Unit) {
        // Throws if called before the region data has loaded, because the localized list is still
        // null.
        view?.showHombaseSelection(selected = selectedRegion, options = localizedRegions!!, onSelect = { onSelect(it) })
    }
    override fun showTermsAndPrivacyPolicy() {
        view?.showTos()
    }
    override fun finishRegistration() {
        view?.showProgress()
        // Relies on the checks in the view: the portrait, homebase index and genres must already
        // be set, or this throws.
        userUseCase.uploadProfilePic(portraitImageBytes!!)
                .flatMap {
                    url ->
                    userUseCase.registerUser(url = url, homebase = regions[selectedRegion], musicGenres = selectedGenres!!)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            view?.hideProgress()
                        },
                        {
                            view?.hideProgress()
                            view?.handleError(it)
                        }
                )
    }
}
