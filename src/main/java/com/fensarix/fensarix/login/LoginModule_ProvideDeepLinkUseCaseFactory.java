/*
 * Turns eight repository providers and a LoginModule into a DeepLinkUseCase through the module's
 * provideDeepLinkUseCase. get() delegates to the static provideInstance, which takes one value
 * from each provider. It then calls proxyProvideDeepLinkUseCase, which calls the module and
 * rejects a null result. The factory keeps no value between calls: every get() calls every
 * provider and the module again, so reuse comes only from a wrapper such as the login component's
 * DoubleCheck. create and the public constructor build the same object.
 */
package com.fensarix.fensarix.login;

import com.fensarix.fensarix.domain.repositories.AppLinksRepository;
import com.fensarix.fensarix.domain.repositories.AppStateRepository;
import com.fensarix.fensarix.domain.repositories.FriendsRepository;
import com.fensarix.fensarix.domain.repositories.GuestlistRepository;
import com.fensarix.fensarix.domain.repositories.InvitationsRepository;
import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.repositories.MessagingRepository;
import com.fensarix.fensarix.domain.repositories.UserRepository;
import com.fensarix.fensarix.domain.usecases.DeepLinkUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideDeepLinkUseCaseFactory
    implements Factory<DeepLinkUseCase> {
  /**
   * Module whose provideDeepLinkUseCase does the actual construction. When built through the login
   * component's Builder it is never null, because build supplies a default.
   */
  private final LoginModule module;

  /**
   * Providers are stored unresolved, so no repository is requested until get() runs.
   */
  private final Provider<AppStateRepository> appStateRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<InvitationsRepository> invitationsRepositoryProvider;

  private final Provider<GuestlistRepository> guestlistRepositoryProvider;

  private final Provider<AppLinksRepository> appLinksRepositoryProvider;

  private final Provider<FriendsRepository> friendsRepositoryProvider;

  private final Provider<MasterDataRepository> masterDataRepositoryProvider;

  private final Provider<MessagingRepository> messagingRepositoryProvider;

  /**
   * Arguments are stored without null checks; a null provider surfaces only as a
   * NullPointerException on the first get().
   */
  public LoginModule_ProvideDeepLinkUseCaseFactory(
      LoginModule module,
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<InvitationsRepository> invitationsRepositoryProvider,
      Provider<GuestlistRepository> guestlistRepositoryProvider,
      Provider<AppLinksRepository> appLinksRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider,
      Provider<MessagingRepository> messagingRepositoryProvider) {
    this.module = module;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.invitationsRepositoryProvider = invitationsRepositoryProvider;
    this.guestlistRepositoryProvider = guestlistRepositoryProvider;
    this.appLinksRepositoryProvider = appLinksRepositoryProvider;
    this.friendsRepositoryProvider = friendsRepositoryProvider;
    this.masterDataRepositoryProvider = masterDataRepositoryProvider;
    this.messagingRepositoryProvider = messagingRepositoryProvider;
  }

  @Override
  public DeepLinkUseCase get() {
    return provideInstance(
        module,
        appStateRepositoryProvider,
        userRepositoryProvider,
        invitationsRepositoryProvider,
        guestlistRepositoryProvider,
        appLinksRepositoryProvider,
        friendsRepositoryProvider,
        masterDataRepositoryProvider,
        messagingRepositoryProvider);
  }

  /**
   * Providers are resolved left to right as listed: the app-state repository is requested first
   * and the messaging repository last. If one provider throws, the later ones are not called and
   * no use case is built. The eight repository types are all distinct, so swapping two arguments
   * is a compile error rather than a silent mix-up.
   */
  public static DeepLinkUseCase provideInstance(
      LoginModule module,
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<InvitationsRepository> invitationsRepositoryProvider,
      Provider<GuestlistRepository> guestlistRepositoryProvider,
      Provider<AppLinksRepository> appLinksRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider,
      Provider<MessagingRepository> messagingRepositoryProvider) {
    return proxyProvideDeepLinkUseCase(
        module,
        appStateRepositoryProvider.get(),
        userRepositoryProvider.get(),
        invitationsRepositoryProvider.get(),
        guestlistRepositoryProvider.get(),
        appLinksRepositoryProvider.get(),
        friendsRepositoryProvider.get(),
        masterDataRepositoryProvider.get(),
        messagingRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor; the login component uses it when wiring its providers.
   */
  public static LoginModule_ProvideDeepLinkUseCaseFactory create(
      LoginModule module,
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<InvitationsRepository> invitationsRepositoryProvider,
      Provider<GuestlistRepository> guestlistRepositoryProvider,
      Provider<AppLinksRepository> appLinksRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider,
      Provider<MessagingRepository> messagingRepositoryProvider) {
    return new LoginModule_ProvideDeepLinkUseCaseFactory(
        module,
        appStateRepositoryProvider,
        userRepositoryProvider,
        invitationsRepositoryProvider,
        guestlistRepositoryProvider,
        appLinksRepositoryProvider,
        friendsRepositoryProvider,
        masterDataRepositoryProvider,
        messagingRepositoryProvider);
  }

  /**
   * Takes ready repository instances, so it can also be called directly without providers. A null
   * from the module becomes a NullPointerException with the message shown instead of reaching the
   * caller.
   */
  public static DeepLinkUseCase proxyProvideDeepLinkUseCase(
      LoginModule instance,
      AppStateRepository appStateRepository,
      UserRepository userRepository,
      InvitationsRepository invitationsRepository,
      GuestlistRepository guestlistRepository,
      AppLinksRepository appLinksRepository,
      FriendsRepository friendsRepository,
      MasterDataRepository masterDataRepository,
      MessagingRepository messagingRepository) {
    return Preconditions.checkNotNull(
        instance.provideDeepLinkUseCase(
            appStateRepository,
            userRepository,
            invitationsRepository,
            guestlistRepository,
            appLinksRepository,
            friendsRepository,
            masterDataRepository,
            messagingRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
