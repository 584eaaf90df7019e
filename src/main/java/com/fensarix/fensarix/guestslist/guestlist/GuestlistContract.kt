/*
 * Splits the guest list screen into two roles. The presenter handles user actions and looks up
 * pictures, friends and the guest limit. The view is pushed the event, the invitation list and the
 * maximum guest count.
 */
package com.fensarix.fensarix.guestslist.guestlist

import com.google.firebase.storage.StorageReference
import com.fensarix.fensarix.domain.model.Event
import com.fensarix.fensarix.domain.model.EventInvitation
import com.fensarix.fensarix.domain.model.Friend

interface GuestlistContract {
    interface View {
        fun updateView(event: Event)
        fun updateGuestlistItems(items: List<EventInvitation>)
        fun updateMaxGuests(max: Int)
    }

    interface Presenter {
        fun shareEvent()
        fun showScanner()
        fun showAddFriends()
        fun geteventPictureReference(eventId: String): StorageReference
        fun getGuestListMax(): Int
        fun getUserThumbnailReference(userId: String): StorageReference
        /**
         * Returns null when no friend matches, and GuestlistItem then shows the invitation's own
         * first name instead.
         */
        fun getFriend(friendId: String): Friend?
        fun removeGuestlistItem(position: Int)
        fun stopObserveGuestlist()
    }
}
