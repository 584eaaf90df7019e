/*
 * Builds the root screen's object graph for Dagger. Each provider creates one use case from
 * repositories that Dagger resolves from the rest of the graph, and providePresenter assembles
 * RootPresenter from four of those use cases. Every provider is scoped with PerScreen, so within
 * one RootComponent each use case is created once and the same instance is handed to every
 * consumer in that component.
 */
package com.fensarix.fensarix.root

import com.fensarix.fensarix.dependencyinjection.PerScreen
import com.fensarix.fensarix.domain.repositories.AppLinksRepository
import com.fensarix.fensarix.domain.repositories.AppStateRepository
import com.fensarix.fensarix.domain.repositories.BouncerRepository
import com.fensarix.fensarix.domain.repositories.EventsRepository
import com.fensarix.fensarix.domain.repositories.FriendsRepository
import com.fensarix.fensarix.domain.repositories.GuestlistRepository
import com.fensarix.fensarix.domain.repositories.InvitationsRepository
import com.fensarix.fensarix.domain.repositories.MasterDataRepository
import com.fensarix.fensarix.domain.repositories.MessagingRepository
import com.fensarix.fensarix.domain.repositories.UserRepository
import com.fensarix.fensarix.domain.usecases.AppStateUseCase
import com.fensarix.fensarix.domain.usecases.BouncerUseCase
import com.fensarix.fensarix.domain.usecases.DeepLinkUseCase
import com.fensarix.fensarix.domain.usecases.GuestlistUseCase
import com.fensarix.fensarix.domain.usecases.UserUseCase
import dagger.Module
import dagger.Provides

@Module
class RootModule {

    /**
     * The presenter gets the user, app-state, bouncer and deep-link use cases, and the arguments
     * are passed by position, so their order must match RootPresenter's constructor.
     */
    @PerScreen @Provides fun providePresenter(userUseCase: UserUseCase, appStateUseCase: AppStateUseCase, bouncerUseCase: BouncerUseCase, deepLinkUseCase: DeepLinkUseCase): RootPresenter {
        return RootPresenter(userUseCase, appStateUseCase, bouncerUseCase, deepLinkUseCase)
    }

    /**
     * Dagger resolves both repository arguments, so adding a parameter here requires a binding for
     * its type somewhere in the graph, or the build fails.
     */
    @PerScreen @Provides fun provideUserUseCase(userRepository: UserRepository, masterDataRepository: MasterDataRepository): UserUseCase {
        return UserUseCase(userRepository, masterDataRepository)
    }

    /**
     * AppStateRepository is also passed to DeepLinkUseCase, so both use cases receive the same
     * repository binding.
     */
    @PerScreen @Provides fun provideAppStateUseCase(appStateRepository: AppStateRepository): AppStateUseCase {
        return AppStateUseCase(appStateRepository)
    }

    /**
     * BouncerUseCase needs four repositories, and its constructor arguments are passed by position
     * in this order.
     */
    @PerScreen @Provides fun provideBouncerUseCase(bouncerRepository: BouncerRepository, userRepository: UserRepository, eventsRepository: EventsRepository, guestlistRepository: GuestlistRepository): BouncerUseCase {
        return BouncerUseCase(bouncerRepository, userRepository, eventsRepository, guestlistRepository)
    }

    /**
     * Dagger matches providers by return type, so the GuestList spelling in this method name has
     * no effect on injection.
     */
    @PerScreen @Provides fun provideGuestListUseCase(guestlistRepository: GuestlistRepository, masterDataRepository: MasterDataRepository, eventsRepository: EventsRepository, friendsRepository: FriendsRepository, appLinksRepository: AppLinksRepository): GuestlistUseCase {
        return GuestlistUseCase(guestlistRepository, masterDataRepository, eventsRepository, friendsRepository, appLinksRepository)
    }

    /**
     * DeepLinkUseCase takes eight repositories, the largest set in this module, and they are
     * passed by position, so the order must match its constructor.
     */
    @PerScreen @Provides fun provideDeepLinkUseCase(appStateRepository: AppStateRepository, userRepository: UserRepository, invitationsRepository: InvitationsRepository, guestlistRepository: GuestlistRepository, appLinksRepository: AppLinksRepository, friendsRepository: FriendsRepository, masterDataRepository: MasterDataRepository, messagingRepository: MessagingRepository): DeepLinkUseCase {
        return DeepLinkUseCase(appStateRepository, userRepository, invitationsRepository, guestlistRepository, appLinksRepository, friendsRepository, masterDataRepository, messagingRepository)
    }
}
