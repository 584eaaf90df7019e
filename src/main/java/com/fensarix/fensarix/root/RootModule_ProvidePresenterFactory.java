/*
 * Builds a RootPresenter by resolving four use-case providers and passing the instances to
 * RootModule.providePresenter. get() forwards the stored module and providers to the static
 * provideInstance, which calls each provider once in parameter order and hands the values to
 * proxyProvidePresenter. proxyProvidePresenter null-checks the module's result.
 * RootPresenter_Factory produces the same type by calling the RootPresenter constructor directly.
 * This factory goes through the module method instead, so anything that method does beyond
 * construction applies only on this path.
 */
package com.fensarix.fensarix.root;

import com.fensarix.fensarix.domain.usecases.AppStateUseCase;
import com.fensarix.fensarix.domain.usecases.BouncerUseCase;
import com.fensarix.fensarix.domain.usecases.DeepLinkUseCase;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RootModule_ProvidePresenterFactory implements Factory<RootPresenter> {
  /**
   * Receives the providePresenter call on every get(), so a module method that builds a new
   * presenter gives a new one per call.
   */
  private final RootModule module;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<AppStateUseCase> appStateUseCaseProvider;

  private final Provider<BouncerUseCase> bouncerUseCaseProvider;

  private final Provider<DeepLinkUseCase> deepLinkUseCaseProvider;

  public RootModule_ProvidePresenterFactory(RootModule module,
      Provider<UserUseCase> userUseCaseProvider, Provider<AppStateUseCase> appStateUseCaseProvider,
      Provider<BouncerUseCase> bouncerUseCaseProvider,
      Provider<DeepLinkUseCase> deepLinkUseCaseProvider) {
    this.module = module;
    this.userUseCaseProvider = userUseCaseProvider;
    this.appStateUseCaseProvider = appStateUseCaseProvider;
    this.bouncerUseCaseProvider = bouncerUseCaseProvider;
    this.deepLinkUseCaseProvider = deepLinkUseCaseProvider;
  }

  @Override
  public RootPresenter get() {
    // No memoization: repeated get() calls resolve all four use-case providers and call the module
    // again each time.
    return provideInstance(module, userUseCaseProvider, appStateUseCaseProvider, bouncerUseCaseProvider, deepLinkUseCaseProvider);
  }

  public static RootPresenter provideInstance(RootModule module,
      Provider<UserUseCase> userUseCaseProvider, Provider<AppStateUseCase> appStateUseCaseProvider,
      Provider<BouncerUseCase> bouncerUseCaseProvider,
      Provider<DeepLinkUseCase> deepLinkUseCaseProvider) {
    // The use cases are fetched in parameter order: user, app state, bouncer, deep link. A failure
    // in an earlier provider stops the later ones from being asked.
    return proxyProvidePresenter(module, userUseCaseProvider.get(), appStateUseCaseProvider.get(), bouncerUseCaseProvider.get(), deepLinkUseCaseProvider.get());
  }

  public static RootModule_ProvidePresenterFactory create(RootModule module,
      Provider<UserUseCase> userUseCaseProvider, Provider<AppStateUseCase> appStateUseCaseProvider,
      Provider<BouncerUseCase> bouncerUseCaseProvider,
      Provider<DeepLinkUseCase> deepLinkUseCaseProvider) {
    return new RootModule_ProvidePresenterFactory(module, userUseCaseProvider, appStateUseCaseProvider, bouncerUseCaseProvider, deepLinkUseCaseProvider);
  }

  public static RootPresenter proxyProvidePresenter(RootModule instance, UserUseCase uuc,
      AppStateUseCase asuc, BouncerUseCase buc, DeepLinkUseCase dluc) {
    // A null from providePresenter is turned into a NullPointerException with this message rather
    // than being returned.
    return Preconditions.checkNotNull(instance.providePresenter(uuc, asuc, buc, dluc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
