/*
 * Creates a UserUseCase for the verification-required screen from the module's provideUserUseCase,
 * given user and master-data repositories. get goes through provideInstance, which reads both
 * repositories from their providers, to proxyProvideUserUseCase, which calls the module and
 * rejects null. No result is kept, so each get reaches the repositories and the module afresh.
 */
package com.fensarix.fensarix.verificationrequired;

import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.repositories.UserRepository;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerificationRequiredModule_ProvideUserUseCaseFactory
    implements Factory<UserUseCase> {
  private final VerificationRequiredModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MasterDataRepository> masterDataRepositoryProvider;

  public VerificationRequiredModule_ProvideUserUseCaseFactory(
      VerificationRequiredModule module,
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
   * The user repository is obtained first and the master-data repository second, matching the
   * argument order of the module method. An exception from either stops the build before the
   * module runs.
   */
  public static UserUseCase provideInstance(
      VerificationRequiredModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider) {
    return proxyProvideUserUseCase(
        module, userRepositoryProvider.get(), masterDataRepositoryProvider.get());
  }

  public static VerificationRequiredModule_ProvideUserUseCaseFactory create(
      VerificationRequiredModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider) {
    return new VerificationRequiredModule_ProvideUserUseCaseFactory(
        module, userRepositoryProvider, masterDataRepositoryProvider);
  }

  /**
   * A null from provideUserUseCase throws NullPointerException here instead of reaching the
   * presenter.
   */
  public static UserUseCase proxyProvideUserUseCase(
      VerificationRequiredModule instance,
      UserRepository userRepository,
      MasterDataRepository masterDataRepository) {
    return Preconditions.checkNotNull(
        instance.provideUserUseCase(userRepository, masterDataRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
