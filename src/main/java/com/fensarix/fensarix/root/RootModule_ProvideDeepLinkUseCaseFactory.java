/*
 * Builds a DeepLinkUseCase from eight repositories, following the same three steps as the other
 * use case factories. get() passes the stored providers to provideInstance, which resolves each
 * one; proxyProvideDeepLinkUseCase then hands the values to RootModule.provideDeepLinkUseCase and
 * checks that the result is not null. Parameter order is the same across the constructor, create,
 * provideInstance and the proxy method, and must stay aligned with the module method's parameters.
 * Nothing is cached here, so every get() fetches all eight repositories again.
 */
package com.fensarix.fensarix.root;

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

public final class RootModule_ProvideDeepLinkUseCaseFactory implements Factory<DeepLinkUseCase> {
  /**
   * Module instance supplied by the component; if the builder was given none, this is the default
   * RootModule created in build.
   */
  private final RootModule module;

  private final Provider<AppStateRepository> appStateRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<InvitationsRepository> invitationsRepositoryProvider;

  private final Provider<GuestlistRepository> guestlistRepositoryProvider;

  private final Provider<AppLinksRepository> appLinksRepositoryProvider;

  private final Provider<FriendsRepository> friendsRepositoryProvider;

  private final Provider<MasterDataRepository> masterDataRepositoryProvider;

  private final Provider<MessagingRepository> messagingRepositoryProvider;

  /**
   * Only assigns fields and calls none of the providers, so a null-returning repository is
   * detected later, in get(), and not during construction.
   */
  public RootModule_ProvideDeepLinkUseCaseFactory(
      RootModule module,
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
    // Each call repeats all eight fetches and one module call; under the component's DoubleCheck
    // wrapper, this happens once per component.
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

  public static DeepLinkUseCase provideInstance(
      RootModule module,
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<InvitationsRepository> invitationsRepositoryProvider,
      Provider<GuestlistRepository> guestlistRepositoryProvider,
      Provider<AppLinksRepository> appLinksRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider,
      Provider<MessagingRepository> messagingRepositoryProvider) {
    // Repositories are requested in argument order, app state first and messaging last. An
    // exception from the invitations provider, for example, stops the remaining five from being
    // requested.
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
   * Takes the same arguments as the constructor, in the same order; the component uses it when
   * wiring its providers.
   */
  public static RootModule_ProvideDeepLinkUseCaseFactory create(
      RootModule module,
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<InvitationsRepository> invitationsRepositoryProvider,
      Provider<GuestlistRepository> guestlistRepositoryProvider,
      Provider<AppLinksRepository> appLinksRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider,
      Provider<MessagingRepository> messagingRepositoryProvider) {
    return new RootModule_ProvideDeepLinkUseCaseFactory(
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
   * Can be called directly with ready repository instances, skipping the providers; the module
   * still receives them in this exact order.
   */
  public static DeepLinkUseCase proxyProvideDeepLinkUseCase(
      RootModule module,
      AppStateRepository appStateRepository,
      UserRepository userRepository,
      InvitationsRepository invitationsRepository,
      GuestlistRepository guestlistRepository,
      AppLinksRepository appLinksRepository,
      FriendsRepository friendsRepository,
      MasterDataRepository masterDataRepository,
      MessagingRepository messagingRepository) {
    // A null result from the module is turned into NullPointerException carrying the message
    // below, so callers never receive a null use case.
    return Preconditions.checkNotNull(
        module.provideDeepLinkUseCase(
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
