/*
 * Writes the general setup form into the use case's registration user and routes navigation
 * through the attached view's router. The setters do nothing while no such user exists.
 * fetchSharedMasterData loads gender values off the main thread, then fills the raw and display
 * lists, which stay null until it succeeds.
 */
package com.fensarix.fensarix.usersetup.general

import android.util.Log

import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.VerticalChangeHandler
import com.fensarix.fensarix.MVP.BasePresenter
import com.fensarix.fensarix.domain.model.UserInRegistration
import com.fensarix.fensarix.domain.usecases.UserUseCase
import com.fensarix.fensarix.termsofservices.TermsOfServicesView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Date

import javax.inject.Inject

class UserSetupGeneralPresenter  @Inject constructor(private val userUseCase: UserUseCase) : BasePresenter<UserSetupGeneralView>(), UserSetupGeneralContract.Presenter {

    override var genderTypes: List<String>? = null
    override var localizedGenderTypes: List<String>? = null

    /**
     * The non-null assertion throws if the use case holds no user in registration.
     */
    override val user: UserInRegistration
        get() = userUseCase.userInRegistration!!

    override fun setFirstName(name: String) {
        userUseCase.userInRegistration?.firstName = name
    }

    override fun setLastName(name: String) {
        userUseCase.userInRegistration?.lastName = name
    }

    override fun setDateOfBirth(date: Date) {
        userUseCase.userInRegistration?.dateOfBirth = date
    }


    override fun setGender(gender: Int) {
        userUseCase.userInRegistration?.gender = gender
    }

    override fun showTermsAndPrivacyPolicy() {
        // Needs an attached view; the terms screen slides in vertically on push and slides out on
        // pop.
        view!!.router.pushController(RouterTransaction.with(TermsOfServicesView())
                .pushChangeHandler(VerticalChangeHandler())
                .popChangeHandler(VerticalChangeHandler()))
    }

    override fun cancel() {
        // Logs the user out before popping, so the stack ends at its root controller.
        userUseCase.logoutUser()
        view!!.router.popToRoot()
    }

    override fun fetchSharedMasterData() {
        // The subscription is held in disposables; on failure the error is only logged and both
        // gender lists keep their previous values.
        disposables.add(userUseCase.getSharedMasterData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    genderTypes = data.Gender.toList()
                    val localizedGenders = mutableListOf<String>()
                    data.Gender.forEach { item ->
                        // Prefer a string resource named after the lowercased gender, else show it capitalized
                        val id = resources.getIdentifier(item.toLowerCase(), "string", mainActivity.applicationContext!!.packageName)
                        // getIdentifier yields 0 when no resource matches; for example, item
                        // "other" with no "other" string is shown as "Other".
                        if (id != 0) {
                            localizedGenders.add(resources.getString(id))
                        } else {
                            localizedGenders.add(item.capitalize())
                        }
                         // Assigned on every item, but always to the same list, so it ends with
                         // one entry per gender in source order.
                         localizedGenderTypes = localizedGenders
                    } }, { e -> Log.e("UserSetupPresenter", e.message ?: "")}))
    }
}
