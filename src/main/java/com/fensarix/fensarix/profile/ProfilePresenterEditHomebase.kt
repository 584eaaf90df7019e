/*
 * Serves as the homebase picker's callback. ProfilePresenter creates it with the user as they were
 * at that moment. It compares the chosen region id with that user's region. When they differ, it
 * starts the save through the presenter's userUseCase. ProfilePresenterEditHomebaseAction handles
 * success and ProfilePresenterEditHomebaseError handles failure; both reach the presenter through
 * this object's presenter field.
 */
package com.fensarix.fensarix.profile

import com.fensarix.fensarix.domain.model.User
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Handler for the homebase picker; receives the chosen region id and saves it for currentUser.
 */
internal class ProfilePresenterEditHomebase(internal val presenter: ProfilePresenter, private val currentUser: User) : (Int) -> Unit {

    override fun invoke(selectedRegion: Int) {

        // Picking the region already set makes no request, so no toast appears.
        if(selectedRegion != currentUser.region){
            // Added to the presenter's disposables so the save can be cancelled with the screen;
            // the work runs on io and results arrive on the main thread.
            presenter.disposables.add(
                presenter.userUseCase.setHomebase(selectedRegion).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ProfilePresenterEditHomebaseAction(this),
                        ProfilePresenterEditHomebaseError(
                            this
                        )
                    )
            )
        }
    }

}
