/*
 * Fills the presenter field of a UserSetupDetailView. injectMembers takes the presenter from a
 * stored provider, while the static injectPresenter takes a given presenter and is the method the
 * component calls directly.
 */
package com.fensarix.fensarix.usersetup.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserSetupDetailView_MembersInjector
    implements MembersInjector<UserSetupDetailView> {
  private final Provider<UserSetupDetailPresenter> presenterProvider;

  public UserSetupDetailView_MembersInjector(Provider<UserSetupDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserSetupDetailView> create(
      Provider<UserSetupDetailPresenter> presenterProvider) {
    return new UserSetupDetailView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserSetupDetailView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      UserSetupDetailView instance, UserSetupDetailPresenter presenter) {
    // Writes the field directly, so presenter must be visible from this package; each injection
    // overwrites any value already there.
    instance.presenter = presenter;
  }
}
