/*
 * Dagger module that builds the event-detail use cases from repositories and wires them into a
 * single EventDetailPresenter. None of the repositories is bound in this module, so Dagger must
 * resolve them elsewhere in the EventDetailComponent graph. Every provider carries PerScreen, so
 * one component instance creates each use case and the presenter at most once and hands the same
 * objects to all consumers. As a result, the presenter shares its use case instances with anything
 * else this component injects.
 */
package com.fensarix.fensarix.events.eventdetail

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
import com.fensarix.fensarix.domain.usecases.MessagingUseCase
import com.fensarix.fensarix.domain.usecases.PictureUseCase
import com.fensarix.fensarix.domain.usecases.UserUseCase

import dagger.Module
import dagger.Provides

@Module
class EventDetailModule {
    /**
     * EventsRepository, MasterDataRepository and FriendsRepository are also passed to the
     * guestlist use case, so these use cases share repository instances.
     */
    @PerScreen
    @Provides
    fun provideEventsUseCase(eventsRepository: EventsRepository,
                             masterDataRepository: MasterDataRepository,
                             friendsRepository: FriendsRepository): EventsUseCase =
            EventsUseCase(eventsRepository, masterDataRepository, friendsRepository)

    @PerScreen
    @Provides
    fun provideUserUseCase(userRepository: UserRepository,
                           masterDataRepository: MasterDataRepository): UserUseCase =
            UserUseCase(userRepository, masterDataRepository)

    @PerScreen
    @Provides
    fun providePictureUseCase(storageRepository: StorageRepository): PictureUseCase =
            PictureUseCase(storageRepository)

    /**
     * Takes the most dependencies of any provider here, five repositories, in the constructor's
     * positional order.
     */
    @PerScreen
    @Provides
    fun provideGuestListUseCase(guestlistRepository: GuestlistRepository,
                                masterDataRepository: MasterDataRepository,
                                eventsRepository: EventsRepository,
                                friendsRepository: FriendsRepository,
                                appLinksRepository: AppLinksRepository): GuestlistUseCase =
            GuestlistUseCase(guestlistRepository, masterDataRepository, eventsRepository,
                    friendsRepository, appLinksRepository)

    /**
     * Arguments are passed by position, so changing the FriendsUseCase constructor's order means
     * updating this call.
     */
    @PerScreen
    @Provides
    fun provideFriendsUseCase(userRepository: UserRepository,
                              friendsRepository: FriendsRepository,
                              masterDataRepository: MasterDataRepository,
                              messagingRepository: MessagingRepository): FriendsUseCase =
            FriendsUseCase(userRepository, friendsRepository, masterDataRepository, messagingRepository)

    @PerScreen
    @Provides
    fun provideMessagingUseCase(messagingRepository: MessagingRepository): MessagingUseCase =
            MessagingUseCase(messagingRepository)

    /**
     * The presenter is built from five use cases resolved through the providers above. Because of
     * PerScreen, the view and the adapter see the same presenter within one component.
     */
    @PerScreen
    @Provides
    fun providePresenter(eventsUseCase: EventsUseCase,
                         guestlistUseCase: GuestlistUseCase,
                         userUseCase: UserUseCase,
                         pictureUseCase: PictureUseCase,
                         friendsUseCase: FriendsUseCase): EventDetailPresenter =
            EventDetailPresenter(eventsUseCase, guestlistUseCase, userUseCase, pictureUseCase, friendsUseCase)
}
