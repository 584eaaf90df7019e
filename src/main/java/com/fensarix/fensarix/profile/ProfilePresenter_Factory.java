/*
 * Builds a ProfilePresenter by calling its constructor with four use cases, without going through
 * ProfileModule, so nothing ProfileModule.providePresenter does applies on this path. get and the
 * static provideInstance resolve the four providers in constructor order and construct a
 * presenter, and newProfilePresenter does the same from ready-made use cases. No instance is kept,
 * so each call constructs a new presenter.
 */
package com.fensarix.fensarix.profile;

import com.fensarix.fensarix.domain.usecases.AppStateUseCase;
import com.fensarix.fensarix.domain.usecases.DebugInfoUseCase;
import com.fensarix.fensarix.domain.usecases.PictureUseCase;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<PictureUseCase> pictureUseCaseProvider;

  private final Provider<DebugInfoUseCase> debugInfoUseCaseProvider;

  private final Provider<AppStateUseCase> appStateUseCaseProvider;

  public ProfilePresenter_Factory(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider,
      Provider<DebugInfoUseCase> debugInfoUseCaseProvider, Provider<AppStateUseCase> appStateUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.pictureUseCaseProvider = pictureUseCaseProvider;
    this.debugInfoUseCaseProvider = debugInfoUseCaseProvider;
    this.appStateUseCaseProvider = appStateUseCaseProvider;
  }

  @Override
  public ProfilePresenter get() {
    return provideInstance(
        userUseCaseProvider, pictureUseCaseProvider, debugInfoUseCaseProvider,
        appStateUseCaseProvider);
  }

  public static ProfilePresenter provideInstance(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider,
      Provider<DebugInfoUseCase> debugInfoUseCaseProvider, Provider<AppStateUseCase> appStateUseCaseProvider) {
    // Providers are resolved left to right in constructor order: user, picture, debug info, app
    // state. Each call yields a distinct presenter object.
    return new ProfilePresenter(
        userUseCaseProvider.get(), pictureUseCaseProvider.get(), debugInfoUseCaseProvider.get(),
        appStateUseCaseProvider.get());
  }

  public static ProfilePresenter_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider,
      Provider<DebugInfoUseCase> debugInfoUseCaseProvider, Provider<AppStateUseCase> appStateUseCaseProvider) {
    return new ProfilePresenter_Factory(
        userUseCaseProvider, pictureUseCaseProvider, debugInfoUseCaseProvider, appStateUseCaseProvider);
  }

  /**
   * A constructor result cannot be null, so unlike the module-based path there is no result check.
   */
  public static ProfilePresenter newProfilePresenter(
      UserUseCase userUseCase,
      PictureUseCase pictureUseCase,
      DebugInfoUseCase debugInfoUseCase, AppStateUseCase appStateUseCase) {
    return new ProfilePresenter(userUseCase, pictureUseCase, debugInfoUseCase, appStateUseCase);
  }
}
