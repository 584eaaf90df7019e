/*
 * Builds a UserSetupGeneralPresenter by calling its constructor directly with a UserUseCase,
 * without going through the module. get and provideInstance take the use case from the provider on
 * each call, so each call yields a new presenter. newUserSetupGeneralPresenter does the same from
 * a use case already in hand.
 */
package com.fensarix.fensarix.usersetup.general;

import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSetupGeneralPresenter_Factory implements Factory<UserSetupGeneralPresenter> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public UserSetupGeneralPresenter_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public UserSetupGeneralPresenter get() {
    return provideInstance(userUseCaseProvider);
  }

  public static UserSetupGeneralPresenter provideInstance(
      Provider<UserUseCase> userUseCaseProvider) {
    return new UserSetupGeneralPresenter(userUseCaseProvider.get());
  }

  public static UserSetupGeneralPresenter_Factory create(
      Provider<UserUseCase> userUseCaseProvider) {
    return new UserSetupGeneralPresenter_Factory(userUseCaseProvider);
  }

  public static UserSetupGeneralPresenter newUserSetupGeneralPresenter(UserUseCase uuc) {
    return new UserSetupGeneralPresenter(uuc);
  }
}
