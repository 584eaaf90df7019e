/*
 * Produces an AppStateUseCase by resolving an AppStateRepository from its provider and passing it
 * to ProfileModule.provideAppStateUseCase. get, provideInstance and the proxy method form one
 * chain. Nothing is cached, so each get repeats the whole chain, and caching is left to whoever
 * wraps this factory.
 */
package com.fensarix.fensarix.profile;

import com.fensarix.fensarix.domain.repositories.AppStateRepository;
import com.fensarix.fensarix.domain.usecases.AppStateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideAppStateUseCaseFactory implements Factory<AppStateUseCase> {
  private final ProfileModule module;

  private final Provider<AppStateRepository> appStateRepositoryProvider;

  public ProfileModule_ProvideAppStateUseCaseFactory(
      ProfileModule module, Provider<AppStateRepository> appStateRepositoryProvider) {
    this.module = module;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
  }

  @Override
  public AppStateUseCase get() {
    return provideInstance(module, appStateRepositoryProvider);
  }

  public static AppStateUseCase provideInstance(
      ProfileModule module, Provider<AppStateRepository> appStateRepositoryProvider) {
    // The repository is fetched before the module method runs, so a failing repository provider
    // stops the chain here.
    return proxyProvideAppStateUseCase(module, appStateRepositoryProvider.get());
  }

  public static ProfileModule_ProvideAppStateUseCaseFactory create(
      ProfileModule module, Provider<AppStateRepository> appStateRepositoryProvider) {
    return new ProfileModule_ProvideAppStateUseCaseFactory(module, appStateRepositoryProvider);
  }

  /**
   * Callable without a factory instance. A null result from the module throws NullPointerException
   * with the message below.
   */
  public static AppStateUseCase proxyProvideAppStateUseCase(
      ProfileModule instance, AppStateRepository appStateRepository) {
    return Preconditions.checkNotNull(
        instance.provideAppStateUseCase(appStateRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
