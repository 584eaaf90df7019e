/*
 * Dagger module that gives the bouncer paper screen its use cases and presenter, each scoped to
 * PerScreen. The repositories come from the AppComponent dependency. Within one screen component,
 * the presenter and its use cases are single instances.
 */
package com.fensarix.fensarix.bouncer.paper

import com.fensarix.fensarix.dependencyinjection.PerScreen
import com.fensarix.fensarix.domain.repositories.AppStateRepository
import com.fensarix.fensarix.domain.repositories.BouncerRepository
import com.fensarix.fensarix.domain.repositories.EventsRepository
import com.fensarix.fensarix.domain.repositories.GuestlistRepository
import com.fensarix.fensarix.domain.repositories.UserRepository
import com.fensarix.fensarix.domain.usecases.AppStateUseCase
import com.fensarix.fensarix.domain.usecases.BouncerUseCase
import dagger.Module
import dagger.Provides

@Module
class BouncerPaperModule {

    /**
     * Takes in all four repositories that BouncerUseCase needs, in the order its constructor
     * expects.
     */
    @PerScreen
    @Provides
    fun provideBouncerUseCase(bouncerRepository: BouncerRepository,
                              userRepository: UserRepository,
                              eventsRepository: EventsRepository,
                              guestlistRepository: GuestlistRepository): BouncerUseCase
            = BouncerUseCase(bouncerRepository, userRepository, eventsRepository, guestlistRepository)

    /**
     * Gets both use cases from this module, so they share its PerScreen instances.
     */
    @PerScreen
    @Provides
    fun providePresenter(bouncerUseCase: BouncerUseCase,
                          appStateUseCase: AppStateUseCase
    ): BouncerPaperPresenter = BouncerPaperPresenter(bouncerUseCase, appStateUseCase)


    /**
     * AppStateRepository comes from the parent component.
     */
    @PerScreen
    @Provides
    fun provideAppStateUseCase(appStateRepository: AppStateRepository): AppStateUseCase
            = AppStateUseCase(appStateRepository)
}
