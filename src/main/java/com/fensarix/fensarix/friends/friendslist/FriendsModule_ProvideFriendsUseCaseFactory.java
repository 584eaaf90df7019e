/*
 * Builds a FriendsUseCase from user, friends, master-data and messaging repositories, passing them
 * to FriendsModule.provideFriendsUseCase and rejecting a null result. create or the constructor
 * stores the providers. get() then resolves them through provideInstance and passes the values to
 * proxyProvideFriendsUseCase.
 */
package com.fensarix.fensarix.friends.friendslist;

import com.fensarix.fensarix.domain.repositories.FriendsRepository;
import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.repositories.MessagingRepository;
import com.fensarix.fensarix.domain.repositories.UserRepository;
import com.fensarix.fensarix.domain.usecases.FriendsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FriendsModule_ProvideFriendsUseCaseFactory implements Factory<FriendsUseCase> {
  private final FriendsModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FriendsRepository> friendsRepositoryProvider;

  private final Provider<MasterDataRepository> masterDataRepositoryProvider;

  private final Provider<MessagingRepository> messagingRepositoryProvider;

  /**
   * Providers are stored without a null check. A null one fails only when get() first resolves it.
   */
  public FriendsModule_ProvideFriendsUseCaseFactory(
      FriendsModule module,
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
   * Each call resolves all four providers and calls the module again. DaggerFriendsComponent wraps
   * this factory in DoubleCheck, so the module runs once per component.
   */
  @Override
  public FriendsUseCase get() {
    return provideInstance(module, userRepositoryProvider, friendsRepositoryProvider, masterDataRepositoryProvider, messagingRepositoryProvider);
  }

  /**
   * Providers are resolved in parameter order, user first and messaging last. An exception from
   * one stops the rest, and the module is not called.
   */
  public static FriendsUseCase provideInstance(
      FriendsModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider,
      Provider<MessagingRepository> messagingRepositoryProvider) {
    return proxyProvideFriendsUseCase(module, userRepositoryProvider.get(), friendsRepositoryProvider.get(), masterDataRepositoryProvider.get(), messagingRepositoryProvider.get());
  }

  public static FriendsModule_ProvideFriendsUseCaseFactory create(
      FriendsModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider,
      Provider<MessagingRepository> messagingRepositoryProvider) {
    return new FriendsModule_ProvideFriendsUseCaseFactory(module, userRepositoryProvider, friendsRepositoryProvider, masterDataRepositoryProvider, messagingRepositoryProvider);
  }

  /**
   * A null from provideFriendsUseCase becomes a NullPointerException here, so callers of get()
   * never receive null.
   */
  public static FriendsUseCase proxyProvideFriendsUseCase(
      FriendsModule instance,
      UserRepository userRepository,
      FriendsRepository friendsRepository,
      MasterDataRepository masterDataRepository,
      MessagingRepository messagingRepository) {
    return Preconditions.checkNotNull(instance.provideFriendsUseCase(userRepository, friendsRepository, masterDataRepository, messagingRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
