/*
 * Builds a ProfilePresenter through ProfileModule.providePresenter from four use cases, each taken
 * from its own provider. get delegates to the static provideInstance, which resolves the providers
 * in argument order (user, picture, debug info, app state). It passes the results to the proxy
 * method, which calls the module and rejects null. The factory holds no instance, so repeated get
 * calls resolve every provider and call the module again unless the factory is wrapped, as
 * DaggerProfileComponent does with DoubleCheck.
 */
package com.fensarix.fensarix.profile;

import com.fensarix.fensarix.domain.usecases.AppStateUseCase;
import com.fensarix.fensarix.domain.usecases.DebugInfoUseCase;
import com.fensarix.fensarix.domain.usecases.PictureUseCase;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvidePresenterFactory implements Factory<ProfilePresenter> {
  private final ProfileModule module;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<PictureUseCase> pictureUseCaseProvider;

  private final Provider<DebugInfoUseCase> debugInfoUseCaseProvider;

  private final Provider<AppStateUseCase> appStateUseCaseProvider;

  public ProfileModule_ProvidePresenterFactory(
      ProfileModule module,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider,
      Provider<DebugInfoUseCase> debugInfoUseCaseProvider, Provider<AppStateUseCase> appStateUseCaseProvider) {
    this.module = module;
    this.userUseCaseProvider = userUseCaseProvider;
    this.pictureUseCaseProvider = pictureUseCaseProvider;
    this.debugInfoUseCaseProvider = debugInfoUseCaseProvider;
    this.appStateUseCaseProvider = appStateUseCaseProvider;
  }

  @Override
  public ProfilePresenter get() {
    return provideInstance(
        module, userUseCaseProvider, pictureUseCaseProvider, debugInfoUseCaseProvider, appStateUseCaseProvider);
  }

  public static ProfilePresenter provideInstance(
      ProfileModule module,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider,
      Provider<DebugInfoUseCase> debugInfoUseCaseProvider, Provider<AppStateUseCase> appStateUseCaseProvider) {
    // Resolving a provider may itself build its use case. With DaggerProfileComponent's cached
    // providers, the first presenter request is what creates all four use cases and their
    // repositories.
    return proxyProvidePresenter(
        module,
        userUseCaseProvider.get(),
        pictureUseCaseProvider.get(),
        debugInfoUseCaseProvider.get(), appStateUseCaseProvider.get());
  }

  public static ProfileModule_ProvidePresenterFactory create(
      ProfileModule module,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider,
      Provider<DebugInfoUseCase> debugInfoUseCaseProvider, Provider<AppStateUseCase> appStateUseCaseProvider) {
    return new ProfileModule_ProvidePresenterFactory(
        module, userUseCaseProvider, pictureUseCaseProvider, debugInfoUseCaseProvider,
        appStateUseCaseProvider);
  }

  /**
   * For use when the four use cases are already in hand. Throws NullPointerException if the module
   * returns null.
   */
  public static ProfilePresenter proxyProvidePresenter(
      ProfileModule instance,
      UserUseCase userUseCase,
      PictureUseCase pictureUseCase,
      DebugInfoUseCase debugInfoUseCase, AppStateUseCase appStateUseCase) {
    return Preconditions.checkNotNull(
        instance.providePresenter(userUseCase, pictureUseCase, debugInfoUseCase, appStateUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
