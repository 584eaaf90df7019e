/*
 * Produces an AppStateUseCase by giving an AppStateRepository to the introduction module's
 * provideAppStateUseCase. get passes the stored module and provider to provideInstance, which
 * fetches the repository. It then calls proxyProvideAppStateUseCase, where the module is invoked
 * and a null result is rejected.
 */
package com.fensarix.fensarix.introduction;

import com.fensarix.fensarix.domain.repositories.AppStateRepository;
import com.fensarix.fensarix.domain.usecases.AppStateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IntroductionModule_ProvideAppStateUseCaseFactory
    implements Factory<AppStateUseCase> {
  private final IntroductionModule module;

  private final Provider<AppStateRepository> appStateRepositoryProvider;

  public IntroductionModule_ProvideAppStateUseCaseFactory(
      IntroductionModule module, Provider<AppStateRepository> appStateRepositoryProvider) {
    this.module = module;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
  }

  @Override
  public AppStateUseCase get() {
    // Each call fetches the repository again. DaggerIntroductionComponent wraps this factory in
    // DoubleCheck, so there it builds one use case that all later calls reuse.
    return provideInstance(module, appStateRepositoryProvider);
  }

  public static AppStateUseCase provideInstance(
      IntroductionModule module, Provider<AppStateRepository> appStateRepositoryProvider) {
    return proxyProvideAppStateUseCase(module, appStateRepositoryProvider.get());
  }

  public static IntroductionModule_ProvideAppStateUseCaseFactory create(
      IntroductionModule module, Provider<AppStateRepository> appStateRepositoryProvider) {
    return new IntroductionModule_ProvideAppStateUseCaseFactory(
        module, appStateRepositoryProvider);
  }

  public static AppStateUseCase proxyProvideAppStateUseCase(
      IntroductionModule instance, AppStateRepository appStateRepository) {
    // Failing here on null keeps a missing use case from reaching the presenter.
    return Preconditions.checkNotNull(
        instance.provideAppStateUseCase(appStateRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
