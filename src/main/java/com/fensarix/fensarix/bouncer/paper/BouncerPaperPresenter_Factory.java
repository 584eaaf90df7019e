/*
 * Creates BouncerPaperPresenter by calling its constructor directly with the two resolved use
 * cases, rather than going through BouncerPaperModule. get() resolves both providers at call time,
 * and newBouncerPaperPresenter does the same for callers that already hold the use cases. No
 * instance is cached, so each call returns a new presenter.
 */
package com.fensarix.fensarix.bouncer.paper;

import com.fensarix.fensarix.domain.usecases.AppStateUseCase;
import com.fensarix.fensarix.domain.usecases.BouncerUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BouncerPaperPresenter_Factory implements Factory<BouncerPaperPresenter> {
  private final Provider<BouncerUseCase> bouncerUseCaseProvider;

  private final Provider<AppStateUseCase> appStateUseCaseProvider;

  public BouncerPaperPresenter_Factory(
      Provider<BouncerUseCase> bouncerUseCaseProvider,
      Provider<AppStateUseCase> appStateUseCaseProvider) {
    this.bouncerUseCaseProvider = bouncerUseCaseProvider;
    this.appStateUseCaseProvider = appStateUseCaseProvider;
  }

  @Override
  public BouncerPaperPresenter get() {
    return provideInstance(bouncerUseCaseProvider, appStateUseCaseProvider);
  }

  public static BouncerPaperPresenter provideInstance(
      Provider<BouncerUseCase> bouncerUseCaseProvider,
      Provider<AppStateUseCase> appStateUseCaseProvider) {
    // The bouncer use case is resolved before the app-state use case and is passed first, in
    // constructor order.
    return new BouncerPaperPresenter(bouncerUseCaseProvider.get(), appStateUseCaseProvider.get());
  }

  public static BouncerPaperPresenter_Factory create(
      Provider<BouncerUseCase> bouncerUseCaseProvider,
      Provider<AppStateUseCase> appStateUseCaseProvider) {
    return new BouncerPaperPresenter_Factory(bouncerUseCaseProvider, appStateUseCaseProvider);
  }

  public static BouncerPaperPresenter newBouncerPaperPresenter(
      BouncerUseCase bouncerUseCase, AppStateUseCase appStateUseCase) {
    return new BouncerPaperPresenter(bouncerUseCase, appStateUseCase);
  }
}
