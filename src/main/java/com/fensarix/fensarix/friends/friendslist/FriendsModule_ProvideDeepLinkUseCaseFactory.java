/*
 * Builds a DeepLinkUseCase by resolving eight repository providers and passing the results to
 * FriendsModule.provideDeepLinkUseCase, whose result must not be null. create and the constructor
 * only store the module and providers, and nothing is fetched until get() runs. get() delegates to
 * provideInstance, which calls each provider's get() and hands the values to
 * proxyProvideDeepLinkUseCase. That method calls the module and checks the result.
 */
package com.fensarix.fensarix.friends.friendslist;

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

public final class FriendsModule_ProvideDeepLinkUseCaseFactory implements Factory<DeepLinkUseCase> {
  /**
   * The module does the construction itself. This factory adds only provider resolution and the
   * null check on the result.
   */
  private final FriendsModule module;

  private final Provider<AppStateRepository> appStateRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<InvitationsRepository> invitationsRepositoryProvider;

  private final Provider<GuestlistRepository> guestlistRepositoryProvider;

  private final Provider<AppLinksRepository> appLinksRepositoryProvider;

  private final Provider<FriendsRepository> friendsRepositoryProvider;

  private final Provider<MasterDataRepository> masterDataRepositoryProvider;

  private final Provider<MessagingRepository> messagingRepositoryProvider;

  /**
   * No argument is checked here. A null module or provider surfaces as a NullPointerException on
   * the first get(), not at construction.
   */
  public FriendsModule_ProvideDeepLinkUseCaseFactory(
      FriendsModule module,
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

  /**
   * Nothing is cached at this level. Each call fetches all eight repositories again and calls the
   * module method again, so single-instance behaviour has to come from a wrapper such as the
   * DoubleCheck in DaggerFriendsComponent.
   */
  @Override
  public DeepLinkUseCase get() {
    return provideInstance(module, appStateRepositoryProvider, userRepositoryProvider, invitationsRepositoryProvider, guestlistRepositoryProvider, appLinksRepositoryProvider, friendsRepositoryProvider, masterDataRepositoryProvider, messagingRepositoryProvider);
  }

  /**
   * Java evaluates arguments left to right, so repositories are requested in parameter order, app
   * state first and messaging last. If one provider throws, the later providers are not asked and
   * the module method is never called.
   */
  public static DeepLinkUseCase provideInstance(
      FriendsModule module,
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
   * Static counterpart of the constructor. DaggerFriendsComponent.initialize uses it to build this
   * factory from its provider fields.
   */
  public static FriendsModule_ProvideDeepLinkUseCaseFactory create(
      FriendsModule module,
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<InvitationsRepository> invitationsRepositoryProvider,
      Provider<GuestlistRepository> guestlistRepositoryProvider,
      Provider<AppLinksRepository> appLinksRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider,
      Provider<MessagingRepository> messagingRepositoryProvider) {
    return new FriendsModule_ProvideDeepLinkUseCaseFactory(module, appStateRepositoryProvider, userRepositoryProvider, invitationsRepositoryProvider, guestlistRepositoryProvider, appLinksRepositoryProvider, friendsRepositoryProvider, masterDataRepositoryProvider, messagingRepositoryProvider);
  }

  /**
   * Takes repositories that are already resolved, so it needs no providers. A null from
   * provideDeepLinkUseCase is turned into a NullPointerException with the given message instead of
   * being returned.
   */
  public static DeepLinkUseCase proxyProvideDeepLinkUseCase(
      FriendsModule instance,
      AppStateRepository appStateRepository,
      UserRepository userRepository,
      InvitationsRepository invitationsRepository,
      GuestlistRepository guestlistRepository,
      AppLinksRepository appLinksRepository,
      FriendsRepository friendsRepository,
      MasterDataRepository masterDataRepository,
      MessagingRepository messagingRepository) {
    return Preconditions.checkNotNull(instance.provideDeepLinkUseCase(appStateRepository, userRepository, invitationsRepository, guestlistRepository, appLinksRepository, friendsRepository, masterDataRepository, messagingRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
