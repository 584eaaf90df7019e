/*
 * Supplies the presenter and the use cases it is built from, each assembled from repositories that
 * come from elsewhere in the component's graph. Every binding is @PerScreen, so one component
 * instance creates each object once and hands the same instance to every consumer, for example one
 * FriendsUseCase reaching the presenter. Dagger orders construction from the parameter lists, so
 * the order of providers here does not matter.
 */
package com.fensarix.fensarix.guestslist.guestlistfriendinvite

import com.fensarix.fensarix.dependencyinjection.PerScreen
import com.fensarix.fensarix.domain.repositories.AppLinksRepository
import com.fensarix.fensarix.domain.repositories.EventsRepository
import com.fensarix.fensarix.domain.repositories.FriendsRepository
import com.fensarix.fensarix.domain.repositories.GuestlistRepository
import com.fensarix.fensarix.domain.repositories.MasterDataRepository
import com.fensarix.fensarix.domain.repositories.MessagingRepository
import com.fensarix.fensarix.domain.repositories.StorageRepository
import com.fensarix.fensarix.domain.repositories.UserRepository
import com.fensarix.fensarix.domain.usecases.EventsUseCase
import com.fensarix.fensarix.domain.usecases.FriendsUseCase
import com.fensarix.fensarix.domain.usecases.GuestlistUseCase
import com.fensarix.fensarix.domain.usecases.PictureUseCase
import com.fensarix.fensarix.domain.usecases.UserUseCase
import dagger.Module
import dagger.Provides

@Module
class GuestlistFriendInviteModule {
    /**
     * Arguments are passed positionally, so their order must match the
     * GuestlistFriendInvitePresenter constructor.
     */
    @PerScreen
    @Provides
    fun providePresenter(
        eventsUseCase: EventsUseCase,
        userUseCase: UserUseCase,
        pictureUseCase: PictureUseCase,
        friendsUseCase: FriendsUseCase,
        guestlistUseCase: GuestlistUseCase
    ): GuestlistFriendInvitePresenter =
        GuestlistFriendInvitePresenter(eventsUseCase, userUseCase, pictureUseCase, friendsUseCase, guestlistUseCase)

    @PerScreen
    @Provides
    fun provideFriendsUseCase(
        userRepository: UserRepository,
        friendsRepository: FriendsRepository,
        masterDataRepository: MasterDataRepository,
        messagingRepository: MessagingRepository
    ): FriendsUseCase {
        // Four repositories, passed in the constructor's positional order.
        return FriendsUseCase(userRepository, friendsRepository, masterDataRepository, messagingRepository)
    }

    @PerScreen
    @Provides
    fun providePictureUseCase(storageRepository: StorageRepository): PictureUseCase {
        return PictureUseCase(storageRepository)
    }

    /**
     * UserUseCase and FriendsUseCase both take UserRepository and MasterDataRepository.
     */
    @PerScreen
    @Provides
    fun provideUserUseCase(userRepository: UserRepository, masterDataRepository: MasterDataRepository): UserUseCase {
        return UserUseCase(userRepository, masterDataRepository)

    }

    /**
     * EventsUseCase also takes FriendsRepository, the same repository type used by FriendsUseCase
     * and GuestlistUseCase.
     */
    @PerScreen
    @Provides
    fun provideEventsUseCase(
        eventsRepository: EventsRepository,
        masterDataRepository: MasterDataRepository,
        friendsRepository: FriendsRepository
    ): EventsUseCase {
        return EventsUseCase(eventsRepository, masterDataRepository, friendsRepository)
    }

    /**
     * The widest use case, needing five repositories; it is the only one here that takes
     * AppLinksRepository.
     */
    @PerScreen
    @Provides
    fun provideGuestListUseCase(
        guestlistRepository: GuestlistRepository,
        masterDataRepository: MasterDataRepository,
        eventsRepository: EventsRepository,
        friendsRepository: FriendsRepository,
        appLinksRepository: AppLinksRepository
    ): GuestlistUseCase {
        return GuestlistUseCase(guestlistRepository, masterDataRepository, eventsRepository, friendsRepository, appLinksRepository)
    }
}
