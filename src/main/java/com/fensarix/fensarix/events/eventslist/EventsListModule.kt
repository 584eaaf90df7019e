/*
 * Builds the events list screen's presenter and the four use cases it needs. Each provider is in
 * screen scope, so one component instance makes each object at most once and reuses it. Use cases
 * that need the same repository type get it from the same graph. The repositories are not provided
 * here and must be bound elsewhere in the component graph.
 */
package com.fensarix.fensarix.events.eventslist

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
class EventsListModule {

    @PerScreen
    @Provides
    fun provideEventsUseCase(
            eventsRepository: EventsRepository,
            masterDataRepository: MasterDataRepository,
            friendsRepository: FriendsRepository) = EventsUseCase(eventsRepository, masterDataRepository, friendsRepository)

    @PerScreen
    @Provides
    fun provideUserUseCase(
            userRepository: UserRepository,
            masterDataRepository: MasterDataRepository) = UserUseCase(userRepository, masterDataRepository)

    @PerScreen
    @Provides
    fun providePictureUseCase(
        storageRepository: StorageRepository) = PictureUseCase(storageRepository)

    /**
     * The guest list use case takes the most repositories, including the events and friends
     * repositories also used by the events use case.
     */
    @PerScreen
    @Provides
    fun provideGuestListUseCase(
            guestlistRepository: GuestlistRepository,
            masterDataRepository: MasterDataRepository,
            eventsRepository: EventsRepository,
            friendsRepository: FriendsRepository,
            appLinksRepository: AppLinksRepository) = GuestlistUseCase(
            guestlistRepository,
            masterDataRepository,
            eventsRepository,
            friendsRepository,
            appLinksRepository)

    /**
     * The presenter gets each use case from the providers above, so it shares their scoped
     * instances.
     */
    @PerScreen
    @Provides
    fun providePresenter(
            eventsUseCase: EventsUseCase,
            guestlistUseCase: GuestlistUseCase,
            userUseCase: UserUseCase,
            pictureUseCase: PictureUseCase) = EventsListPresenter(eventsUseCase, guestlistUseCase, userUseCase, pictureUseCase)
}
