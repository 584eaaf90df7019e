/*
 * Adapts MainModule.provideDeepLinkUseCase, which needs eight repositories, to a Factory. The
 * constructor and create store the module and the eight repository providers. get passes them to
 * provideInstance, which resolves every provider in a fixed order and hands the results to
 * proxyProvideDeepLinkUseCase. There the module builds the use case, and a null result is rejected
 * with NullPointerException. A new use case is built on every get; single-instance behaviour comes
 * only from a wrapper such as the DoubleCheck in DaggerMainComponent.
 */
package com.fensarix.fensarix.main;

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

public final class MainModule_ProvideDeepLinkUseCaseFactory implements Factory<DeepLinkUseCase> {
  /**
   * The module whose provideDeepLinkUseCase does the actual construction; it is not checked for
   * null here, so a null module fails only when get reaches the module call.
   */
  private final MainModule module;
  private final Provider<AppStateRepository> appStateRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<InvitationsRepository> invitationsRepositoryProvider;
  private final Provider<GuestlistRepository> guestlistRepositoryProvider;
  private final Provider<AppLinksRepository> appLinksRepositoryProvider;
  private final Provider<FriendsRepository> friendsRepositoryProvider;
  private final Provider<MasterDataRepository> masterDataRepositoryProvider;
  private final Provider<MessagingRepository> messagingRepositoryProvider;

  /**
   * Each parameter has a distinct repository type, so passing arguments in the wrong order fails
   * to compile instead of wiring the wrong repository.
   */
  public MainModule_ProvideDeepLinkUseCaseFactory(
      MainModule module,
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
    // Forwards the stored fields unchanged; all resolution happens in provideInstance, which the
    // static form lets callers reuse with other providers.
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
   * Calls get on the providers in argument order, app state first and messaging last. With
   * DaggerMainComponent's repository adapters, each get asks the AppComponent, and the first one
   * that returns null throws before the module method is reached.
   */
  public static DeepLinkUseCase provideInstance(
      MainModule module,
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
   * Static entry point used by the component; it only stores the providers and resolves nothing,
   * so creating the factory touches no repository.
   */
  public static MainModule_ProvideDeepLinkUseCaseFactory create(
      MainModule module,
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<InvitationsRepository> invitationsRepositoryProvider,
      Provider<GuestlistRepository> guestlistRepositoryProvider,
      Provider<AppLinksRepository> appLinksRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider,
      Provider<MessagingRepository> messagingRepositoryProvider) {
    return new MainModule_ProvideDeepLinkUseCaseFactory(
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
   * Lets a caller that already holds the eight repositories build the use case without providers.
   * The module must be non-null, and a null result from provideDeepLinkUseCase throws
   * NullPointerException with the message below.
   */
  public static DeepLinkUseCase proxyProvideDeepLinkUseCase(
      MainModule instance,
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
