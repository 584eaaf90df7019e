/*
 * Builds a UserUseCase through ChangePasswordModule.provideUserUseCase, which takes a
 * UserRepository and a MasterDataRepository. Both repositories are fetched from their providers
 * when get is called, not when the factory is created, so create only records the module and the
 * providers. The result passes a null check before it is returned.
 */
package com.fensarix.fensarix.changepassword;

import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.repositories.UserRepository;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangePasswordModule_ProvideUserUseCaseFactory implements Factory<UserUseCase> {
  private final ChangePasswordModule module;

  /**
   * This provider is queried once per get call, and the factory itself stores no repository
   * instance.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MasterDataRepository> masterDataRepositoryProvider;

  public ChangePasswordModule_ProvideUserUseCaseFactory(ChangePasswordModule module, Provider<UserRepository> userRepositoryProvider, Provider<MasterDataRepository> masterDataRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.masterDataRepositoryProvider = masterDataRepositoryProvider;
  }

  @Override
  public UserUseCase get() {
    return provideInstance(module, userRepositoryProvider, masterDataRepositoryProvider);
  }

  public static UserUseCase provideInstance(ChangePasswordModule module, Provider<UserRepository> userRepositoryProvider, Provider<MasterDataRepository> masterDataRepositoryProvider) {
    // Both providers are resolved before the module method runs, the user repository first. A
    // failure in either provider stops the call before provideUserUseCase is reached.
    return proxyProvideUserUseCase(module, userRepositoryProvider.get(), masterDataRepositoryProvider.get());
  }

  public static ChangePasswordModule_ProvideUserUseCaseFactory create(ChangePasswordModule module, Provider<UserRepository> userRepositoryProvider, Provider<MasterDataRepository> masterDataRepositoryProvider) {
    return new ChangePasswordModule_ProvideUserUseCaseFactory(module, userRepositoryProvider, masterDataRepositoryProvider);
  }

  public static UserUseCase proxyProvideUserUseCase(ChangePasswordModule instance, UserRepository userRepository, MasterDataRepository masterDataRepository) {
    return Preconditions.checkNotNull(instance.provideUserUseCase(userRepository, masterDataRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
