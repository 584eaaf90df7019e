/*
 * Adapts PortraitCameraModule.providePresenter into a Factory of presenters. get resolves the user
 * use case, then the picture use case, and passes both to the module. The static helpers let a
 * caller supply either the providers or already resolved values. Nothing is cached here, so
 * repeated get calls build new presenters unless the providers or an outer wrapper cache.
 */
package com.fensarix.fensarix.portraitcamera;

import com.fensarix.fensarix.domain.usecases.PictureUseCase;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PortraitCameraModule_ProvidePresenterFactory
    implements Factory<PortraitCameraPresenter> {
  private final PortraitCameraModule module;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<PictureUseCase> pictureUseCaseProvider;

  public PortraitCameraModule_ProvidePresenterFactory(
      PortraitCameraModule module,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider) {
    this.module = module;
    this.userUseCaseProvider = userUseCaseProvider;
    this.pictureUseCaseProvider = pictureUseCaseProvider;
  }

  @Override
  public PortraitCameraPresenter get() {
    return provideInstance(module, userUseCaseProvider, pictureUseCaseProvider);
  }

  public static PortraitCameraPresenter provideInstance(
      PortraitCameraModule module,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider) {
    // Java evaluates arguments left to right, so the user use case is always requested before the
    // picture one. With the component's wiring, the user and master-data repositories are
    // therefore read before the storage repository on first use.
    return proxyProvidePresenter(
        module, userUseCaseProvider.get(), pictureUseCaseProvider.get());
  }

  public static PortraitCameraModule_ProvidePresenterFactory create(
      PortraitCameraModule module,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider) {
    return new PortraitCameraModule_ProvidePresenterFactory(
        module, userUseCaseProvider, pictureUseCaseProvider);
  }

  public static PortraitCameraPresenter proxyProvidePresenter(
      PortraitCameraModule instance,
      UserUseCase uuc,
      PictureUseCase puc) {
    // A null presenter from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.providePresenter(uuc, puc),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
