/*
 * Fills GuestlistView's presenter field from a provider: injectMembers resolves the provider and
 * passes the result to injectPresenter, which assigns it.
 */
package com.fensarix.fensarix.guestslist.guestlist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuestlistView_MembersInjector implements MembersInjector<GuestlistView> {
  private final Provider<GuestlistPresenter> presenterProvider;

  public GuestlistView_MembersInjector(Provider<GuestlistPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GuestlistView> create(
      Provider<GuestlistPresenter> presenterProvider) {
    return new GuestlistView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GuestlistView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(GuestlistView instance, GuestlistPresenter presenter) {
    // Direct field assignment requires presenter to be accessible within this package, and it
    // overwrites any presenter already set.
    instance.presenter = presenter;
  }
}
