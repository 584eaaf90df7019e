/*
 * Builds UserSetupDetailPresenter directly through its constructor from a UserUseCase and a
 * PictureUseCase, without going through UserSetupDetailModule. get() resolves both providers and
 * calls the constructor through provideInstance. newUserSetupDetailPresenter does the same from
 * use cases that are already resolved.
 */
package com.fensarix.fensarix.usersetup.detail;

import com.fensarix.fensarix.domain.usecases.PictureUseCase;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSetupDetailPresenter_Factory implements Factory<UserSetupDetailPresenter> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<PictureUseCase> pictureUseCaseProvider;

  public UserSetupDetailPresenter_Factory(
      Provider<UserUseCase> userUseCaseProvider, Provider<PictureUseCase> pictureUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.pictureUseCaseProvider = pictureUseCaseProvider;
  }

  @Override
  public UserSetupDetailPresenter get() {
    return provideInstance(userUseCaseProvider, pictureUseCaseProvider);
  }

  public static UserSetupDetailPresenter provideInstance(
      Provider<UserUseCase> userUseCaseProvider, Provider<PictureUseCase> pictureUseCaseProvider) {
    // A constructor cannot return null, so no null check is needed. A new presenter is built on
    // every call, because this factory keeps nothing.
    return new UserSetupDetailPresenter(userUseCaseProvider.get(), pictureUseCaseProvider.get());
  }

  public static UserSetupDetailPresenter_Factory create(
      Provider<UserUseCase> userUseCaseProvider, Provider<PictureUseCase> pictureUseCaseProvider) {
    return new UserSetupDetailPresenter_Factory(userUseCaseProvider, pictureUseCaseProvider);
  }

  /**
   * Same construction as provideInstance, but from use cases that are already resolved, so no
   * provider is called.
   */
  public static UserSetupDetailPresenter newUserSetupDetailPresenter(
      UserUseCase userUseCase, PictureUseCase pictureUseCase) {
    return new UserSetupDetailPresenter(userUseCase, pictureUseCase);
  }
}
