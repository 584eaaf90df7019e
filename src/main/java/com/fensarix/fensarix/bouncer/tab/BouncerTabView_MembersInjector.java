/*
 * Fills the presenter field of a BouncerTabView. injectMembers resolves one presenter from the
 * provider and assigns it. The static injectPresenter lets DaggerBouncerTabComponent make the same
 * assignment with a presenter it has already resolved.
 */
package com.fensarix.fensarix.bouncer.tab;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BouncerTabView_MembersInjector implements MembersInjector<BouncerTabView> {
  private final Provider<BouncerTabPresenter> presenterProvider;

  public BouncerTabView_MembersInjector(Provider<BouncerTabPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BouncerTabView> create(
      Provider<BouncerTabPresenter> presenterProvider) {
    return new BouncerTabView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BouncerTabView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BouncerTabView instance, BouncerTabPresenter presenter) {
    // The field is written directly, so it cannot be private in BouncerTabView.
    instance.presenter = presenter;
  }
}
