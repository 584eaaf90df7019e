/*
 * Produces the BouncerTabPresenter through BouncerTabModule.providePresenter, passing it the user,
 * bouncer and app-state use cases resolved from their providers. get goes through provideInstance
 * to proxyProvidePresenter, which throws if the module returns null. DaggerBouncerTabComponent
 * gives this factory the DoubleCheck-wrapped use case providers and then wraps the factory itself
 * in DoubleCheck. Within one component, each use case and the presenter are therefore built at
 * most once.
 */
package com.fensarix.fensarix.bouncer.tab;

import com.fensarix.fensarix.domain.usecases.AppStateUseCase;
import com.fensarix.fensarix.domain.usecases.BouncerUseCase;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BouncerTabModule_ProvidePresenterFactory implements Factory<BouncerTabPresenter> {
  private final BouncerTabModule module;
  private final Provider<UserUseCase> userUseCaseProvider;
  private final Provider<BouncerUseCase> bouncerUseCaseProvider;
  private final Provider<AppStateUseCase> appStateUseCaseProvider;

  public BouncerTabModule_ProvidePresenterFactory(
      BouncerTabModule module,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<BouncerUseCase> bouncerUseCaseProvider,
      Provider<AppStateUseCase> appStateUseCaseProvider) {
    this.module = module;
    this.userUseCaseProvider = userUseCaseProvider;
    this.bouncerUseCaseProvider = bouncerUseCaseProvider;
    this.appStateUseCaseProvider = appStateUseCaseProvider;
  }

  @Override
  public BouncerTabPresenter get() {
    return provideInstance(module, userUseCaseProvider, bouncerUseCaseProvider, appStateUseCaseProvider);
  }

  public static BouncerTabPresenter provideInstance(
      BouncerTabModule module,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<BouncerUseCase> bouncerUseCaseProvider,
      Provider<AppStateUseCase> appStateUseCaseProvider) {
    // All three use cases are fetched on every call; whether they are shared between presenters
    // depends only on the providers passed in.
    return proxyProvidePresenter(module, userUseCaseProvider.get(), bouncerUseCaseProvider.get(), appStateUseCaseProvider.get());
  }

  public static BouncerTabModule_ProvidePresenterFactory create(
      BouncerTabModule module,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<BouncerUseCase> bouncerUseCaseProvider,
      Provider<AppStateUseCase> appStateUseCaseProvider) {
    return new BouncerTabModule_ProvidePresenterFactory(module, userUseCaseProvider, bouncerUseCaseProvider, appStateUseCaseProvider);
  }

  public static BouncerTabPresenter proxyProvidePresenter(
      BouncerTabModule instance,
      UserUseCase uuc,
      BouncerUseCase buc,
      AppStateUseCase asuc) {
    // The use cases are passed in the module method's parameter order: user, bouncer, app state. A
    // null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePresenter(uuc, buc, asuc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
