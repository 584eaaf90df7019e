/*
 * Builds a BouncerScanPresenter by calling its constructor directly with three use cases; no
 * module method is involved. provideInstance resolves the bouncer, app state and picture use case
 * providers, in that order, and passes them to the constructor. get simply forwards the stored
 * providers. newBouncerScanPresenter does the same construction for callers that already hold the
 * use cases.
 */
package com.fensarix.fensarix.bouncer.scan;

import com.fensarix.fensarix.domain.usecases.AppStateUseCase;
import com.fensarix.fensarix.domain.usecases.BouncerUseCase;
import com.fensarix.fensarix.domain.usecases.PictureUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BouncerScanPresenter_Factory implements Factory<BouncerScanPresenter> {
  private final Provider<BouncerUseCase> bouncerUseCaseProvider;

  private final Provider<AppStateUseCase> appStateUseCaseProvider;

  private final Provider<PictureUseCase> pictureUseCaseProvider;

  public BouncerScanPresenter_Factory(
      Provider<BouncerUseCase> bouncerUseCaseProvider,
      Provider<AppStateUseCase> appStateUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider) {
    this.bouncerUseCaseProvider = bouncerUseCaseProvider;
    this.appStateUseCaseProvider = appStateUseCaseProvider;
    this.pictureUseCaseProvider = pictureUseCaseProvider;
  }

  @Override
  public BouncerScanPresenter get() {
    return provideInstance(bouncerUseCaseProvider, appStateUseCaseProvider, pictureUseCaseProvider);
  }

  public static BouncerScanPresenter provideInstance(
      Provider<BouncerUseCase> bouncerUseCaseProvider,
      Provider<AppStateUseCase> appStateUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider) {
    // Each call constructs a new presenter. Sharing one instance depends on the caller wrapping
    // this factory, for example with DoubleCheck.
    return new BouncerScanPresenter(
        bouncerUseCaseProvider.get(), appStateUseCaseProvider.get(), pictureUseCaseProvider.get());
  }

  public static BouncerScanPresenter_Factory create(
      Provider<BouncerUseCase> bouncerUseCaseProvider,
      Provider<AppStateUseCase> appStateUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider) {
    return new BouncerScanPresenter_Factory(
        bouncerUseCaseProvider, appStateUseCaseProvider, pictureUseCaseProvider);
  }

  public static BouncerScanPresenter newBouncerScanPresenter(
      BouncerUseCase bouncerUseCase,
      AppStateUseCase appStateUseCase,
      PictureUseCase pictureUseCase) {
    return new BouncerScanPresenter(bouncerUseCase, appStateUseCase, pictureUseCase);
  }
}
