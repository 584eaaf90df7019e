/*
 * Builds a LoginPresenter by calling its constructor directly with a UserUseCase and a
 * DeepLinkUseCase, without going through LoginModule.
 */
package com.fensarix.fensarix.login;

import com.fensarix.fensarix.domain.usecases.DeepLinkUseCase;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  /**
   * Held unresolved; no use case is requested until get() runs.
   */
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<DeepLinkUseCase> deepLinkUseCaseProvider;

  public LoginPresenter_Factory(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<DeepLinkUseCase> deepLinkUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.deepLinkUseCaseProvider = deepLinkUseCaseProvider;
  }

  @Override
  public LoginPresenter get() {
    return provideInstance(userUseCaseProvider, deepLinkUseCaseProvider);
  }

  public static LoginPresenter provideInstance(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<DeepLinkUseCase> deepLinkUseCaseProvider) {
    // No null check is needed because a constructor call cannot yield null. Each call resolves
    // both providers and creates a new presenter.
    return new LoginPresenter(userUseCaseProvider.get(), deepLinkUseCaseProvider.get());
  }

  public static LoginPresenter_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<DeepLinkUseCase> deepLinkUseCaseProvider) {
    return new LoginPresenter_Factory(userUseCaseProvider, deepLinkUseCaseProvider);
  }

  /**
   * Takes ready use-case instances and skips the providers; the result is the same as calling the
   * constructor.
   */
  public static LoginPresenter newLoginPresenter(
      UserUseCase userUseCase, DeepLinkUseCase deepLinkUseCase) {
    return new LoginPresenter(userUseCase, deepLinkUseCase);
  }
}
