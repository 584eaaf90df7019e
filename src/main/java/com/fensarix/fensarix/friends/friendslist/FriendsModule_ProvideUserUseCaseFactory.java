/*
 * Supplies a UserUseCase by passing a UserRepository and a MasterDataRepository to
 * FriendsModule.provideUserUseCase. get() hands the stored module and providers to
 * provideInstance, which resolves both repositories, user first, then master data, and forwards
 * them to proxyProvideUserUseCase for construction and the null check.
 */
package com.fensarix.fensarix.friends.friendslist;

import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.repositories.UserRepository;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no instance of its own; every get() resolves both providers and invokes the module again.
 */
public final class FriendsModule_ProvideUserUseCaseFactory implements Factory<UserUseCase> {
  private final FriendsModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MasterDataRepository> masterDataRepositoryProvider;

  public FriendsModule_ProvideUserUseCaseFactory(
      FriendsModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.masterDataRepositoryProvider = masterDataRepositoryProvider;
  }

  @Override
  public UserUseCase get() {
    return provideInstance(module, userRepositoryProvider, masterDataRepositoryProvider);
  }

  /**
   * Both providers must be non-null by now; a null provider fails here with NullPointerException
   * rather than at construction.
   */
  public static UserUseCase provideInstance(
      FriendsModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider) {
    return proxyProvideUserUseCase(
        module, userRepositoryProvider.get(), masterDataRepositoryProvider.get());
  }

  public static FriendsModule_ProvideUserUseCaseFactory create(
      FriendsModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider) {
    return new FriendsModule_ProvideUserUseCaseFactory(
        module, userRepositoryProvider, masterDataRepositoryProvider);
  }

  /**
   * A null return from provideUserUseCase becomes a NullPointerException carrying the message
   * below instead of reaching the caller.
   */
  public static UserUseCase proxyProvideUserUseCase(
      FriendsModule instance,
      UserRepository userRepository,
      MasterDataRepository masterDataRepository) {
    return Preconditions.checkNotNull(
        instance.provideUserUseCase(userRepository, masterDataRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
