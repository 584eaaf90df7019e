/*
 * Supplies AppStateUseCase instances for Dagger by passing a repository, taken from its provider,
 * to BouncerPaperModule.provideAppStateUseCase. The instance path resolves the repository at
 * request time, and the proxy turns a null module result into a NullPointerException.
 */
package com.fensarix.fensarix.bouncer.paper;

import com.fensarix.fensarix.domain.repositories.AppStateRepository;
import com.fensarix.fensarix.domain.usecases.AppStateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BouncerPaperModule_ProvideAppStateUseCaseFactory implements Factory<AppStateUseCase> {
  private final BouncerPaperModule module;

  private final Provider<AppStateRepository> appStateRepositoryProvider;

  public BouncerPaperModule_ProvideAppStateUseCaseFactory(BouncerPaperModule module, Provider<AppStateRepository> appStateRepositoryProvider) {
    this.module = module;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
  }

  @Override
  public AppStateUseCase get() {
    // Nothing is cached here, so each call asks the module again; DaggerBouncerPaperComponent
    // wraps this factory in DoubleCheck to keep one instance per component.
    return provideInstance(module, appStateRepositoryProvider);
  }

  public static AppStateUseCase provideInstance(BouncerPaperModule module, Provider<AppStateRepository> appStateRepositoryProvider) {
    // The repository is resolved only now, when an instance is actually requested.
    return proxyProvideAppStateUseCase(module, appStateRepositoryProvider.get());
  }

  public static BouncerPaperModule_ProvideAppStateUseCaseFactory create(BouncerPaperModule module, Provider<AppStateRepository> appStateRepositoryProvider) {
    return new BouncerPaperModule_ProvideAppStateUseCaseFactory(module, appStateRepositoryProvider);
  }

  public static AppStateUseCase proxyProvideAppStateUseCase(BouncerPaperModule instance, AppStateRepository appStateRepository) {
    return Preconditions.checkNotNull(
        instance.provideAppStateUseCase(appStateRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
