/*
 * Factory whose get path calls the module's no-argument providePresenter through provideInstance
 * and proxyProvidePresenter, and returns whatever the module makes.
 */
package com.fensarix.fensarix.restart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RestartModule_ProvidePresenterFactory implements Factory<RestartPresenter> {
  private final RestartModule module;

  public RestartModule_ProvidePresenterFactory(RestartModule module) {
    this.module = module;
  }

  @Override
  public RestartPresenter get() {
    return provideInstance(module);
  }

  public static RestartPresenter provideInstance(RestartModule module) {
    return proxyProvidePresenter(module);
  }

  public static RestartModule_ProvidePresenterFactory create(RestartModule module) {
    return new RestartModule_ProvidePresenterFactory(module);
  }

  public static RestartPresenter proxyProvidePresenter(RestartModule instance) {
    // A null presenter from the module becomes a NullPointerException with this message; the
    // factory keeps no result, so each call reaches the module again.
    return Preconditions.checkNotNull(
        instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
