/*
 * Fills the presenter field of a BouncerScanView. injectMembers takes one presenter from the
 * provider and writes it through the static injectPresenter. That assignment reaches the field
 * directly, so the field must stay visible within this package, and the view must already exist
 * when injection runs.
 */
package com.fensarix.fensarix.bouncer.scan;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BouncerScanView_MembersInjector implements MembersInjector<BouncerScanView> {
  private final Provider<BouncerScanPresenter> presenterProvider;

  public BouncerScanView_MembersInjector(Provider<BouncerScanPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BouncerScanView> create(
      Provider<BouncerScanPresenter> presenterProvider) {
    return new BouncerScanView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BouncerScanView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      BouncerScanView instance, BouncerScanPresenter presenter) {
    instance.presenter = presenter;
  }
}
