/*
 * Creates an AppStateUseCase from the module's provideAppStateUseCase, given an app-state
 * repository. get calls provideInstance, which pulls the repository from its provider, and then
 * proxyProvideAppStateUseCase, which calls the module and rejects a null result. Nothing is
 * cached, so every get reads the repository provider and calls the module again.
 */
package com.fensarix.fensarix.verificationrequired;

import com.fensarix.fensarix.domain.repositories.AppStateRepository;
import com.fensarix.fensarix.domain.usecases.AppStateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerificationRequiredModule_ProvideAppStateUseCaseFactory
    implements Factory<AppStateUseCase> {
  private final VerificationRequiredModule module;

  private final Provider<AppStateRepository> appStateRepositoryProvider;

  public VerificationRequiredModule_ProvideAppStateUseCaseFactory(
      VerificationRequiredModule module, Provider<AppStateRepository> appStateRepositoryProvider) {
    this.module = module;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
  }

  @Override
  public AppStateUseCase get() {
    return provideInstance(module, appStateRepositoryProvider);
  }

  /**
   * Being static, this lets a caller supply any module and provider. The repository is fetched
   * before the module is asked.
   */
  public static AppStateUseCase provideInstance(
      VerificationRequiredModule module, Provider<AppStateRepository> appStateRepositoryProvider) {
    return proxyProvideAppStateUseCase(module, appStateRepositoryProvider.get());
  }

  public static VerificationRequiredModule_ProvideAppStateUseCaseFactory create(
      VerificationRequiredModule module, Provider<AppStateRepository> appStateRepositoryProvider) {
    return new VerificationRequiredModule_ProvideAppStateUseCaseFactory(
        module, appStateRepositoryProvider);
  }

  /**
   * A null return from the module throws NullPointerException with the message below.
   */
  public static AppStateUseCase proxyProvideAppStateUseCase(
      VerificationRequiredModule instance, AppStateRepository appStateRepository) {
    return Preconditions.checkNotNull(
        instance.provideAppStateUseCase(appStateRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
