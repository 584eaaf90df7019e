/*
 * Turns MainModule.provideAppStateUseCase into a Factory. get() fetches an AppStateRepository from
 * the provider and passes it to the module method, and a null result from that method becomes a
 * NullPointerException. The factory itself does not cache; DaggerMainComponent wraps it in
 * DoubleCheck.
 */
package com.fensarix.fensarix.main;

import com.fensarix.fensarix.domain.repositories.AppStateRepository;
import com.fensarix.fensarix.domain.usecases.AppStateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideAppStateUseCaseFactory implements Factory<AppStateUseCase> {
  private final MainModule module;
  private final Provider<AppStateRepository> appStateRepositoryProvider;

  public MainModule_ProvideAppStateUseCaseFactory(
      MainModule module, Provider<AppStateRepository> appStateRepositoryProvider) {
    this.module = module;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
  }

  @Override
  public AppStateUseCase get() {
    // Each call asks the module again, so without an outer cache every get builds a new use case.
    return provideInstance(module, appStateRepositoryProvider);
  }

  public static AppStateUseCase provideInstance(
      MainModule module, Provider<AppStateRepository> appStateRepositoryProvider) {
    // The repository is resolved first, so a failure there surfaces before the module method runs.
    return proxyProvideAppStateUseCase(module, appStateRepositoryProvider.get());
  }

  public static MainModule_ProvideAppStateUseCaseFactory create(
      MainModule module, Provider<AppStateRepository> appStateRepositoryProvider) {
    return new MainModule_ProvideAppStateUseCaseFactory(module, appStateRepositoryProvider);
  }

  public static AppStateUseCase proxyProvideAppStateUseCase(
      MainModule instance, AppStateRepository appStateRepository) {
    return Preconditions.checkNotNull(
        instance.provideAppStateUseCase(appStateRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
