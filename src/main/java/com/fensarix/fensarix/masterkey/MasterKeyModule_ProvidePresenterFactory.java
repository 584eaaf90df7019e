/*
 * Creates a MasterKeyPresenter by calling MasterKeyModule.providePresenter with a UserUseCase and
 * a PictureUseCase, each taken from its own provider. get goes through the static provideInstance,
 * which resolves both use cases and passes them to proxyProvidePresenter. That method rejects a
 * null result. The factory itself does not cache, so each get() builds a new presenter unless the
 * caller wraps it, as the component does.
 */
package com.fensarix.fensarix.masterkey;

import com.fensarix.fensarix.domain.usecases.PictureUseCase;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MasterKeyModule_ProvidePresenterFactory
    implements Factory<MasterKeyPresenter> {
  private final MasterKeyModule module;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<PictureUseCase> pictureUseCaseProvider;

  public MasterKeyModule_ProvidePresenterFactory(
      MasterKeyModule module,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider) {
    this.module = module;
    this.userUseCaseProvider = userUseCaseProvider;
    this.pictureUseCaseProvider = pictureUseCaseProvider;
  }

  @Override
  public MasterKeyPresenter get() {
    return provideInstance(module, userUseCaseProvider, pictureUseCaseProvider);
  }

  public static MasterKeyPresenter provideInstance(
      MasterKeyModule module,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider) {
    // The user use case is resolved before the picture use case; if either provider throws, no
    // presenter is built.
    return proxyProvidePresenter(
        module, userUseCaseProvider.get(), pictureUseCaseProvider.get());
  }

  public static MasterKeyModule_ProvidePresenterFactory create(
      MasterKeyModule module,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider) {
    return new MasterKeyModule_ProvidePresenterFactory(
        module, userUseCaseProvider, pictureUseCaseProvider);
  }

  // The two use cases are forwarded unchanged and in this order to the module method. A null
  // return is turned into a NullPointerException with this message.
  public static MasterKeyPresenter proxyProvidePresenter(
      MasterKeyModule instance, UserUseCase uuc, PictureUseCase puc) {
    return Preconditions.checkNotNull(
        instance.providePresenter(uuc, puc),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
