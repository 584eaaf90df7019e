/*
 * Sets the presenter field of a FriendProfileView after the view is constructed. The component
 * calls injectPresenter directly with its memoized presenter, while injectMembers draws a
 * presenter from the held Provider.
 */
package com.fensarix.fensarix.friends.friendprofile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendProfileView_MembersInjector
    implements MembersInjector<FriendProfileView> {
  private final Provider<FriendProfilePresenter> presenterProvider;

  public FriendProfileView_MembersInjector(
      Provider<FriendProfilePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FriendProfileView> create(
      Provider<FriendProfilePresenter> presenterProvider) {
    return new FriendProfileView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FriendProfileView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      FriendProfileView instance, FriendProfilePresenter presenter) {
    // This is a plain field write, so the field must stay visible from this package, and a second
    // injection replaces the earlier presenter.
    instance.presenter = presenter;
  }
}
