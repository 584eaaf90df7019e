/*
 * Supplies an AppStateUseCase by passing an AppStateRepository to the module's
 * provideAppStateUseCase. get hands the stored module and provider to the static provideInstance,
 * which resolves the repository and calls proxyProvideAppStateUseCase. That step throws a
 * NullPointerException if the module returns null. Nothing is cached here, so each get asks the
 * module again.
 */
package com.fensarix.fensarix.bouncer.scan;

import com.fensarix.fensarix.domain.repositories.AppStateRepository;
import com.fensarix.fensarix.domain.usecases.AppStateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BouncerScanModule_ProvideAppStateUseCaseFactory implements Factory<AppStateUseCase> {
  private final BouncerScanModule module;

  private final Provider<AppStateRepository> appStateRepositoryProvider;

  public BouncerScanModule_ProvideAppStateUseCaseFactory(
      BouncerScanModule module, Provider<AppStateRepository> appStateRepositoryProvider) {
    this.module = module;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
  }

  @Override
  public AppStateUseCase get() {
    return provideInstance(module, appStateRepositoryProvider);
  }

  /**
   * The repository is resolved when a use case is requested, not at construction, so a failing
   * provider only throws on the first request.
   */
  public static AppStateUseCase provideInstance(
      BouncerScanModule module, Provider<AppStateRepository> appStateRepositoryProvider) {
    return proxyProvideAppStateUseCase(module, appStateRepositoryProvider.get());
  }

  public static BouncerScanModule_ProvideAppStateUseCaseFactory create(
      BouncerScanModule module, Provider<AppStateRepository> appStateRepositoryProvider) {
    return new BouncerScanModule_ProvideAppStateUseCaseFactory(module, appStateRepositoryProvider);
  }

  public static AppStateUseCase proxyProvideAppStateUseCase(
      BouncerScanModule instance, AppStateRepository repository) {
    return Preconditions.checkNotNull(
        instance.provideAppStateUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
