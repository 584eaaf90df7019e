/*
 * Produces an AppStateUseCase by fetching an AppStateRepository from its provider and passing it
 * to RootModule.provideAppStateUseCase, rejecting a null result. The static create and
 * provideInstance methods let callers build the factory, or run the same steps without an
 * instance.
 */
package com.fensarix.fensarix.root;

import com.fensarix.fensarix.domain.repositories.AppStateRepository;
import com.fensarix.fensarix.domain.usecases.AppStateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RootModule_ProvideAppStateUseCaseFactory implements Factory<AppStateUseCase> {
  private final RootModule module;

  private final Provider<AppStateRepository> appStateRepositoryProvider;

  public RootModule_ProvideAppStateUseCaseFactory(
      RootModule module, Provider<AppStateRepository> appStateRepositoryProvider) {
    this.module = module;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
  }

  @Override
  public AppStateUseCase get() {
    // Nothing is memoized here, so every get() fetches the repository and calls the module again;
    // the component wraps this factory in DoubleCheck to reuse one result.
    return provideInstance(module, appStateRepositoryProvider);
  }

  public static AppStateUseCase provideInstance(
      RootModule module, Provider<AppStateRepository> appStateRepositoryProvider) {
    return proxyProvideAppStateUseCase(module, appStateRepositoryProvider.get());
  }

  public static RootModule_ProvideAppStateUseCaseFactory create(
      RootModule module, Provider<AppStateRepository> appStateRepositoryProvider) {
    return new RootModule_ProvideAppStateUseCaseFactory(module, appStateRepositoryProvider);
  }

  public static AppStateUseCase proxyProvideAppStateUseCase(
      RootModule module, AppStateRepository appStateRepository) {
    // A null from the module method becomes NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideAppStateUseCase(appStateRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
