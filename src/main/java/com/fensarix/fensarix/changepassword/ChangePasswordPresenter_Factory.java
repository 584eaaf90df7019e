/*
 * Creates a ChangePasswordPresenter by calling its constructor directly with a UserUseCase from
 * the provider, with no module method or null check in between.
 */
package com.fensarix.fensarix.changepassword;

import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordPresenter_Factory implements Factory<ChangePasswordPresenter> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public ChangePasswordPresenter_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public ChangePasswordPresenter get() {
    return provideInstance(userUseCaseProvider);
  }

  public static ChangePasswordPresenter provideInstance(Provider<UserUseCase> userUseCaseProvider) {
    // Each call builds a new presenter and asks the provider again for the use case.
    return new ChangePasswordPresenter(userUseCaseProvider.get());
  }

  public static ChangePasswordPresenter_Factory create(Provider<UserUseCase> userUseCaseProvider) {
    return new ChangePasswordPresenter_Factory(userUseCaseProvider);
  }

  /**
   * Takes a use case that is already resolved, for callers that hold one rather than a provider.
   */
  public static ChangePasswordPresenter newChangePasswordPresenter(UserUseCase uuc) {
    return new ChangePasswordPresenter(uuc);
  }
}
