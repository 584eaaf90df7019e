/*
 * Creates PortraitCameraPresenter directly through its two-argument constructor, bypassing
 * PortraitCameraModule. get and provideInstance resolve both use cases from providers and build a
 * new presenter each time. newPortraitCameraPresenter does the same with values the caller already
 * has. DaggerPortraitCameraComponent gets its presenter through
 * PortraitCameraModule_ProvidePresenterFactory rather than this class.
 */
package com.fensarix.fensarix.portraitcamera;

import com.fensarix.fensarix.domain.usecases.PictureUseCase;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PortraitCameraPresenter_Factory implements Factory<PortraitCameraPresenter> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<PictureUseCase> pictureUseCaseProvider;

  public PortraitCameraPresenter_Factory(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.pictureUseCaseProvider = pictureUseCaseProvider;
  }

  @Override
  public PortraitCameraPresenter get() {
    return provideInstance(userUseCaseProvider, pictureUseCaseProvider);
  }

  public static PortraitCameraPresenter provideInstance(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider) {
    // Unlike the module factory, this path needs no null check, because a constructor cannot
    // return null. The user use case is resolved before the picture use case.
    return new PortraitCameraPresenter(userUseCaseProvider.get(), pictureUseCaseProvider.get());
  }

  public static PortraitCameraPresenter_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider) {
    return new PortraitCameraPresenter_Factory(userUseCaseProvider, pictureUseCaseProvider);
  }

  public static PortraitCameraPresenter newPortraitCameraPresenter(
      UserUseCase uuc, PictureUseCase puc) {
    return new PortraitCameraPresenter(uuc, puc);
  }
}
