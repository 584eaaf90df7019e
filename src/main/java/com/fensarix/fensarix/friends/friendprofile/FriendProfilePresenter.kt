/*
 * Loads a friend's profile and handles unfriending them. fetchUser reads userId, fetches the user
 * off the main thread and passes it to userFetched. userFetched stores mCurrentUser, fills the
 * view and loads the portrait through Glide, either from a pending updated bitmap or from the
 * user's storage reference. unfriend shows a confirmation dialog. Its callback calls the use case,
 * then either pops the controller or hides the overlay and shows a toast.
 */
package com.fensarix.fensarix.friends.friendprofile

import android.content.Context
import android.graphics.Bitmap
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.widget.Toast

import com.bumptech.glide.signature.ObjectKey
import com.fensarix.fensarix.GlideApp
import com.fensarix.fensarix.MVP.BasePresenter
import com.fensarix.fensarix.FensaRixApp
import com.fensarix.fensarix.R
import com.fensarix.fensarix.dialog.ImageDialogFragment
import com.fensarix.fensarix.domain.model.User
import com.fensarix.fensarix.domain.usecases.FriendsUseCase
import com.fensarix.fensarix.domain.usecases.PictureUseCase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Date

import javax.inject.Inject

class FriendProfilePresenter @Inject constructor(private val friendsUseCase: FriendsUseCase, pictureUseCase: PictureUseCase) : BasePresenter<FriendProfileView>(), FriendProfileContract.Presenter {

    private val pictureUseCase: PictureUseCase

    lateinit var mCurrentUser: User
    lateinit override var userId: String
    private var mUpdatedProfilePicture: Bitmap? = null
    override val logTag = "[FriendProfilePresenter]"

    /**
     * Assigning a non-null bitmap recycles the previous one first. Assigning null only drops the
     * reference, so a bitmap already handed to Glide is not recycled.
     */
    override var updatedProfilePicture: Bitmap?
        get() = mUpdatedProfilePicture
        set(value) {
            if (value != null) {
                this.mUpdatedProfilePicture?.recycle()
            }
            mUpdatedProfilePicture = value
        }

    init {

        this.pictureUseCase = pictureUseCase
    }

    override fun fetchUser() {
        // Errors are only logged, so a failed fetch leaves the screen unfilled and mCurrentUser as
        // it was.
        disposables.add(friendsUseCase.getUser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { user: User ->
                            userFetched(user)
                        },
                        {e: Throwable ->
                            Log.e(logTag, e.message ?: e.toString())
                        }
                ))
    }

    override fun getMusicGenres(): List<String> {
        // Reads mCurrentUser, so it may only run after userFetched. A null genre list becomes an
        // empty one.
        return friendsUseCase.getMusics(mCurrentUser.musicGenres ?: emptyList())
    }

    private fun userFetched(user: User) {
        // Stored before the view callback, because the view's userFetched calls getMusicGenres,
        // which reads mCurrentUser.
        mCurrentUser = user

        this.view!!.userFetched(user)

        val portrait = this.view!!.getPortraitView()
        val storageRef = pictureUseCase.storageReference(user.iD)

        if (updatedProfilePicture != null) {
            // A fresh timestamp key makes Glide treat this load as new instead of reusing a cached
            // portrait. Because the key is stored app-wide, later loads from the storage reference
            // use the same key.
            FensaRixApp.glideSignature = ObjectKey(Date().time.toString())

            GlideApp.with(this.view!!.activity!!)
                    .load(updatedProfilePicture)
                    .signature(FensaRixApp.glideSignature)
                    .circleCrop()
                    .into(portrait)

            // The pending bitmap is consumed once, so the next fetch loads from storage again.
            updatedProfilePicture = null
        }
        else {
            GlideApp.with(this.view!!.activity!!)
                    .load(storageRef)
                    .circleCrop()
                    .signature(FensaRixApp.glideSignature)
                    .into(portrait)
        }
    }

    override fun unfriend() {
        val activity = this.view?.activity as AppCompatActivity
        val fragment = ImageDialogFragment()

        // The resource text is expected to hold a format placeholder, which is filled with the
        // friend's first name.
        fragment.message = mainActivity.getString(R.string.friendprofile_unfriend_dialog).format(mCurrentUser.firstName)
        fragment.title = mainActivity.getString(R.string.friendprofile_unfriend_dialog_title)
        fragment.okButtonText = mainActivity.getString(R.string.friendprofile_unfriend_dialog_confirm)
        fragment.destructiveOk = true

        // Runs only when the destructive OK is confirmed. It ends the friendship between the
        // signed-in user and userId and handles the result on the main thread.
        fragment.positivCallback = {
            mainActivity.activateOverlay(true, true)
            val user = friendsUseCase.getCurrentUser()
            disposables.add(
                    friendsUseCase.unfriend(user.iD, userId).observeOn(AndroidSchedulers.mainThread()).subscribe({
                        this.unfriended()
                    },{
                        this.errorUnfriended()
                    })
            )
        }

        fragment.cancelButtonText = mainActivity.getString(R.string.friendprofile_unfriend_dialog_cancel)

        fragment.show(activity.supportFragmentManager, "unfriendDialog")
    }

    fun unfriended() {
        router.popCurrentController()
    }

    fun errorUnfriended() {
        mainActivity.activateOverlay(false, true)
        Toast.makeText(mainActivity as Context, R.string.sheet_cancel, Toast.LENGTH_SHORT).show()
    }
}
