/*
 * Supplies the login screen's use cases and presenter to Dagger, each scoped @PerScreen so one
 * instance is shared within a LoginComponent. Repositories are not provided here, so they come
 * from AppComponent, the component's dependency. The user and deep-link use cases built here feed
 * providePresenter, so Dagger creates them first.
 */
package com.fensarix.fensarix.login

import com.fensarix.fensarix.dependencyinjection.PerScreen
import com.fensarix.fensarix.domain.repositories.AppLinksRepository
import com.fensarix.fensarix.domain.repositories.AppStateRepository
import com.fensarix.fensarix.domain.repositories.FriendsRepository
import com.fensarix.fensarix.domain.repositories.GuestlistRepository
import com.fensarix.fensarix.domain.repositories.InvitationsRepository
import com.fensarix.fensarix.domain.repositories.MasterDataRepository
import com.fensarix.fensarix.domain.repositories.MessagingRepository
import com.fensarix.fensarix.domain.repositories.UserRepository
import com.fensarix.fensarix.domain.usecases.DeepLinkUseCase
import com.fensarix.fensarix.domain.usecases.UserUseCase
import dagger.Module
import dagger.Provides

@Module
class LoginModule {

    /**
     * Both repositories resolve from AppComponent, and the returned UserUseCase is the same
     * instance that providePresenter receives within one screen scope.
     */
    @Provides
    @PerScreen
    fun provideUserUseCase(
        userRepository: UserRepository,
        masterDataRepository: MasterDataRepository
    ) = UserUseCase(
        userRepository,
        masterDataRepository
    )

    /**
     * Declaration order does not matter, because Dagger resolves userUseCase and deepLinkUseCase
     * from the other providers before calling this one.
     */
    @Provides
    @PerScreen
    fun providePresenter(
        userUseCase: UserUseCase,
        deepLinkUseCase: DeepLinkUseCase
    ) = LoginPresenter(
        userUseCase,
        deepLinkUseCase
    )

    /**
     * The eight repositories are passed positionally, so this argument order has to follow
     * DeepLinkUseCase's constructor.
     */
    @Provides
    @PerScreen
    fun provideDeepLinkUseCase(
        appStateRepository: AppStateRepository,
        userRepository: UserRepository,
        invitationsRepository: InvitationsRepository,
        guestlistRepository: GuestlistRepository,
        appLinksRepository: AppLinksRepository,
        friendsRepository: FriendsRepository,
        masterDataRepository: MasterDataRepository,
        messagingRepository: MessagingRepository
    ) = DeepLinkUseCase(
        appStateRepository,
        userRepository,
        invitationsRepository,
        guestlistRepository,
        appLinksRepository,
        friendsRepository,
        masterDataRepository,
        messagingRepository
    )
}
