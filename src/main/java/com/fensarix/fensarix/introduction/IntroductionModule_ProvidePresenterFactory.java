/*
 * Produces an IntroductionPresenter by handing an AppStateUseCase to the introduction module's
 * providePresenter, which decides how the presenter is built. get goes through provideInstance,
 * which fetches the use case. It then calls proxyProvidePresenter, which invokes the module and
 * rejects null.
 */
package com.fensarix.fensarix.introduction;

import com.fensarix.fensarix.domain.usecases.AppStateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IntroductionModule_ProvidePresenterFactory
    implements Factory<IntroductionPresenter> {
  private final IntroductionModule module;

  private final Provider<AppStateUseCase> appStateUseCaseProvider;

  public IntroductionModule_ProvidePresenterFactory(
      IntroductionModule module, Provider<AppStateUseCase> appStateUseCaseProvider) {
    this.module = module;
    this.appStateUseCaseProvider = appStateUseCaseProvider;
  }

  @Override
  public IntroductionPresenter get() {
    return provideInstance(module, appStateUseCaseProvider);
  }

  public static IntroductionPresenter provideInstance(
      IntroductionModule module, Provider<AppStateUseCase> appStateUseCaseProvider) {
    // The use case is fetched on every call; when its provider is a DoubleCheck, as in
    // DaggerIntroductionComponent, the same use case comes back each time.
    return proxyProvidePresenter(module, appStateUseCaseProvider.get());
  }

  public static IntroductionModule_ProvidePresenterFactory create(
      IntroductionModule module, Provider<AppStateUseCase> appStateUseCaseProvider) {
    return new IntroductionModule_ProvidePresenterFactory(
        module, appStateUseCaseProvider);
  }

  public static IntroductionPresenter proxyProvidePresenter(
      IntroductionModule instance, AppStateUseCase asuc) {
    return Preconditions.checkNotNull(
        instance.providePresenter(asuc),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
