/*
 * Supplies the scan screen's use cases and presenter to Dagger. Every provider is @PerScreen, so
 * one component instance creates each use case once and passes those same instances into the
 * presenter. The repositories are parameters that this module does not provide, so Dagger must
 * resolve them elsewhere in the graph.
 */
package com.fensarix.fensarix.bouncer.scan

import com.fensarix.fensarix.dependencyinjection.PerScreen
import com.fensarix.fensarix.domain.repositories.AppStateRepository
import com.fensarix.fensarix.domain.repositories.BouncerRepository
import com.fensarix.fensarix.domain.repositories.EventsRepository
import com.fensarix.fensarix.domain.repositories.GuestlistRepository
import com.fensarix.fensarix.domain.repositories.StorageRepository
import com.fensarix.fensarix.domain.repositories.UserRepository
import com.fensarix.fensarix.domain.usecases.AppStateUseCase
import com.fensarix.fensarix.domain.usecases.BouncerUseCase
import com.fensarix.fensarix.domain.usecases.PictureUseCase
import dagger.Module
import dagger.Provides

@Module
class BouncerScanModule{

    @PerScreen
    @Provides
    fun provideBouncerUseCase(
        bouncerRepository: BouncerRepository,
        userRepository: UserRepository,
        eventsRepository: EventsRepository,
        guestlistRepository: GuestlistRepository
    ): BouncerUseCase {
        // The arguments are positional and must follow the order of BouncerUseCase's constructor
        // parameters.
        return BouncerUseCase(bouncerRepository, userRepository, eventsRepository, guestlistRepository)
    }

    @PerScreen
    @Provides
    fun provideAppStateUseCase(appStateRepository: AppStateRepository) : AppStateUseCase{
        return AppStateUseCase(appStateRepository)
    }

    @PerScreen
    @Provides
    fun providePictureUseCase(storageRepository: StorageRepository) : PictureUseCase{
        return PictureUseCase(storageRepository)
    }

    @PerScreen
    @Provides
    fun providePresenter(
        bouncerUseCase: BouncerUseCase,
        appStateUseCase: AppStateUseCase,
        pictureUseCase: PictureUseCase
    ) : BouncerScanPresenter{
        // The presenter is built by hand, so any new constructor dependency must also be added as
        // a parameter of this provider.
        return BouncerScanPresenter(bouncerUseCase, appStateUseCase, pictureUseCase)
    }
}
