/*
 * Creates a VerificationRequiredPresenter through the module's providePresenter, which takes a
 * UserUseCase and an AppStateUseCase. get forwards to provideInstance, which reads both use cases
 * from their providers and passes them to proxyProvidePresenter, where the module is called and a
 * null result is rejected. The factory holds no result, so repeated get calls make repeated module
 * calls unless the factory is wrapped in a caching provider.
 */
package com.fensarix.fensarix.verificationrequired;

import com.fensarix.fensarix.domain.usecases.AppStateUseCase;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerificationRequiredModule_ProvidePresenterFactory
    implements Factory<VerificationRequiredPresenter> {
  private final VerificationRequiredModule module;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<AppStateUseCase> appStateUseCaseProvider;

  public VerificationRequiredModule_ProvidePresenterFactory(
      VerificationRequiredModule module,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<AppStateUseCase> appStateUseCaseProvider) {
    this.module = module;
    this.userUseCaseProvider = userUseCaseProvider;
    this.appStateUseCaseProvider = appStateUseCaseProvider;
  }

  @Override
  public VerificationRequiredPresenter get() {
    return provideInstance(module, userUseCaseProvider, appStateUseCaseProvider);
  }

  /**
   * Java evaluates arguments left to right, so the user use case is obtained before the app-state
   * use case. A failure in the first means the second is never requested.
   */
  public static VerificationRequiredPresenter provideInstance(
      VerificationRequiredModule module,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<AppStateUseCase> appStateUseCaseProvider) {
    return proxyProvidePresenter(module, userUseCaseProvider.get(), appStateUseCaseProvider.get());
  }

  public static VerificationRequiredModule_ProvidePresenterFactory create(
      VerificationRequiredModule module,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<AppStateUseCase> appStateUseCaseProvider) {
    return new VerificationRequiredModule_ProvidePresenterFactory(
        module, userUseCaseProvider, appStateUseCaseProvider);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null.
   */
  public static VerificationRequiredPresenter proxyProvidePresenter(
      VerificationRequiredModule instance, UserUseCase uuc, AppStateUseCase asuc) {
    return Preconditions.checkNotNull(
        instance.providePresenter(uuc, asuc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
