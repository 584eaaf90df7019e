/*
 * Produces a FriendsUseCase from EventDetailModule.provideFriendsUseCase, which takes the user,
 * friends, master data and messaging repositories in that order. The chain matches the other
 * module factories: create stores the module and four providers, and get calls provideInstance,
 * which resolves each provider. proxyProvideFriendsUseCase then invokes the module method and
 * turns a null result into a NullPointerException. Nothing is cached here; the event detail
 * component wraps this factory in DoubleCheck so one FriendsUseCase serves that component.
 */
package com.fensarix.fensarix.events.eventdetail;

import com.fensarix.fensarix.domain.repositories.FriendsRepository;
import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.repositories.MessagingRepository;
import com.fensarix.fensarix.domain.repositories.UserRepository;
import com.fensarix.fensarix.domain.usecases.FriendsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventDetailModule_ProvideFriendsUseCaseFactory
    implements Factory<FriendsUseCase> {
  /**
   * The module whose provideFriendsUseCase method builds the result; a null module fails with a
   * NullPointerException when proxyProvideFriendsUseCase calls it.
   */
  private final EventDetailModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FriendsRepository> friendsRepositoryProvider;

  private final Provider<MasterDataRepository> masterDataRepositoryProvider;

  private final Provider<MessagingRepository> messagingRepositoryProvider;

  public EventDetailModule_ProvideFriendsUseCaseFactory(
      EventDetailModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider,
      Provider<MessagingRepository> messagingRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.friendsRepositoryProvider = friendsRepositoryProvider;
    this.masterDataRepositoryProvider = masterDataRepositoryProvider;
    this.messagingRepositoryProvider = messagingRepositoryProvider;
  }

  /**
   * Each call yields whatever the module returns for freshly resolved repositories.
   */
  @Override
  public FriendsUseCase get() {
    return provideInstance(
        module,
        userRepositoryProvider,
        friendsRepositoryProvider,
        masterDataRepositoryProvider,
        messagingRepositoryProvider);
  }

  /**
   * The four get calls run in argument order, so the user repository is requested first and
   * messaging last; an exception from one stops the later ones.
   */
  public static FriendsUseCase provideInstance(
      EventDetailModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider,
      Provider<MessagingRepository> messagingRepositoryProvider) {
    return proxyProvideFriendsUseCase(
        module,
        userRepositoryProvider.get(),
        friendsRepositoryProvider.get(),
        masterDataRepositoryProvider.get(),
        messagingRepositoryProvider.get());
  }

  /**
   * Stores the providers without resolving them, so repository lookups wait until get.
   */
  public static EventDetailModule_ProvideFriendsUseCaseFactory create(
      EventDetailModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider,
      Provider<MessagingRepository> messagingRepositoryProvider) {
    return new EventDetailModule_ProvideFriendsUseCaseFactory(
        module,
        userRepositoryProvider,
        friendsRepositoryProvider,
        masterDataRepositoryProvider,
        messagingRepositoryProvider);
  }

  /**
   * The argument order must match provideFriendsUseCase: user, friends, master data, messaging.
   */
  public static FriendsUseCase proxyProvideFriendsUseCase(
      EventDetailModule instance,
      UserRepository userRepository,
      FriendsRepository friendsRepository,
      MasterDataRepository masterDataRepository,
      MessagingRepository messagingRepository) {
    return Preconditions.checkNotNull(
        instance.provideFriendsUseCase(
            userRepository, friendsRepository, masterDataRepository, messagingRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
