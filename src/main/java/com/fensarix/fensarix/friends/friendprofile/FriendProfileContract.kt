/*
 * Declares how the friend profile view and its presenter talk to each other: the view exposes its
 * portrait and receives a fetched user.
 */
package com.fensarix.fensarix.friends.friendprofile

import android.graphics.Bitmap
import android.widget.ImageView
import com.fensarix.fensarix.domain.model.User

interface FriendProfileContract {
    interface View {
        fun getPortraitView(): ImageView
        fun userFetched(user: User)
    }

    interface Presenter {
        fun getMusicGenres(): List<String>
        var updatedProfilePicture: Bitmap?
        var userId: String
        fun unfriend()
        fun fetchUser()
    }
}
