/*
 * Loads the current user on the io scheduler and hands the result to the attached view on the main
 * thread. It then loads that user's stored portrait into the view's ImageView with Glide, cropped
 * to a circle. start must have attached a view before fetchCurrentUser runs, because userFetched
 * dereferences it.
 */
package com.fensarix.fensarix.masterkey

import com.bumptech.glide.load.Key
import com.google.zxing.WriterException
import com.fensarix.fensarix.GlideApp
import com.fensarix.fensarix.MVP.BasePresenter
import com.fensarix.fensarix.FensaRixApp
import com.fensarix.fensarix.domain.model.User
import com.fensarix.fensarix.domain.usecases.PictureUseCase
import com.fensarix.fensarix.domain.usecases.UserUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class MasterKeyPresenter @Inject constructor(
        private val userUseCase: UserUseCase,
        private val pictureUseCase: PictureUseCase

) : BasePresenter<MasterKeyView>(), MasterKeyContract.Presenter {
    override fun fetchCurrentUser() {
        // The subscription is kept in BasePresenter's disposables. Errors are only printed.
        disposables.add(userUseCase.currentUser().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(::userFetched, {
                    println(it)
                }))
    }

    @Throws(WriterException::class)
    private fun userFetched(user: User) {
        view!!.setUser(user)
        val ref = pictureUseCase.storageReference(user.iD)
        // glideSignature becomes part of Glide's cache key, so a new signature makes Glide fetch
        // the portrait again instead of reusing a cached image.
        GlideApp.with(view!!.activity!!)
                .load(ref)
                .circleCrop()
                .signature(FensaRixApp.glideSignature as Key)
                .into(view!!.protraitView)
    }
}
