/*
 * Creates the UserSetupDetailPresenter by handing a UserUseCase and a PictureUseCase to
 * UserSetupDetailModule.providePresenter. get() resolves both providers through provideInstance
 * and passes the results to proxyProvidePresenter, which requires a non-null return. Each get()
 * here builds a new presenter, but the component wraps this factory in DoubleCheck, so the view
 * receives one shared instance per component.
 */
package com.fensarix.fensarix.usersetup.detail;

import com.fensarix.fensarix.domain.usecases.PictureUseCase;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserSetupDetailModule_ProvidePresenterFactory implements Factory<UserSetupDetailPresenter> {
  private final UserSetupDetailModule module;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<PictureUseCase> pictureUseCaseProvider;

  public UserSetupDetailModule_ProvidePresenterFactory(
      UserSetupDetailModule module,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider) {
    this.module = module;
    this.userUseCaseProvider = userUseCaseProvider;
    this.pictureUseCaseProvider = pictureUseCaseProvider;
  }

  @Override
  public UserSetupDetailPresenter get() {
    return provideInstance(module, userUseCaseProvider, pictureUseCaseProvider);
  }

  public static UserSetupDetailPresenter provideInstance(
      UserSetupDetailModule module,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider) {
    // Java evaluates arguments left to right, so the user use case is resolved before the picture
    // use case. When neither is cached yet, this decides which repositories are fetched first.
    return proxyProvidePresenter(module, userUseCaseProvider.get(), pictureUseCaseProvider.get());
  }

  public static UserSetupDetailModule_ProvidePresenterFactory create(
      UserSetupDetailModule module,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider) {
    return new UserSetupDetailModule_ProvidePresenterFactory(
        module, userUseCaseProvider, pictureUseCaseProvider);
  }

  public static UserSetupDetailPresenter proxyProvidePresenter(
      UserSetupDetailModule instance,
      UserUseCase userUseCase,
      PictureUseCase pictureUseCase) {
    // If the module returns null, NullPointerException is thrown here, so this path never hands a
    // null presenter to the view.
    return Preconditions.checkNotNull(
        instance.providePresenter(userUseCase, pictureUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
