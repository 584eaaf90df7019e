/*
 * Declares the Dagger providers for the friends list screen, building each use case from
 * repositories and assembling FriendsPresenter from four of those use cases. Dagger matches
 * dependencies by parameter type. So providePresenter gets its UserUseCase, PictureUseCase,
 * FriendsUseCase and DeepLinkUseCase from the other methods here, whatever order they are declared
 * in. This module creates no repository, so each one must be bound elsewhere in the component
 * graph or code generation fails. Every provider carries the PerScreen annotation alongside
 * Provides.
 */
package com.fensarix.fensarix.friends.friendslist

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
import com.fensarix.fensarix.domain.usecases.DeepLinkUseCase
import com.fensarix.fensarix.domain.usecases.FriendsUseCase
import com.fensarix.fensarix.domain.usecases.GuestlistUseCase
import com.fensarix.fensarix.domain.usecases.MessagingUseCase
import com.fensarix.fensarix.domain.usecases.PictureUseCase
import com.fensarix.fensarix.domain.usecases.UserUseCase
import dagger.Module
import dagger.Provides

/**
 * FriendsView passes a fresh instance to the component builder, and the module holds no fields, so
 * any number of instances behave the same.
 */
@Module
class FriendsModule {
    @PerScreen
    @Provides
    fun provideUserUseCase(userRepository: UserRepository, masterDataRepository: MasterDataRepository) = UserUseCase(userRepository, masterDataRepository)

    /**
     * Any new parameter added to this constructor must be provided here or elsewhere in the graph,
     * otherwise Dagger reports a missing binding at build time.
     */
    @PerScreen
    @Provides
    fun providePresenter(userUseCase: UserUseCase, pictureUseCase: PictureUseCase, friendsUseCase: FriendsUseCase, deepLinkUseCase: DeepLinkUseCase) = FriendsPresenter(userUseCase, pictureUseCase, friendsUseCase, deepLinkUseCase)

    @PerScreen
    @Provides
    fun provideFriendsUseCase(userRepository: UserRepository, friendsRepository: FriendsRepository, masterDataRepository: MasterDataRepository, messagingRepository: MessagingRepository) = FriendsUseCase(userRepository, friendsRepository, masterDataRepository, messagingRepository)

    @PerScreen
    @Provides
    fun providePictureUseCase(storageRepository: StorageRepository) = PictureUseCase(storageRepository)

    @PerScreen
    @Provides
    fun provideGuestListUseCase(guestlistRepository: GuestlistRepository, masterDataRepository: MasterDataRepository, eventsRepository: EventsRepository, friendsRepository: FriendsRepository, appLinksRepository: AppLinksRepository) = GuestlistUseCase(guestlistRepository, masterDataRepository, eventsRepository, friendsRepository, appLinksRepository)

    @PerScreen
    @Provides
    fun provideMessagingUseCase(messagingRepository: MessagingRepository) = MessagingUseCase(messagingRepository)

    @PerScreen
    @Provides
    fun provideDeepLinkUseCase(appStateRepository: AppStateRepository, userRepository: UserRepository, invitationsRepository: InvitationsRepository, guestlistRepository: GuestlistRepository, appLinksRepository: AppLinksRepository, friendsRepository: FriendsRepository, masterDataRepository: MasterDataRepository, messagingRepository: MessagingRepository) = DeepLinkUseCase(appStateRepository, userRepository, invitationsRepository, guestlistRepository, appLinksRepository, friendsRepository, masterDataRepository, messagingRepository)
}
