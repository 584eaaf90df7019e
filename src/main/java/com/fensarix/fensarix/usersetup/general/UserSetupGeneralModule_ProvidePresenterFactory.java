/*
 * Creates the user-setup presenter by passing a UserUseCase to the module's providePresenter and
 * rejecting a null result. Each get reads the use-case provider again; the component wraps this
 * factory in a caching provider, so there it runs only once.
 */
package com.fensarix.fensarix.usersetup.general;

import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserSetupGeneralModule_ProvidePresenterFactory
    implements Factory<UserSetupGeneralPresenter> {
  private final UserSetupGeneralModule module;

  private final Provider<UserUseCase> userUseCaseProvider;

  public UserSetupGeneralModule_ProvidePresenterFactory(
      UserSetupGeneralModule module, Provider<UserUseCase> userUseCaseProvider) {
    this.module = module;
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public UserSetupGeneralPresenter get() {
    return provideInstance(module, userUseCaseProvider);
  }

  /**
   * Being static, this can be called with any module and provider without building a factory. It
   * fetches the use case before asking the module.
   */
  public static UserSetupGeneralPresenter provideInstance(
      UserSetupGeneralModule module, Provider<UserUseCase> userUseCaseProvider) {
    return proxyProvidePresenter(module, userUseCaseProvider.get());
  }

  public static UserSetupGeneralModule_ProvidePresenterFactory create(
      UserSetupGeneralModule module, Provider<UserUseCase> userUseCaseProvider) {
    return new UserSetupGeneralModule_ProvidePresenterFactory(module, userUseCaseProvider);
  }

  /**
   * A null from providePresenter throws NullPointerException here instead of reaching the view.
   */
  public static UserSetupGeneralPresenter proxyProvidePresenter(
      UserSetupGeneralModule instance, UserUseCase uuc) {
    return Preconditions.checkNotNull(
        instance.providePresenter(uuc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
