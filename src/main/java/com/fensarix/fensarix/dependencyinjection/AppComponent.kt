/*
 * Declares the Dagger singleton component that builds the app's object graph from AppModule, which
 * in turn includes AppDbModule. The Application must be handed to the builder before build(),
 * because AppModule derives the Context from it. The expose methods let code outside injection
 * fetch each repository directly, and inject fills MainActivity's @Inject members.
 */
package com.fensarix.fensarix.dependencyinjection

import android.app.Application
import com.fensarix.fensarix.MainActivity
import com.fensarix.fensarix.domain.repositories.AppLinksRepository
import com.fensarix.fensarix.domain.repositories.AppStateRepository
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
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class])
interface AppComponent {

    /**
     * Dagger generates this builder, and application() binds the given instance into the graph so
     * providers can request Application.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }

    fun exposeAppStateRepository(): AppStateRepository
    fun exposeEventsRepository(): EventsRepository
    fun exposeUserRepository(): UserRepository
    fun exposeDebugInfoRepository(): DebugInfoRepository
    fun exposeMasterDataRepository(): MasterDataRepository
    fun exposeStorageRepository(): StorageRepository
    fun exposeBouncerRepository(): BouncerRepository
    fun exposeMessagingRepository(): MessagingRepository
    fun exposeFriendsRepository(): FriendsRepository
    fun exposeGuestlistRepository(): GuestlistRepository
    fun exposeInvitationsRepository(): InvitationsRepository
    fun exposeAppLinksRepository(): AppLinksRepository

    fun inject(mainActivity: MainActivity)
}
