/*
 * Creates a UserUseCase by resolving a UserRepository and a MasterDataRepository and passing both
 * to MainModule.provideUserUseCase. get() goes through provideInstance to proxyProvideUserUseCase.
 * That last step rejects a null result, and nothing is cached, so each call resolves both
 * providers and invokes the module again.
 */
package com.fensarix.fensarix.main;

import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.repositories.UserRepository;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideUserUseCaseFactory implements Factory<UserUseCase> {
  private final MainModule module;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<MasterDataRepository> masterDataRepositoryProvider;
  public MainModule_ProvideUserUseCaseFactory(MainModule module, Provider<UserRepository> userRepositoryProvider, Provider<MasterDataRepository> masterDataRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.masterDataRepositoryProvider = masterDataRepositoryProvider;
  }

  @Override 
  public UserUseCase get() {
    return provideInstance(module, userRepositoryProvider, masterDataRepositoryProvider);
  }

  public static UserUseCase provideInstance(MainModule module, Provider<UserRepository> userRepositoryProvider, Provider<MasterDataRepository> masterDataRepositoryProvider) {
    // The user repository provider is asked before the master data one. If the first throws, the
    // second is never resolved.
    return proxyProvideUserUseCase(module, userRepositoryProvider.get(), masterDataRepositoryProvider.get());
  }

  public static MainModule_ProvideUserUseCaseFactory create(MainModule module, Provider<UserRepository> userRepositoryProvider, Provider<MasterDataRepository> masterDataRepositoryProvider) {
    return new MainModule_ProvideUserUseCaseFactory(module, userRepositoryProvider, masterDataRepositoryProvider);
  }

  public static UserUseCase proxyProvideUserUseCase(MainModule instance, UserRepository userRepository, MasterDataRepository masterDataRepository) {
    // Guards against a null return from provideUserUseCase by throwing a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideUserUseCase(userRepository, masterDataRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
