/*
 * Finishes the introduction by flagging it in app state, then fades back to the router's root.
 */
package com.fensarix.fensarix.introduction

import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import com.fensarix.fensarix.MVP.BasePresenter
import com.fensarix.fensarix.domain.usecases.AppStateUseCase
import javax.inject.Inject

class IntroductionPresenter @Inject constructor(
    private val appStateUseCase: AppStateUseCase
) : BasePresenter<IntroductionView>(), IntroductionContract.Presenter {

    override fun done() {
        appStateUseCase.getAppState().didFinishIntroduction = true
        // The !! throws if no view is attached when done() runs.
        view!!.router.popToRoot(FadeChangeHandler())
    }

}
