/*
 * Factory that gets a PrviacyNotificationsPresenter from the module's providePresenter method,
 * feeding it a UserUseCase pulled from the stored provider. get runs provideInstance and then
 * proxyProvidePresenter; the static methods let callers skip the factory object.
 */
package com.fensarix.fensarix.prviacynotifications;

import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrviacyNotificationsModule_ProvidePresenterFactory
    implements Factory<PrviacyNotificationsPresenter> {
  private final PrviacyNotificationsModule module;

  private final Provider<UserUseCase> userUserCaseProvider;

  public PrviacyNotificationsModule_ProvidePresenterFactory(
      PrviacyNotificationsModule module, Provider<UserUseCase> userUserCaseProvider) {
    this.module = module;
    this.userUserCaseProvider = userUserCaseProvider;
  }

  @Override
  public PrviacyNotificationsPresenter get() {
    return provideInstance(module, userUserCaseProvider);
  }

  public static PrviacyNotificationsPresenter provideInstance(
      PrviacyNotificationsModule module, Provider<UserUseCase> userUserCaseProvider) {
    // A use case is requested on every call, so it is new each time unless the given provider
    // caches, as the component's DoubleCheck wrapper does.
    return proxyProvidePresenter(module, userUserCaseProvider.get());
  }

  public static PrviacyNotificationsModule_ProvidePresenterFactory create(
      PrviacyNotificationsModule module, Provider<UserUseCase> userUserCaseProvider) {
    return new PrviacyNotificationsModule_ProvidePresenterFactory(module, userUserCaseProvider);
  }

  public static PrviacyNotificationsPresenter proxyProvidePresenter(
      PrviacyNotificationsModule instance, UserUseCase userUseCase) {
    // A null result from providePresenter becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providePresenter(userUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
