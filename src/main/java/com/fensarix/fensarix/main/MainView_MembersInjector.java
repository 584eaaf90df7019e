/*
 * Sets the presenter field on a MainView, taking the presenter from a stored
 * Provider<MainPresenter>, which is resolved once per injectMembers call.
 */
package com.fensarix.fensarix.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainView_MembersInjector implements MembersInjector<MainView> {
  private final Provider<MainPresenter> presenterProvider;

  public MainView_MembersInjector(Provider<MainPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainView> create(Provider<MainPresenter> presenterProvider) {
    return new MainView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MainView instance, MainPresenter presenter) {
    // A direct field write, so presenter must stay accessible from this package; a null instance
    // throws NullPointerException.
    instance.presenter = presenter;
  }
}
