/*
 * Builds a LoginPresenter by passing a UserUseCase and a DeepLinkUseCase to
 * LoginModule.providePresenter. get() resolves both providers on every call and keeps no value of
 * its own.
 */
package com.fensarix.fensarix.login;

import com.fensarix.fensarix.domain.usecases.DeepLinkUseCase;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvidePresenterFactory
    implements Factory<LoginPresenter> {
  private final LoginModule module;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<DeepLinkUseCase> deepLinkUseCaseProvider;

  public LoginModule_ProvidePresenterFactory(
      LoginModule module,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<DeepLinkUseCase> deepLinkUseCaseProvider) {
    this.module = module;
    this.userUseCaseProvider = userUseCaseProvider;
    this.deepLinkUseCaseProvider = deepLinkUseCaseProvider;
  }

  @Override
  public LoginPresenter get() {
    return provideInstance(module, userUseCaseProvider, deepLinkUseCaseProvider);
  }

  public static LoginPresenter provideInstance(
      LoginModule module,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<DeepLinkUseCase> deepLinkUseCaseProvider) {
    // The user use case is requested before the deep-link use case. Inside the login component
    // both providers are cached, so repeated calls here reuse the same two use cases.
    return proxyProvidePresenter(module, userUseCaseProvider.get(), deepLinkUseCaseProvider.get());
  }

  /**
   * Used by the login component; it builds the same object as the public constructor.
   */
  public static LoginModule_ProvidePresenterFactory create(
      LoginModule module,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<DeepLinkUseCase> deepLinkUseCaseProvider) {
    return new LoginModule_ProvidePresenterFactory(
        module, userUseCaseProvider, deepLinkUseCaseProvider);
  }

  public static LoginPresenter proxyProvidePresenter(
      LoginModule instance,
      UserUseCase userUseCase,
      DeepLinkUseCase deepLinkUseCase) {
    // A null presenter from the module becomes a NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        instance.providePresenter(userUseCase, deepLinkUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
