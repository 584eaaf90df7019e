/*
 * Produces BouncerPaperPresenter instances for Dagger by resolving a BouncerUseCase and an
 * AppStateUseCase and passing both to BouncerPaperModule.providePresenter. The flow is the same as
 * in the other module factories: get(), then provideInstance, then proxyProvidePresenter with its
 * non-null check. In DaggerBouncerPaperComponent both use-case providers are DoubleCheck-wrapped,
 * so every presenter that one component creates receives the same use-case objects.
 */
package com.fensarix.fensarix.bouncer.paper;

import com.fensarix.fensarix.domain.usecases.AppStateUseCase;
import com.fensarix.fensarix.domain.usecases.BouncerUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BouncerPaperModule_ProvidePresenterFactory implements Factory<BouncerPaperPresenter> {
  private final BouncerPaperModule module;

  private final Provider<BouncerUseCase> bouncerUseCaseProvider;

  private final Provider<AppStateUseCase> appStateUseCaseProvider;

  public BouncerPaperModule_ProvidePresenterFactory(
      BouncerPaperModule module,
      Provider<BouncerUseCase> bouncerUseCaseProvider,
      Provider<AppStateUseCase> appStateUseCaseProvider) {
    this.module = module;
    this.bouncerUseCaseProvider = bouncerUseCaseProvider;
    this.appStateUseCaseProvider = appStateUseCaseProvider;
  }

  @Override
  public BouncerPaperPresenter get() {
    // Delegates to the static path so the component and this instance create presenters the same
    // way.
    return provideInstance(module, bouncerUseCaseProvider, appStateUseCaseProvider);
  }

  public static BouncerPaperPresenter provideInstance(
      BouncerPaperModule module,
      Provider<BouncerUseCase> bouncerUseCaseProvider,
      Provider<AppStateUseCase> appStateUseCaseProvider) {
    // Resolves the bouncer use case before the app-state use case, and each may in turn resolve
    // its repositories from AppComponent.
    return proxyProvidePresenter(
        module, bouncerUseCaseProvider.get(), appStateUseCaseProvider.get());
  }

  public static BouncerPaperModule_ProvidePresenterFactory create(
      BouncerPaperModule module,
      Provider<BouncerUseCase> bouncerUseCaseProvider,
      Provider<AppStateUseCase> appStateUseCaseProvider) {
    return new BouncerPaperModule_ProvidePresenterFactory(
        module, bouncerUseCaseProvider, appStateUseCaseProvider);
  }

  public static BouncerPaperPresenter proxyProvidePresenter(
      BouncerPaperModule instance,
      BouncerUseCase bouncerUseCase,
      AppStateUseCase appStateUseCase) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.providePresenter(bouncerUseCase, appStateUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
