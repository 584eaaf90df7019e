/*
 * Provides the per-screen introduction presenter and the AppStateUseCase it needs, built from an
 * AppStateRepository supplied by the app component.
 */
package com.fensarix.fensarix.introduction

import com.fensarix.fensarix.dependencyinjection.PerScreen
import com.fensarix.fensarix.domain.repositories.AppStateRepository
import com.fensarix.fensarix.domain.usecases.AppStateUseCase
import dagger.Module
import dagger.Provides

@Module
class IntroductionModule {

    @PerScreen
    @Provides
    fun providePresenter(appStateUseCase: AppStateUseCase) =
            IntroductionPresenter(appStateUseCase)

    @PerScreen
    @Provides
    fun provideAppStateUseCase(appStateRepository: AppStateRepository) =
            AppStateUseCase(appStateRepository)

}
