/*
 * Sets the presenter field of a FriendsView from a Provider<FriendsPresenter>. injectMembers
 * resolves the provider once per call and hands the value to the static injectPresenter, which
 * writes the field directly, so that field must stay visible within this package and cannot be
 * private.
 */
package com.fensarix.fensarix.friends.friendslist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendsView_MembersInjector implements MembersInjector<FriendsView> {
  private final Provider<FriendsPresenter> presenterProvider;

  public FriendsView_MembersInjector(Provider<FriendsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FriendsView> create(
      Provider<FriendsPresenter> presenterProvider) {
    return new FriendsView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FriendsView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FriendsView instance, FriendsPresenter presenter) {
    instance.presenter = presenter;
  }
}
