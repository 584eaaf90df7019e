/*
 * Adapts ScannerWithCallbackModule.providePresenter to a Provider. get calls the module on every
 * call, so each call may yield a new presenter unless the caller caches it, as the component does
 * with DoubleCheck.
 */
package com.fensarix.fensarix.scannerwithcallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScannerWithCallbackModule_ProvidePresenterFactory implements Factory<ScannerWithCallbackPresenter> {
  private final ScannerWithCallbackModule module;

  public ScannerWithCallbackModule_ProvidePresenterFactory(ScannerWithCallbackModule module) {
    this.module = module;
  }

  @Override
  public ScannerWithCallbackPresenter get() {
    return provideInstance(module);
  }

  public static ScannerWithCallbackPresenter provideInstance(ScannerWithCallbackModule module) {
    return proxyProvidePresenter(module);
  }

  public static ScannerWithCallbackModule_ProvidePresenterFactory create(ScannerWithCallbackModule module) {
    return new ScannerWithCallbackModule_ProvidePresenterFactory(module);
  }

  public static ScannerWithCallbackPresenter proxyProvidePresenter(ScannerWithCallbackModule instance) {
    // A null presenter from the module throws NullPointerException with this message instead of
    // being handed on.
    return Preconditions.checkNotNull(
        instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
