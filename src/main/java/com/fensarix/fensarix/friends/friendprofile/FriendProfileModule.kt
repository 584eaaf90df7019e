/*
 * Dagger module for the friend profile screen. It builds the presenter from a friends use case and
 * a picture use case, and builds both use cases from repositories that it does not provide itself,
 * so those repositories have to come from the component's AppComponent dependency. Every binding
 * is scoped with PerScreen, so one component instance hands out a single presenter and a single
 * instance of each use case.
 */
package com.fensarix.fensarix.friends.friendprofile

import com.fensarix.fensarix.dependencyinjection.PerScreen
import com.fensarix.fensarix.domain.repositories.FriendsRepository
import com.fensarix.fensarix.domain.repositories.MasterDataRepository
import com.fensarix.fensarix.domain.repositories.MessagingRepository
import com.fensarix.fensarix.domain.repositories.StorageRepository
import com.fensarix.fensarix.domain.repositories.UserRepository
import com.fensarix.fensarix.domain.usecases.FriendsUseCase
import com.fensarix.fensarix.domain.usecases.PictureUseCase
import dagger.Module
import dagger.Provides

@Module
class FriendProfileModule {

    /**
     * The presenter receives the two use cases provided below, which are scoped instances within
     * the same component.
     */
    @PerScreen
    @Provides
    fun providePresenter(friendsUseCase: FriendsUseCase, pictureUseCase: PictureUseCase): FriendProfilePresenter {
        return FriendProfilePresenter(friendsUseCase, pictureUseCase)
    }

    // Use cases
    @PerScreen
    @Provides
    fun providePictureUseCase(storageRepository: StorageRepository): PictureUseCase {
        // The picture use case depends only on the storage repository.
        return PictureUseCase(storageRepository)
    }
    @PerScreen
    @Provides
    fun provideFriendsUseCase(userRepository: UserRepository, friendsRepository: FriendsRepository,
                              masterDataRepository: MasterDataRepository, messagingRepository: MessagingRepository):
            FriendsUseCase {
        // The four repositories are passed to the use case in the order user, friends, master
        // data, messaging.
        return FriendsUseCase(userRepository, friendsRepository, masterDataRepository, messagingRepository)
    }


}
