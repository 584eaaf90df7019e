/*
 * Sets a ScannerWithCallbackView's presenter field from a provider. The static injectPresenter
 * does the same with a given presenter, and the component calls it directly. The field is written
 * directly, so it must stay visible to this package.
 */
package com.fensarix.fensarix.scannerwithcallback;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScannerWithCallbackView_MembersInjector implements MembersInjector<ScannerWithCallbackView> {
  private final Provider<ScannerWithCallbackPresenter> presenterProvider;

  public ScannerWithCallbackView_MembersInjector(Provider<ScannerWithCallbackPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ScannerWithCallbackView> create(Provider<ScannerWithCallbackPresenter> presenterProvider) {
    return new ScannerWithCallbackView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ScannerWithCallbackView instance) {
    // Asks the provider anew on each injection; whether the result is the same presenter depends
    // on that provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ScannerWithCallbackView instance, ScannerWithCallbackPresenter presenter) {
    instance.presenter = presenter;
  }
}
