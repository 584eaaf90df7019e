/*
 * Builds a DebugInfoUseCase from a DebugInfoRepository via ProfileModule.provideDebugInfoUseCase.
 * get calls provideInstance, which pulls the repository from its provider and hands it to the
 * proxy method that calls the module. No instance is kept, so each get asks the provider and the
 * module again.
 */
package com.fensarix.fensarix.profile;

import com.fensarix.fensarix.domain.repositories.DebugInfoRepository;
import com.fensarix.fensarix.domain.usecases.DebugInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideDebugInfoUseCaseFactory
    implements Factory<DebugInfoUseCase> {
  private final ProfileModule module;

  private final Provider<DebugInfoRepository> debugInfoRepositoryProvider;

  public ProfileModule_ProvideDebugInfoUseCaseFactory(
      ProfileModule module, Provider<DebugInfoRepository> debugInfoRepositoryProvider) {
    this.module = module;
    this.debugInfoRepositoryProvider = debugInfoRepositoryProvider;
  }

  @Override
  public DebugInfoUseCase get() {
    return provideInstance(module, debugInfoRepositoryProvider);
  }

  public static DebugInfoUseCase provideInstance(
      ProfileModule module, Provider<DebugInfoRepository> debugInfoRepositoryProvider) {
    // This is the only place the repository provider is read. In DaggerProfileComponent that
    // provider goes straight to the AppComponent.
    return proxyProvideDebugInfoUseCase(module, debugInfoRepositoryProvider.get());
  }

  public static ProfileModule_ProvideDebugInfoUseCaseFactory create(
      ProfileModule module, Provider<DebugInfoRepository> debugInfoRepositoryProvider) {
    return new ProfileModule_ProvideDebugInfoUseCaseFactory(
        module, debugInfoRepositoryProvider);
  }

  /**
   * A null result from the module becomes a NullPointerException here, so callers never receive a
   * null use case.
   */
  public static DebugInfoUseCase proxyProvideDebugInfoUseCase(
      ProfileModule instance, DebugInfoRepository debugInfoRepository) {
    return Preconditions.checkNotNull(
        instance.provideDebugInfoUseCase(debugInfoRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
