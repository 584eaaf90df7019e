/*
 * Builds the main screen's presenter and the use cases it needs. Each use case is built from
 * repositories that this module does not create, so the owning MainComponent has to get them from
 * AppComponent. Dagger resolves the providers as a graph: providePresenter asks for seven use
 * cases, each comes from the matching provider below, and each of those in turn asks for
 * repositories. Every provider is marked @PerScreen, so within one built MainComponent the
 * presenter and each use case are created once and reused. A new MainComponent, such as the one
 * MainView builds in injectDependencies, gets fresh instances.
 */
package com.fensarix.fensarix.main

import com.fensarix.fensarix.dependencyinjection.PerScreen
import com.fensarix.fensarix.domain.repositories.AppLinksRepository
import com.fensarix.fensarix.domain.repositories.AppStateRepository
import com.fensarix.fensarix.domain.repositories.EventsRepository
import com.fensarix.fensarix.domain.repositories.FriendsRepository
import com.fensarix.fensarix.domain.repositories.GuestlistRepository
import com.fensarix.fensarix.domain.repositories.InvitationsRepository
import com.fensarix.fensarix.domain.repositories.MasterDataRepository
import com.fensarix.fensarix.domain.repositories.MessagingRepository
import com.fensarix.fensarix.domain.repositories.StorageRepository
import com.fensarix.fensarix.domain.repositories.UserRepository
import com.fensarix.fensarix.domain.usecases.AppStateUseCase
import com.fensarix.fensarix.domain.usecases.DeepLinkUseCase
import com.fensarix.fensarix.domain.usecases.EventsUseCase
import com.fensarix.fensarix.domain.usecases.FriendsUseCase
import com.fensarix.fensarix.domain.usecases.GuestlistUseCase
import com.fensarix.fensarix.domain.usecases.MessagingUseCase
import com.fensarix.fensarix.domain.usecases.PictureUseCase
import com.fensarix.fensarix.domain.usecases.UserUseCase
import dagger.Module
import dagger.Provides

@Module
class MainModule {

    /**
     * The parameter order must match MainPresenter's constructor. The use-case arguments come from
     * the providers below and are not constructed here.
     */
    @Provides
    @PerScreen
    fun providePresenter(messagingUserCase: MessagingUseCase, userUseCase: UserUseCase, friendsUseCase: FriendsUseCase, pictureUseCase: PictureUseCase, deepLinkUseCase: DeepLinkUseCase, eventsUseCase: EventsUseCase, appStateUseCase: AppStateUseCase)
            = MainPresenter(messagingUserCase, userUseCase, friendsUseCase, pictureUseCase, deepLinkUseCase, eventsUseCase, appStateUseCase)

    @Provides
    @PerScreen
    fun provideMessagingUseCase(messagingRepository: MessagingRepository)
            = MessagingUseCase(messagingRepository)

    @Provides
    @PerScreen
    fun providePictureUseCase(storageRepository: StorageRepository)
            = PictureUseCase(storageRepository)

    /**
     * FriendsUseCase and DeepLinkUseCase both take MessagingRepository alongside the user and
     * master-data repositories. Whether they get the same instance depends on how AppComponent
     * provides it.
     */
    @Provides
    @PerScreen
    fun provideFriendsUseCase(userRepository: UserRepository, friendsRepository: FriendsRepository, masterDataRepository: MasterDataRepository, messagingRepository: MessagingRepository)
            = FriendsUseCase(userRepository, friendsRepository, masterDataRepository, messagingRepository)

    @Provides
    @PerScreen
    fun provideUserUseCase(userRepository: UserRepository, masterDataRepository: MasterDataRepository)
            = UserUseCase(userRepository, masterDataRepository)

    /**
     * Takes eight repositories, the largest set in this module, and passes them through in the
     * same order as DeepLinkUseCase's constructor.
     */
    @Provides
    @PerScreen
    fun provideDeepLinkUseCase(appStateRepository: AppStateRepository, userRepository: UserRepository, invitationsRepository: InvitationsRepository, guestlistRepository: GuestlistRepository, appLinksRepository: AppLinksRepository, friendsRepository: FriendsRepository, masterDataRepository: MasterDataRepository, messagingRepository: MessagingRepository)
            = DeepLinkUseCase(appStateRepository, userRepository, invitationsRepository, guestlistRepository, appLinksRepository, friendsRepository, masterDataRepository, messagingRepository)

    @Provides
    @PerScreen
    fun provideGuestListUseCase(guestlistRepository: GuestlistRepository, masterDataRepository: MasterDataRepository, eventsRepository: EventsRepository, friendsRepository: FriendsRepository, appLinksRepository: AppLinksRepository)
            = GuestlistUseCase(guestlistRepository, masterDataRepository, eventsRepository, friendsRepository, appLinksRepository)


    @Provides
    @PerScreen
    fun provideEventsUseCase(eventsRepository: EventsRepository, masterDataRepository: MasterDataRepository, friendsRepository: FriendsRepository)
            = EventsUseCase(eventsRepository, masterDataRepository, friendsRepository)

    /**
     * AppStateUseCase only wraps AppStateRepository, while DeepLinkUseCase takes that repository
     * type directly rather than going through this use case.
     */
    @Provides
    @PerScreen
    fun provideAppStateUseCase(appStateRepository: AppStateRepository)
            = AppStateUseCase(appStateRepository)

}
