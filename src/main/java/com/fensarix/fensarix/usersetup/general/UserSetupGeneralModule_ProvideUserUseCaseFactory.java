/*
 * Creates a UserUseCase from the module's provideUserUseCase, given a user repository and a
 * master-data repository. get goes through provideInstance, which fetches both repositories from
 * their providers, and then proxyProvideUserUseCase, which calls the module and rejects null. No
 * result is kept, so each get calls the module again; a caller that wants a single instance must
 * wrap the factory in a caching provider.
 */
package com.fensarix.fensarix.usersetup.general;

import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.repositories.UserRepository;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserSetupGeneralModule_ProvideUserUseCaseFactory implements Factory<UserUseCase> {
  private final UserSetupGeneralModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MasterDataRepository> masterDataRepositoryProvider;

  public UserSetupGeneralModule_ProvideUserUseCaseFactory(
      UserSetupGeneralModule module,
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
   * The user repository is fetched before the master-data repository, matching the argument order.
   * A failure from either provider propagates before the module is called.
   */
  public static UserUseCase provideInstance(
      UserSetupGeneralModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider) {
    return proxyProvideUserUseCase(
        module, userRepositoryProvider.get(), masterDataRepositoryProvider.get());
  }

  public static UserSetupGeneralModule_ProvideUserUseCaseFactory create(
      UserSetupGeneralModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider) {
    return new UserSetupGeneralModule_ProvideUserUseCaseFactory(
        module, userRepositoryProvider, masterDataRepositoryProvider);
  }

  /**
   * Throws NullPointerException with the message below when the module returns null.
   */
  public static UserUseCase proxyProvideUserUseCase(
      UserSetupGeneralModule instance,
      UserRepository userRepository,
      MasterDataRepository masterDataRepository) {
    return Preconditions.checkNotNull(
        instance.provideUserUseCase(userRepository, masterDataRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
