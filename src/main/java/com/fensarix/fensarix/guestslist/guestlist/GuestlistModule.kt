/*
 * Supplies the guest list screen's four use cases and its presenter to GuestlistComponent. The
 * module provides no repositories itself, so they must come from AppComponent. Every provider is
 * scoped PerScreen, so each component instance keeps one instance of each binding. That means the
 * presenter receives the same use case objects as anything else injected from that component.
 * Dagger works out the build order: the use cases are created before providePresenter, which needs
 * all four.
 */
package com.fensarix.fensarix.guestslist.guestlist

import com.fensarix.fensarix.dependencyinjection.PerScreen
import com.fensarix.fensarix.domain.repositories.AppLinksRepository
import com.fensarix.fensarix.domain.repositories.EventsRepository
import com.fensarix.fensarix.domain.repositories.FriendsRepository
import com.fensarix.fensarix.domain.repositories.GuestlistRepository
import com.fensarix.fensarix.domain.repositories.MasterDataRepository
import com.fensarix.fensarix.domain.repositories.StorageRepository
import com.fensarix.fensarix.domain.repositories.UserRepository
import com.fensarix.fensarix.domain.usecases.EventsUseCase
import com.fensarix.fensarix.domain.usecases.GuestlistUseCase
import com.fensarix.fensarix.domain.usecases.PictureUseCase
import com.fensarix.fensarix.domain.usecases.UserUseCase
import dagger.Module
import dagger.Provides

@Module
class GuestlistModule {
    @PerScreen
    @Provides
    fun provideEventsUseCase(eventsRepository: EventsRepository, masterDataRepository: MasterDataRepository, friendsRepository: FriendsRepository) = EventsUseCase(eventsRepository, masterDataRepository, friendsRepository)

    @PerScreen
    @Provides
    fun provideUserUseCase(userRepository: UserRepository, masterDataRepository: MasterDataRepository) = UserUseCase(userRepository, masterDataRepository)

    @PerScreen
    @Provides
    fun providePictureUseCase(storageRepository: StorageRepository): PictureUseCase = PictureUseCase(storageRepository)

    @PerScreen
    @Provides
    fun provideGuestListUseCase(guestlistRepository: GuestlistRepository, masterDataRepository: MasterDataRepository, eventsRepository: EventsRepository, friendsRepository: FriendsRepository, appLinksRepository: AppLinksRepository) = GuestlistUseCase(guestlistRepository, masterDataRepository, eventsRepository, friendsRepository, appLinksRepository)

    /**
     * The return type is declared as the concrete GuestlistPresenter, so that is the type an
     * injection site must request; the contract interface alone is not bound here.
     */
    @PerScreen
    @Provides
    fun providePresenter(eventsUseCase: EventsUseCase, guestlistUseCase: GuestlistUseCase, userUseCase: UserUseCase, pictureUseCase: PictureUseCase): GuestlistPresenter = GuestlistPresenter(eventsUseCase, guestlistUseCase, userUseCase, pictureUseCase)
}
