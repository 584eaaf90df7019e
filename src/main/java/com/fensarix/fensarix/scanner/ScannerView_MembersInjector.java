/*
 * Gives a ScannerView its presenter by writing a presenter resolved from the stored provider into
 * the view's presenter field.
 */
package com.fensarix.fensarix.scanner;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScannerView_MembersInjector implements MembersInjector<ScannerView> {
  private final Provider<ScannerPresenter> presenterProvider;

  public ScannerView_MembersInjector(Provider<ScannerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ScannerView> create(Provider<ScannerPresenter> presenterProvider) {
    return new ScannerView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ScannerView instance) {
    // Resolves a presenter anew on each injection, so injecting the same view twice replaces its
    // presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ScannerView instance, ScannerPresenter presenter) {
    // Direct field write: the field must stay accessible from this package.
    instance.presenter = presenter;
  }
}
