/*
 * Runs the password change on the io scheduler and handles its result on the main thread. The
 * blocking overlay goes up before the call and comes down in both outcomes; on failure the screen
 * stays open and shows the error.
 */
package com.fensarix.fensarix.changepassword

import com.fensarix.fensarix.MVP.BasePresenter
import com.fensarix.fensarix.R
import com.fensarix.fensarix.domain.usecases.UserUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Re-authenticates with the old password and sets the new one; the screen closes on success.
 */
class ChangePasswordPresenter @Inject constructor(private val userUseCase: UserUseCase) : BasePresenter<ChangePasswordView>(), ChangePasswordContract.Presenter {

    override val logTag = "[ChangePasswordP]"

    override fun submitNewPassword(oldPassword: String, newPassword: String) {
        mainActivity.activateOverlay(true, true)
        disposables.add(userUseCase.changePassword(oldPassword, newPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mainActivity.activateOverlay(false, false)
                    view?.showToast(R.string.changepassword_success)
                    goBack()
                }, { e ->
                    mainActivity.activateOverlay(false, false)
                    // The error's message is put into the string resource; a null message shows as
                    // the text null.
                    view?.showToast(String.format(mainActivity.getString(R.string.changepassword_error), e.message))
                }))
    }
}
