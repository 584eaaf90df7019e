/*
 * Runs the friends tab. started() hands the view a live friends collection for the current user,
 * taken from friendsUseCase. The other methods either push a screen or build a share link. The
 * share flow drives MainActivity's overlay and its share chooser.
 */
package com.fensarix.fensarix.friends.friendslist

import android.os.Bundle
import com.fensarix.fensarix.ActivityResultType
import com.fensarix.fensarix.MVP.BasePresenter
import com.fensarix.fensarix.R
import com.fensarix.fensarix.contacts.ContactsView
import com.fensarix.fensarix.domain.model.Friend
import com.fensarix.fensarix.domain.usecases.DeepLinkUseCase
import com.fensarix.fensarix.domain.usecases.FriendsUseCase
import com.fensarix.fensarix.domain.usecases.PictureUseCase
import com.fensarix.fensarix.domain.usecases.UserUseCase
import com.fensarix.fensarix.friends.friendprofile.FriendProfileView
import com.fensarix.fensarix.scanner.ScannerView
import com.google.firebase.storage.StorageReference
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * Presenter of the friends tab: the live friends list and its header's actions.
 */
class FriendsPresenter @Inject constructor(
        private val userUseCase: UserUseCase,
        private val pictureUseCase: PictureUseCase,
        private val friendsUseCase: FriendsUseCase,
        private val deepLinkUseCase: DeepLinkUseCase
) : BasePresenter<FriendsView>(), FriendsContract.Presenter {

    override val logTag = "[FriendsPresenter]"

    override fun started() {
        // The view binds the observable collection to its list itself, so no subscription is kept
        // here or added to disposables.
        view?.connectRecycleView(friendsUseCase.getObservableFriendsArray(userUseCase.getCurrentUserId()))
    }

    override fun showFriendProfile(friend: Friend) {
        // Only the friend's ID is passed, under the "friendId" key, not the Friend object.
        pushView(FriendProfileView(Bundle().apply { putString("friendId", friend.ID) }))
    }

    override fun showContacts() {
        pushView(ContactsView())
    }

    override fun startScanner() {
        pushView(ScannerView())
    }

    /**
     * MainActivity turns the overlay off when the share chooser returns.
     */
    override fun shareInvitation() {
        // The overlay covers the screen while the link is created. It is switched off here only in
        // the error branch.
        mainActivity.activateOverlay(true, true)
        disposables.add(deepLinkUseCase.createShareFriendshipLink()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ uri ->
                    mainActivity.showShareAction(resources.getString(R.string.social_share),
                            resources.getString(R.string.friends_share_text) + " " + uri, null, ActivityResultType.ShareFriendship)
                }, {
                    mainActivity.activateOverlay(false, false)
                    // Any failure shows the generic guest list error string.
                    view?.showToast(R.string.guestlist_error)
                }))
    }

    override fun getUserThumbnailReference(userId: String): StorageReference = pictureUseCase.userThumbnailReference(userId)
}
