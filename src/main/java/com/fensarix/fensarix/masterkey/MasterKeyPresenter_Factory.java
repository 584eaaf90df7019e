/*
 * Builds a MasterKeyPresenter directly with its constructor, taking the user and picture use cases
 * from two providers. The module-based presenter factory goes through MasterKeyModule and a null
 * check instead, while this path needs no check because a constructor cannot return null. Nothing
 * is cached, so each get() creates a new presenter and resolves both use cases again.
 */
package com.fensarix.fensarix.masterkey;

import com.fensarix.fensarix.domain.usecases.PictureUseCase;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MasterKeyPresenter_Factory implements Factory<MasterKeyPresenter> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<PictureUseCase> pictureUseCaseProvider;

  public MasterKeyPresenter_Factory(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.pictureUseCaseProvider = pictureUseCaseProvider;
  }

  @Override
  public MasterKeyPresenter get() {
    return provideInstance(userUseCaseProvider, pictureUseCaseProvider);
  }

  public static MasterKeyPresenter provideInstance(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider) {
    // The arguments are resolved in this order, user use case first, and passed in that order to
    // the constructor.
    return new MasterKeyPresenter(userUseCaseProvider.get(), pictureUseCaseProvider.get());
  }

  public static MasterKeyPresenter_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider) {
    return new MasterKeyPresenter_Factory(userUseCaseProvider, pictureUseCaseProvider);
  }

  // Takes use cases that are already resolved, for callers that do not go through providers.
  public static MasterKeyPresenter newMasterKeyPresenter(UserUseCase uuc, PictureUseCase puc) {
    return new MasterKeyPresenter(uuc, puc);
  }
}
