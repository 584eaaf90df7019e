/*
 * Supplies a UserUseCase built by BouncerTabModule.provideUserUseCase from a UserRepository and a
 * MasterDataRepository. get runs provideInstance, which resolves both repository providers and
 * passes them to proxyProvideUserUseCase; that method throws NullPointerException if the module
 * returns null. DaggerBouncerTabComponent also hands the same user repository provider to the
 * bouncer use case factory, so both use cases get the user repository from the same AppComponent
 * method.
 */
package com.fensarix.fensarix.bouncer.tab;

import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.repositories.UserRepository;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BouncerTabModule_ProvideUserUseCaseFactory implements Factory<UserUseCase> {
  private final BouncerTabModule module;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<MasterDataRepository> masterDataRepositoryProvider;

  public BouncerTabModule_ProvideUserUseCaseFactory(
      BouncerTabModule module,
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
      BouncerTabModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider) {
    // The user repository is resolved before the master data repository. Nothing is cached, so
    // each call resolves both again.
    return proxyProvideUserUseCase(module, userRepositoryProvider.get(), masterDataRepositoryProvider.get());
  }

  public static BouncerTabModule_ProvideUserUseCaseFactory create(
      BouncerTabModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider) {
    return new BouncerTabModule_ProvideUserUseCaseFactory(module, userRepositoryProvider, masterDataRepositoryProvider);
  }

  public static UserUseCase proxyProvideUserUseCase(
      BouncerTabModule instance,
      UserRepository userRepository,
      MasterDataRepository masterDataRepository) {
    // The module's result is checked for null before it is returned.
    return Preconditions.checkNotNull(instance.provideUserUseCase(userRepository, masterDataRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
