/*
 * Builds a VerificationRequiredPresenter by calling its constructor directly with a UserUseCase
 * and an AppStateUseCase, bypassing the module. get and provideInstance read both use cases from
 * their providers and construct a new presenter on every call. newVerificationRequiredPresenter
 * does the same from use cases already in hand.
 */
package com.fensarix.fensarix.verificationrequired;

import com.fensarix.fensarix.domain.usecases.AppStateUseCase;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationRequiredPresenter_Factory
    implements Factory<VerificationRequiredPresenter> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<AppStateUseCase> appStateUseCaseProvider;

  public VerificationRequiredPresenter_Factory(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<AppStateUseCase> appStateUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.appStateUseCaseProvider = appStateUseCaseProvider;
  }

  @Override
  public VerificationRequiredPresenter get() {
    return provideInstance(userUseCaseProvider, appStateUseCaseProvider);
  }

  /**
   * The user use case is fetched before the app-state use case because arguments evaluate left to
   * right. No null check is made on the result, since a constructor cannot return null.
   */
  public static VerificationRequiredPresenter provideInstance(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<AppStateUseCase> appStateUseCaseProvider) {
    return new VerificationRequiredPresenter(userUseCaseProvider.get(), appStateUseCaseProvider.get());
  }

  public static VerificationRequiredPresenter_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<AppStateUseCase> appStateUseCaseProvider) {
    return new VerificationRequiredPresenter_Factory(userUseCaseProvider, appStateUseCaseProvider);
  }

  public static VerificationRequiredPresenter newVerificationRequiredPresenter(
      UserUseCase uuc, AppStateUseCase asuc) {
    return new VerificationRequiredPresenter(uuc, asuc);
  }
}
