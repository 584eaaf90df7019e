/*
 * Produces the BouncerScanPresenter by letting the module's providePresenter combine a
 * BouncerUseCase, an AppStateUseCase and a PictureUseCase. get passes its providers to
 * provideInstance. provideInstance resolves the three use cases and hands them to
 * proxyProvidePresenter, which makes the module call and the null check. Because this path goes
 * through the module, the module decides how the presenter is built.
 */
package com.fensarix.fensarix.bouncer.scan;

import com.fensarix.fensarix.domain.usecases.AppStateUseCase;
import com.fensarix.fensarix.domain.usecases.BouncerUseCase;
import com.fensarix.fensarix.domain.usecases.PictureUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BouncerScanModule_ProvidePresenterFactory
    implements Factory<BouncerScanPresenter> {
  private final BouncerScanModule module;

  private final Provider<BouncerUseCase> bouncerUseCaseProvider;

  private final Provider<AppStateUseCase> appStateUseCaseProvider;

  private final Provider<PictureUseCase> pictureUseCaseProvider;

  public BouncerScanModule_ProvidePresenterFactory(
      BouncerScanModule module,
      Provider<BouncerUseCase> bouncerUseCaseProvider,
      Provider<AppStateUseCase> appStateUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider) {
    this.module = module;
    this.bouncerUseCaseProvider = bouncerUseCaseProvider;
    this.appStateUseCaseProvider = appStateUseCaseProvider;
    this.pictureUseCaseProvider = pictureUseCaseProvider;
  }

  @Override
  public BouncerScanPresenter get() {
    return provideInstance(
        module, bouncerUseCaseProvider, appStateUseCaseProvider, pictureUseCaseProvider);
  }

  public static BouncerScanPresenter provideInstance(
      BouncerScanModule module,
      Provider<BouncerUseCase> bouncerUseCaseProvider,
      Provider<AppStateUseCase> appStateUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider) {
    // The use cases are resolved in the order bouncer, app state, picture. In
    // DaggerBouncerScanComponent each of these providers is wrapped in DoubleCheck, so repeated
    // calls there receive the same use case objects.
    return proxyProvidePresenter(
        module, bouncerUseCaseProvider.get(), appStateUseCaseProvider.get(), pictureUseCaseProvider.get());
  }

  public static BouncerScanModule_ProvidePresenterFactory create(
      BouncerScanModule module,
      Provider<BouncerUseCase> bouncerUseCaseProvider,
      Provider<AppStateUseCase> appStateUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider) {
    return new BouncerScanModule_ProvidePresenterFactory(
        module, bouncerUseCaseProvider, appStateUseCaseProvider, pictureUseCaseProvider);
  }

  /**
   * Throws a NullPointerException with the message below if providePresenter returns null, so
   * callers never get a null presenter.
   */
  public static BouncerScanPresenter proxyProvidePresenter(
      BouncerScanModule instance,
      BouncerUseCase bouncerUseCase,
      AppStateUseCase appStateUseCase,
      PictureUseCase pictureUseCase) {
    return Preconditions.checkNotNull(
        instance.providePresenter(bouncerUseCase, appStateUseCase, pictureUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
