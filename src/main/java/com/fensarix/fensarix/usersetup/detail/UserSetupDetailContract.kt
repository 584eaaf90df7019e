/*
 * Declares what the registration detail screen's view and presenter share. The view side is empty.
 * The presenter keeps region, genre and portrait state and launches the portrait, genre, homebase
 * and terms flows before finishing registration.
 */
package com.fensarix.fensarix.usersetup.detail

import android.graphics.Bitmap

import com.fensarix.fensarix.domain.model.UserInRegistration

interface UserSetupDetailContract {
    interface View {
    }
    interface Presenter {
        fun getUser(): UserInRegistration
        fun getRegions(): List<String>
        fun setRegions(regions: List<String>)
        fun getLocalizedRegions(): List<String>?
        fun setLocalizedRegions(regions: List<String>?)
        fun getSelectedGenres(): List<String>?
        fun setSelectedGenres(selectedGenres: List<String>?)
        /**
         * The selected region is an index into the region lists, and the presenter uses -1 for
         * none.
         */
        fun getSelectedRegion(): Int
        fun setSelectedRegion(region: Int)
        fun getPortraitBitmap(): Bitmap?
        fun fetchSharedMasterData()
        fun editPortrait()
        fun finishRegistration()
        fun showTermsAndPrivacyPolicy()
        /**
         * onSelect receives the index picked in the dialog.
         */
        fun showHombaseSelection(onSelect: (Int) -> Unit)
        fun editMusicGenres()
    }
}
