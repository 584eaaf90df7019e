/*
 * Supplies the scanner screen's use cases and presenter to Dagger, building each one from
 * repositories that the AppComponent dependency provides. Every provider is @PerScreen, so within
 * one ScannerComponent the presenter and the use cases it receives are single shared instances.
 * Dagger builds the use cases before it calls providePresenter, because they are that method's
 * parameters.
 */
package com.fensarix.fensarix.scanner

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
import dagger.Module
import dagger.Provides

@Module
class ScannerModule {

    /**
     * The arguments are passed by position, so their order must match FriendsUseCase's
     * constructor. All four repositories come from the parent component.
     */
    @PerScreen
    @Provides
    fun provideFriendsUseCase(userRepository: UserRepository,
                              friendsRepository: FriendsRepository,
                              masterDataRepository: MasterDataRepository,
                              messagingRepository: MessagingRepository): FriendsUseCase {
        return FriendsUseCase(userRepository, friendsRepository, masterDataRepository, messagingRepository)
    }

    /**
     * Shares FriendsRepository, EventsRepository and MasterDataRepository as dependency types with
     * the other use cases, and also needs AppLinksRepository.
     */
    @PerScreen
    @Provides
    fun provideGuestlistUseCase(guestlistRepository: GuestlistRepository,
                                masterDataRepository: MasterDataRepository,
                                eventsRepository: EventsRepository,
                                friendsRepository: FriendsRepository,
                                appLinksRepository: AppLinksRepository): GuestlistUseCase {
        return GuestlistUseCase(guestlistRepository, masterDataRepository, eventsRepository, friendsRepository, appLinksRepository)
    }

    @PerScreen
    @Provides
    fun provideEventsUseCase(eventsRepository: EventsRepository,
                             masterDataRepository: MasterDataRepository,
                             friendsRepository: FriendsRepository): EventsUseCase {
        return EventsUseCase(eventsRepository, masterDataRepository, friendsRepository)
    }

    /**
     * Needs only the storage repository. It backs picture lookups such as the user thumbnail
     * reference shown in the guest list dialog.
     */
    @PerScreen
    @Provides
    fun providePictureUseCase(storageRepository: StorageRepository): PictureUseCase {
        return PictureUseCase(storageRepository)
    }

    /**
     * Receives the four scoped use cases above, so the presenter shares the same instances with
     * anything else injected through this component.
     */
    @PerScreen
    @Provides
    fun providePresenter(friendsUseCase: FriendsUseCase,
                         guestlistUseCase: GuestlistUseCase,
                         eventsUseCase: EventsUseCase,
                         pictureUseCase: PictureUseCase): ScannerPresenter {
        return ScannerPresenter(friendsUseCase, guestlistUseCase, eventsUseCase, pictureUseCase)
    }

}
