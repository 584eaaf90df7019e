/*
 * Keeps the screen's scanning flag and turns user actions into use-case calls. Toggling flips the
 * flag, publishes the new value through the bouncer use case's scan subject, then tells the view
 * to update. Switching to the paper tab stops a running scan. Logout flags the app state and pops
 * the router to its root.
 */
package com.fensarix.fensarix.bouncer.tab

import com.fensarix.fensarix.MVP.BasePresenter
import com.fensarix.fensarix.domain.usecases.AppStateUseCase
import com.fensarix.fensarix.domain.usecases.BouncerUseCase
import com.fensarix.fensarix.domain.usecases.UserUseCase
import javax.inject.Inject

class BouncerTabPresenter @Inject
constructor(
    private val userUseCase: UserUseCase,
    private val bouncerUseCase: BouncerUseCase,
    private val appStateUseCase: AppStateUseCase
) : BasePresenter<BouncerTabView>(), BouncerTabContract.Presenter {
    var scanning = false
    override fun toggleScan() {
        scanning = !scanning
        bouncerUseCase.getScanSubject().onNext(scanning)
        view?.scanToggled()
    }

    override fun switchToPaper() {
        // This branch only ever turns scanning off, so a stopped scan stays stopped on the paper
        // tab.
        if (scanning) {
            toggleScan()
        }
    }

    override fun logout() {
        appStateUseCase.getAppState().shouldLogOut = true
        view?.router?.popToRoot()
    }

}
