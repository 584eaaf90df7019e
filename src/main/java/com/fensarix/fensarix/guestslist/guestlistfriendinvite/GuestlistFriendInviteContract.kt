/*
 * Declares the view and presenter interfaces for this screen: the view reports friend-loading
 * results and toggles its add button; the presenter loads friends, tracks which friend pairs are
 * selected, and adds them.
 */
package com.fensarix.fensarix.guestslist.guestlistfriendinvite

import com.fensarix.fensarix.domain.model.Friend

interface GuestlistFriendInviteContract {
    interface View {
        fun enableAddButton(enable: Boolean)
        fun onLoadFriendsError()
        fun onLoadFriendsSuccess()
        fun onFabClicked()
    }

    interface Presenter {
        fun getFriends()
        fun toggleSelection(friend: Pair<Friend, String?>): Boolean
        fun isSelected(friend: Pair<Friend, String?>): Boolean
        fun addToGuestlist()
        fun getUserThumbnailReference(userId: String): Any
    }
}
