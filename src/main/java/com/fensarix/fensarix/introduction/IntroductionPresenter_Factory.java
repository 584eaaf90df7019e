/*
 * Builds an IntroductionPresenter straight from its constructor with one AppStateUseCase, without
 * going through the module.
 */
package com.fensarix.fensarix.introduction;

import com.fensarix.fensarix.domain.usecases.AppStateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntroductionPresenter_Factory implements Factory<IntroductionPresenter> {
  private final Provider<AppStateUseCase> appStateUseCaseProvider;

  public IntroductionPresenter_Factory(Provider<AppStateUseCase> appStateUseCaseProvider) {
    this.appStateUseCaseProvider = appStateUseCaseProvider;
  }

  @Override
  public IntroductionPresenter get() {
    return provideInstance(appStateUseCaseProvider);
  }

  public static IntroductionPresenter provideInstance(Provider<AppStateUseCase> appStateUseCaseProvider) {
    // Every call makes a new presenter and reads the use case provider again.
    return new IntroductionPresenter(appStateUseCaseProvider.get());
  }

  public static IntroductionPresenter_Factory create(Provider<AppStateUseCase> appStateUseCaseProvider) {
    return new IntroductionPresenter_Factory(appStateUseCaseProvider);
  }

  /**
   * For callers that already hold the use case; no provider is involved and nothing is cached.
   */
  public static IntroductionPresenter newIntroductionPresenter(AppStateUseCase asuc) {
    return new IntroductionPresenter(asuc);
  }
}
