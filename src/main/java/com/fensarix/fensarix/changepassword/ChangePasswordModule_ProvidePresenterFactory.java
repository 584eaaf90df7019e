/*
 * Supplies ChangePasswordPresenter instances from ChangePasswordModule.providePresenter and pulls
 * a UserUseCase from the given provider on each call. get delegates to provideInstance, which
 * resolves the dependency and then hands it to proxyProvidePresenter for the null check.
 */
package com.fensarix.fensarix.changepassword;

import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangePasswordModule_ProvidePresenterFactory implements Factory<ChangePasswordPresenter> {
  private final ChangePasswordModule module;

  private final Provider<UserUseCase> userUseCaseProvider;

  public ChangePasswordModule_ProvidePresenterFactory(ChangePasswordModule module, Provider<UserUseCase> userUseCaseProvider) {
    this.module = module;
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public ChangePasswordPresenter get() {
    return provideInstance(module, userUseCaseProvider);
  }

  public static ChangePasswordPresenter provideInstance(ChangePasswordModule module, Provider<UserUseCase> userUseCaseProvider) {
    // The provider is called on every invocation, so any caching of the use case depends on the
    // provider passed in.
    return proxyProvidePresenter(module, userUseCaseProvider.get());
  }

  public static ChangePasswordModule_ProvidePresenterFactory create(ChangePasswordModule module, Provider<UserUseCase> userUseCaseProvider) {
    return new ChangePasswordModule_ProvidePresenterFactory(module, userUseCaseProvider);
  }

  public static ChangePasswordPresenter proxyProvidePresenter(ChangePasswordModule instance, UserUseCase uuc) {
    // If providePresenter returns null, the call fails here with a NullPointerException carrying
    // this message, so a null never reaches the view.
    return Preconditions.checkNotNull(instance.providePresenter(uuc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
