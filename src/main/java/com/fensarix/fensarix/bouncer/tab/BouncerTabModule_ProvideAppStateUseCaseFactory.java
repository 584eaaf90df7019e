/*
 * Supplies an AppStateUseCase by resolving an AppStateRepository from its provider and passing it
 * to BouncerTabModule.provideAppStateUseCase. get goes through provideInstance, which resolves the
 * repository and then calls proxyProvideAppStateUseCase, where a null result from the module is
 * rejected.
 */
package com.fensarix.fensarix.bouncer.tab;

import com.fensarix.fensarix.domain.repositories.AppStateRepository;
import com.fensarix.fensarix.domain.usecases.AppStateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BouncerTabModule_ProvideAppStateUseCaseFactory implements Factory<AppStateUseCase> {
  private final BouncerTabModule module;
  private final Provider<AppStateRepository> appStateRepositoryProvider;

  public BouncerTabModule_ProvideAppStateUseCaseFactory(
      BouncerTabModule module, Provider<AppStateRepository> appStateRepositoryProvider) {
    this.module = module;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
  }

  @Override
  public AppStateUseCase get() {
    // This factory keeps nothing between calls, so every get asks the repository provider again
    // and calls the module again; DaggerBouncerTabComponent wraps it in DoubleCheck to keep a
    // single result.
    return provideInstance(module, appStateRepositoryProvider);
  }

  public static AppStateUseCase provideInstance(
      BouncerTabModule module, Provider<AppStateRepository> appStateRepositoryProvider) {
    return proxyProvideAppStateUseCase(module, appStateRepositoryProvider.get());
  }

  public static BouncerTabModule_ProvideAppStateUseCaseFactory create(
      BouncerTabModule module, Provider<AppStateRepository> appStateRepositoryProvider) {
    return new BouncerTabModule_ProvideAppStateUseCaseFactory(
        module, appStateRepositoryProvider);
  }

  public static AppStateUseCase proxyProvideAppStateUseCase(
      BouncerTabModule instance, AppStateRepository appStateRepository) {
    // If the module method returns null, checkNotNull throws a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        instance.provideAppStateUseCase(appStateRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
