/*
 * Sets out the two-way link between the profile screen and its presenter. The view receives the
 * fetched user and whether the change-password option is visible. In the other direction, it
 * forwards user actions to the presenter and asks it for display data such as genres, region and
 * the updated portrait.
 */
package com.fensarix.fensarix.profile

import android.graphics.Bitmap
import android.widget.ImageView
import com.google.firebase.FirebaseApiNotAvailableException
import com.fensarix.fensarix.domain.model.User

interface ProfileContract {

    interface View {
        fun setChangePasswordVisible (visible: Boolean)
        fun userFetched(user: User)
        fun getPortraitView(): ImageView
    }

    interface Presenter {
        fun showPrivacy()
        fun showTOS()
        fun showChangePassword()
        fun logout()
        @Throws(FirebaseApiNotAvailableException::class)
        fun getDebugInfo(): String
        fun fetchCurrentUser()
        fun editMusicStyles()
        fun editHomebase()
        fun editPortrait()
        fun getMusicGenres(): List<String>
        fun getRegionString(): String

        fun getUpdatedProfilePicture(): Bitmap?
        fun setUpdatedProfilePicture(bm: Bitmap?)
        fun setRegionString(region: String)
    }

}
