/*
 * Creates BouncerTabPresenter by calling its constructor directly with the three use cases,
 * bypassing BouncerTabModule. get resolves the user, bouncer and app-state providers through
 * provideInstance and calls the constructor. newBouncerTabPresenter does the same with arguments
 * that are already resolved. No null check is made, since a constructor cannot return null.
 * DaggerBouncerTabComponent builds its presenter through BouncerTabModule_ProvidePresenterFactory,
 * not through this class.
 */
package com.fensarix.fensarix.bouncer.tab;

import com.fensarix.fensarix.domain.usecases.AppStateUseCase;
import com.fensarix.fensarix.domain.usecases.BouncerUseCase;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BouncerTabPresenter_Factory implements Factory<BouncerTabPresenter> {
  private final Provider<UserUseCase> userUseCaseProvider;
  private final Provider<BouncerUseCase> bouncerUseCaseProvider;
  private final Provider<AppStateUseCase> appStateUseCaseProvider;

  public BouncerTabPresenter_Factory(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<BouncerUseCase> bouncerUseCaseProvider,
      Provider<AppStateUseCase> appStateUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.bouncerUseCaseProvider = bouncerUseCaseProvider;
    this.appStateUseCaseProvider = appStateUseCaseProvider;
  }

  @Override
  public BouncerTabPresenter get() {
    return provideInstance(userUseCaseProvider, bouncerUseCaseProvider, appStateUseCaseProvider);
  }

  public static BouncerTabPresenter provideInstance(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<BouncerUseCase> bouncerUseCaseProvider,
      Provider<AppStateUseCase> appStateUseCaseProvider) {
    // Every call makes a new presenter and resolves all three providers again.
    return new BouncerTabPresenter(userUseCaseProvider.get(), bouncerUseCaseProvider.get(), appStateUseCaseProvider.get());
  }

  public static BouncerTabPresenter_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<BouncerUseCase> bouncerUseCaseProvider,
      Provider<AppStateUseCase> appStateUseCaseProvider) {
    return new BouncerTabPresenter_Factory(userUseCaseProvider, bouncerUseCaseProvider, appStateUseCaseProvider);
  }

  public static BouncerTabPresenter newBouncerTabPresenter(
      UserUseCase uuc,
      BouncerUseCase buc,
      AppStateUseCase appStateUseCase) {
    return new BouncerTabPresenter(uuc, buc, appStateUseCase);
  }
}
