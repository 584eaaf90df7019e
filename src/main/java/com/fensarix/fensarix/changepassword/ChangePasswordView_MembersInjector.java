/*
 * Sets the presenter field on an existing ChangePasswordView, either from a stored provider
 * through injectMembers or from a given presenter through the static injectPresenter.
 */
package com.fensarix.fensarix.changepassword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordView_MembersInjector implements MembersInjector<ChangePasswordView> {
  private final Provider<ChangePasswordPresenter> presenterProvider;

  public ChangePasswordView_MembersInjector(Provider<ChangePasswordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangePasswordView> create(Provider<ChangePasswordPresenter> presenterProvider) {
    return new ChangePasswordView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChangePasswordView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChangePasswordView instance, ChangePasswordPresenter presenter) {
    // Writes straight to the field, so presenter cannot be private, and each injection overwrites
    // the previous value.
    instance.presenter = presenter;
  }
}
