/*
 * Binds each domain repository interface to a concrete implementation, with one @Provides method
 * per interface. Every provider is @Singleton, so within one AppComponent each repository is
 * created on first request and then shared by all consumers. No provider takes arguments, so each
 * implementation is built without injected dependencies. AppModule includes this module, which is
 * how these bindings reach the component.
 */
package com.fensarix.fensarix.dependencyinjection

import com.fensarix.fensarix.data.Firebase.BouncerFirebaseRepository
import com.fensarix.fensarix.data.Firebase.DebugInfoFirebaseRepository
import com.fensarix.fensarix.data.Firebase.DynamicLinkRepository
import com.fensarix.fensarix.data.Firebase.EventsFirebaseRepository
import com.fensarix.fensarix.data.Firebase.FriendsFirebaseRepository
import com.fensarix.fensarix.data.Firebase.GuestlistFirebaseRepository
import com.fensarix.fensarix.data.Firebase.InvitationsFirebaseRepository
import com.fensarix.fensarix.data.Firebase.MasterDataFirebaseRepository
import com.fensarix.fensarix.data.Firebase.MessagingFirebaseRepository
import com.fensarix.fensarix.data.Firebase.UserFirebaseRepository
import com.fensarix.fensarix.data.StorageFirebaseRepository
import com.fensarix.fensarix.domain.repositories.AppLinksRepository
import com.fensarix.fensarix.domain.repositories.BouncerRepository
import com.fensarix.fensarix.domain.repositories.DebugInfoRepository
import com.fensarix.fensarix.domain.repositories.EventsRepository
import com.fensarix.fensarix.domain.repositories.FriendsRepository
import com.fensarix.fensarix.domain.repositories.GuestlistRepository
import com.fensarix.fensarix.domain.repositories.InvitationsRepository
import com.fensarix.fensarix.domain.repositories.MasterDataRepository
import com.fensarix.fensarix.domain.repositories.MessagingRepository
import com.fensarix.fensarix.domain.repositories.StorageRepository
import com.fensarix.fensarix.domain.repositories.UserRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppDbModule {

    @Provides
    @Singleton
    fun provideEventsRepository(): EventsRepository {
        // Callers only ever see the interface type, so replacing the backing implementation means
        // changing just this return.
        return EventsFirebaseRepository()
    }

    @Provides
    @Singleton
    fun provideUserRepository(): UserRepository {
        return UserFirebaseRepository()
    }

    @Provides
    @Singleton
    fun provideDebugInfoRepository(): DebugInfoRepository {
        return DebugInfoFirebaseRepository()
    }

    @Provides
    @Singleton
    fun provideStorageRepository(): StorageRepository {
        // Unlike the other implementations, this one is imported from the data package rather than
        // data.Firebase.
        return StorageFirebaseRepository()
    }

    @Provides
    @Singleton
    fun provideMasterDataRepository(): MasterDataRepository {
        return MasterDataFirebaseRepository()
    }

    @Provides
    @Singleton
    fun provideBouncerRepository(): BouncerRepository {
        return BouncerFirebaseRepository()
    }

    @Provides
    @Singleton
    fun provideMessagingRepository(): MessagingRepository {
        return MessagingFirebaseRepository()
    }

    @Provides
    @Singleton
    fun provideFriendsRepository(): FriendsRepository {
        return FriendsFirebaseRepository()
    }

    @Provides
    @Singleton
    fun provideGuestlistRepository(): GuestlistRepository {
        return GuestlistFirebaseRepository()
    }

    @Provides
    @Singleton
    fun provideInvitationsRepository(): InvitationsRepository {
        return InvitationsFirebaseRepository()
    }

    @Provides
    @Singleton
    fun provideAppLinksRepository(): AppLinksRepository {
        // AppLinksRepository is backed by DynamicLinkRepository, the one implementation whose name
        // does not mirror its interface.
        return DynamicLinkRepository()
    }
}
