/*
 * Creates RootPresenter instances by calling its constructor with four use cases, with no module
 * involved. get() passes the stored providers to provideInstance, which resolves each once and
 * calls new RootPresenter. newRootPresenter does the same for callers that already hold the use
 * cases. Unlike the module-based factories, there is no null check, since a constructor call
 * cannot yield null. Every get() gives a distinct presenter.
 */
package com.fensarix.fensarix.root;

import com.fensarix.fensarix.domain.usecases.AppStateUseCase;
import com.fensarix.fensarix.domain.usecases.BouncerUseCase;
import com.fensarix.fensarix.domain.usecases.DeepLinkUseCase;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RootPresenter_Factory implements Factory<RootPresenter> {
  /**
   * Held unresolved, so the use cases are looked up only when a presenter is requested, not when
   * the factory is made.
   */
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<AppStateUseCase> appStateUseCaseProvider;

  private final Provider<BouncerUseCase> bouncerUseCaseProvider;

  private final Provider<DeepLinkUseCase> deepLinkUseCaseProvider;

  public RootPresenter_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<AppStateUseCase> appStateUseCaseProvider,
      Provider<BouncerUseCase> bouncerUseCaseProvider,
      Provider<DeepLinkUseCase> deepLinkUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.appStateUseCaseProvider = appStateUseCaseProvider;
    this.bouncerUseCaseProvider = bouncerUseCaseProvider;
    this.deepLinkUseCaseProvider = deepLinkUseCaseProvider;
  }

  @Override
  public RootPresenter get() {
    // Each call yields a new RootPresenter, and each provider is asked again for its use case.
    return provideInstance(userUseCaseProvider, appStateUseCaseProvider, bouncerUseCaseProvider, deepLinkUseCaseProvider);
  }

  public static RootPresenter provideInstance(Provider<UserUseCase> userUseCaseProvider,
      Provider<AppStateUseCase> appStateUseCaseProvider,
      Provider<BouncerUseCase> bouncerUseCaseProvider,
      Provider<DeepLinkUseCase> deepLinkUseCaseProvider) {
    // Arguments are resolved in constructor order: user, app state, bouncer, then deep link. An
    // exception from any provider means no presenter is built.
    return new RootPresenter(userUseCaseProvider.get(), appStateUseCaseProvider.get(), bouncerUseCaseProvider.get(), deepLinkUseCaseProvider.get());
  }

  public static RootPresenter_Factory create(Provider<UserUseCase> userUseCaseProvider,
      Provider<AppStateUseCase> appStateUseCaseProvider,
      Provider<BouncerUseCase> bouncerUseCaseProvider,
      Provider<DeepLinkUseCase> deepLinkUseCaseProvider) {
    return new RootPresenter_Factory(userUseCaseProvider, appStateUseCaseProvider, bouncerUseCaseProvider, deepLinkUseCaseProvider);
  }

  /**
   * Skips providers entirely; the four instances go straight to the constructor in the same order.
   */
  public static RootPresenter newRootPresenter(UserUseCase uuc, AppStateUseCase asuc,
      BouncerUseCase buc, DeepLinkUseCase dluc) {
    return new RootPresenter(uuc, asuc, buc, dluc);
  }
}
