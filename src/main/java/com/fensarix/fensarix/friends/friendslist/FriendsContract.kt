/*
 * Splits the friends screen into a Presenter, which handles navigation, sharing, scanning and
 * thumbnail lookup, and a View, which is given an observable FirebaseUI snapshot array of friends
 * to show.
 */
package com.fensarix.fensarix.friends.friendslist

import com.firebase.ui.database.ObservableSnapshotArray
import com.google.firebase.storage.StorageReference
import com.fensarix.fensarix.domain.model.Friend

interface FriendsContract {
    interface Presenter {
        fun showFriendProfile(friend: Friend)
        fun showContacts()
        fun shareInvitation()
        fun getUserThumbnailReference(userId: String): StorageReference
        fun startScanner()
    }

    interface View {
        fun connectRecycleView(options: ObservableSnapshotArray<Friend>)
    }
}
