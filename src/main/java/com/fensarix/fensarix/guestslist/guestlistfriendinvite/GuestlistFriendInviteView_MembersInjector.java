/*
 * Sets the presenter field of a GuestlistFriendInviteView, either from a stored provider through
 * injectMembers or directly through the static injectPresenter.
 */
package com.fensarix.fensarix.guestslist.guestlistfriendinvite;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuestlistFriendInviteView_MembersInjector
    implements MembersInjector<GuestlistFriendInviteView> {
  private final Provider<GuestlistFriendInvitePresenter> presenterProvider;

  public GuestlistFriendInviteView_MembersInjector(
      Provider<GuestlistFriendInvitePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GuestlistFriendInviteView> create(
      Provider<GuestlistFriendInvitePresenter> presenterProvider) {
    return new GuestlistFriendInviteView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GuestlistFriendInviteView instance) {
    // One presenter is fetched per injection, so injecting the same view twice replaces the
    // earlier presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      GuestlistFriendInviteView instance, GuestlistFriendInvitePresenter presenter) {
    // This is a plain field write, so the view's presenter field has to be visible within this
    // package.
    instance.presenter = presenter;
  }
}
