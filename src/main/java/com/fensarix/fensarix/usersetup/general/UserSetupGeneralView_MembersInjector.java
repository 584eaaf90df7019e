/*
 * Sets the presenter field of a UserSetupGeneralView. injectMembers takes a presenter from the
 * stored provider and hands it to the static injectPresenter, which the component also calls
 * directly with its cached presenter.
 */
package com.fensarix.fensarix.usersetup.general;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserSetupGeneralView_MembersInjector
    implements MembersInjector<UserSetupGeneralView> {
  private final Provider<UserSetupGeneralPresenter> presenterProvider;

  public UserSetupGeneralView_MembersInjector(
      Provider<UserSetupGeneralPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserSetupGeneralView> create(
      Provider<UserSetupGeneralPresenter> presenterProvider) {
    return new UserSetupGeneralView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserSetupGeneralView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so the view's presenter field must not be private; any presenter
   * already there is replaced.
   */
  public static void injectPresenter(
      UserSetupGeneralView instance, UserSetupGeneralPresenter presenter) {
    instance.presenter = presenter;
  }
}
