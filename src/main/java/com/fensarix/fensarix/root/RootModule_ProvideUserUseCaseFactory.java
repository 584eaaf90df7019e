/*
 * Produces a UserUseCase by fetching a UserRepository and a MasterDataRepository from their
 * providers and passing both to RootModule.provideUserUseCase. get() feeds the stored module and
 * providers to provideInstance. provideInstance resolves both providers and calls
 * proxyProvideUserUseCase, which rejects a null result. Each get() builds anew.
 */
package com.fensarix.fensarix.root;

import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.repositories.UserRepository;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RootModule_ProvideUserUseCaseFactory implements Factory<UserUseCase> {
  private final RootModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MasterDataRepository> masterDataRepositoryProvider;

  public RootModule_ProvideUserUseCaseFactory(RootModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.masterDataRepositoryProvider = masterDataRepositoryProvider;
  }

  @Override
  public UserUseCase get() {
    // Both providers are resolved again on every call, since the factory keeps no result.
    return provideInstance(module, userRepositoryProvider, masterDataRepositoryProvider);
  }

  public static UserUseCase provideInstance(RootModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider) {
    // The user repository is resolved before the master-data repository, following argument order.
    return proxyProvideUserUseCase(module, userRepositoryProvider.get(), masterDataRepositoryProvider.get());
  }

  public static RootModule_ProvideUserUseCaseFactory create(RootModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider) {
    return new RootModule_ProvideUserUseCaseFactory(module, userRepositoryProvider, masterDataRepositoryProvider);
  }

  public static UserUseCase proxyProvideUserUseCase(RootModule instance,
      UserRepository userRepository, MasterDataRepository masterDataRepository) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(instance.provideUserUseCase(userRepository, masterDataRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
