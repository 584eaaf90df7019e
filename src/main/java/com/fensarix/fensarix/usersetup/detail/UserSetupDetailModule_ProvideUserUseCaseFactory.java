/*
 * Produces the UserUseCase from a UserRepository and a MasterDataRepository, both supplied as
 * providers by the AppComponent adapters. get() forwards to provideInstance, which resolves the
 * two repositories and hands them to proxyProvideUserUseCase. There the module builds the use
 * case, and a null result is rejected. This factory keeps no instance; the component's DoubleCheck
 * wrapper makes it one use case per component.
 */
package com.fensarix.fensarix.usersetup.detail;

import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.repositories.UserRepository;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserSetupDetailModule_ProvideUserUseCaseFactory implements Factory<UserUseCase> {
  private final UserSetupDetailModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MasterDataRepository> masterDataRepositoryProvider;

  public UserSetupDetailModule_ProvideUserUseCaseFactory(
      UserSetupDetailModule module,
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
   * Each call resolves both repositories again, the user repository first and then master data,
   * and returns whatever the module builds from that pair.
   */
  public static UserUseCase provideInstance(
      UserSetupDetailModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider) {
    return proxyProvideUserUseCase(
        module, userRepositoryProvider.get(), masterDataRepositoryProvider.get());
  }

  public static UserSetupDetailModule_ProvideUserUseCaseFactory create(
      UserSetupDetailModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider) {
    return new UserSetupDetailModule_ProvideUserUseCaseFactory(
        module, userRepositoryProvider, masterDataRepositoryProvider);
  }

  /**
   * Takes repositories that are already resolved rather than providers, so it can be called
   * directly. Preconditions.checkNotNull throws NullPointerException with the given message if
   * provideUserUseCase returns null.
   */
  public static UserUseCase proxyProvideUserUseCase(
      UserSetupDetailModule instance, UserRepository userRepository, MasterDataRepository masterDataRepository) {
    return Preconditions.checkNotNull(
        instance.provideUserUseCase(userRepository, masterDataRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
