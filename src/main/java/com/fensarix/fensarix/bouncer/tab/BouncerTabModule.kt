/*
 * Supplies the bouncer tab presenter and the three use cases it needs. Each use case is built by
 * hand from repositories that AppComponent resolves. Dagger calls these providers when it injects
 * BouncerTabView, and the presenter provider takes the use cases that the other three methods
 * produce. Every binding is @PerScreen, so one component instance hands out a single shared
 * instance of each.
 */
package com.fensarix.fensarix.bouncer.tab

import com.fensarix.fensarix.dependencyinjection.PerScreen
import com.fensarix.fensarix.domain.repositories.AppStateRepository
import com.fensarix.fensarix.domain.repositories.BouncerRepository
import com.fensarix.fensarix.domain.repositories.EventsRepository
import com.fensarix.fensarix.domain.repositories.GuestlistRepository
import com.fensarix.fensarix.domain.repositories.MasterDataRepository
import com.fensarix.fensarix.domain.repositories.UserRepository
import com.fensarix.fensarix.domain.usecases.AppStateUseCase
import com.fensarix.fensarix.domain.usecases.BouncerUseCase
import com.fensarix.fensarix.domain.usecases.UserUseCase
import dagger.Module
import dagger.Provides

@Module
class BouncerTabModule {

    /**
     * The presenter is scoped here as well, so repeated lookups within one component get the same
     * scanning flag.
     */
    @PerScreen
    @Provides
    fun providePresenter(userUseCase: UserUseCase, bouncerUseCase: BouncerUseCase, appStateUseCase: AppStateUseCase): BouncerTabPresenter {
        return BouncerTabPresenter(userUseCase, bouncerUseCase, appStateUseCase)
    }

    /**
     * Takes four repositories from AppComponent. A new component built by a new view gets a new
     * BouncerUseCase, because the scope lives with the component.
     */
    @PerScreen
    @Provides
    fun provideBouncerUseCase(bouncerRepository: BouncerRepository, userRepository: UserRepository, eventsRepository: EventsRepository, guestlistRepository: GuestlistRepository): BouncerUseCase {
        return BouncerUseCase(bouncerRepository, userRepository, eventsRepository, guestlistRepository)
    }

    @PerScreen
    @Provides
    fun provideAppStateUseCase(appStateRepository: AppStateRepository): AppStateUseCase {
        return AppStateUseCase(appStateRepository)
    }

    /**
     * MasterDataRepository is needed only by this use case.
     */
    @PerScreen
    @Provides
    fun provideUserUseCase(userRepository: UserRepository, masterDataRepository: MasterDataRepository): UserUseCase {
        return UserUseCase(userRepository, masterDataRepository)
    }
}
