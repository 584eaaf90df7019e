/*
 * Produces a UserUseCase from a UserRepository and a MasterDataRepository via
 * ProfileModule.provideUserUseCase. get runs provideInstance, which resolves both providers and
 * passes them to the proxy method that calls the module and rejects null. Nothing is cached
 * between calls.
 */
package com.fensarix.fensarix.profile;

import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.repositories.UserRepository;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideUserUseCaseFactory implements Factory<UserUseCase> {
  private final ProfileModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MasterDataRepository> masterDataRepositoryProvider;

  public ProfileModule_ProvideUserUseCaseFactory(
      ProfileModule module,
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

  public static UserUseCase provideInstance(
      ProfileModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider) {
    // The user repository is resolved before the master-data one, so if both providers would
    // throw, only the user repository's exception is seen.
    return proxyProvideUserUseCase(
        module, userRepositoryProvider.get(), masterDataRepositoryProvider.get());
  }

  public static ProfileModule_ProvideUserUseCaseFactory create(
      ProfileModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider) {
    return new ProfileModule_ProvideUserUseCaseFactory(
        module, userRepositoryProvider, masterDataRepositoryProvider);
  }

  /**
   * Argument order matches the module method, with the user repository first and master data
   * second. A null return becomes a NullPointerException.
   */
  public static UserUseCase proxyProvideUserUseCase(
      ProfileModule instance,
      UserRepository userRepository,
      MasterDataRepository masterDataRepository) {
    return Preconditions.checkNotNull(
        instance.provideUserUseCase(userRepository, masterDataRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
