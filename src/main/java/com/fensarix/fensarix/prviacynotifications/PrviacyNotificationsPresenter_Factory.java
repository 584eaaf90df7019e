/*
 * Factory that makes a PrviacyNotificationsPresenter by calling its constructor directly with a
 * UserUseCase, without going through the module. get and provideInstance pull a use case from the
 * provider on each call and return a new presenter every time.
 */
package com.fensarix.fensarix.prviacynotifications;

import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrviacyNotificationsPresenter_Factory
    implements Factory<PrviacyNotificationsPresenter> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public PrviacyNotificationsPresenter_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public PrviacyNotificationsPresenter get() {
    return provideInstance(userUseCaseProvider);
  }

  public static PrviacyNotificationsPresenter provideInstance(
      Provider<UserUseCase> userUseCaseProvider) {
    return new PrviacyNotificationsPresenter(userUseCaseProvider.get());
  }

  public static PrviacyNotificationsPresenter_Factory create(
      Provider<UserUseCase> userUseCaseProvider) {
    return new PrviacyNotificationsPresenter_Factory(userUseCaseProvider);
  }

  public static PrviacyNotificationsPresenter newPrviacyNotificationsPresenter(
      UserUseCase userUseCase) {
    // Takes an already resolved use case, so no provider lookup happens here.
    return new PrviacyNotificationsPresenter(userUseCase);
  }
}
