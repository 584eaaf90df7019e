/*
 * Sets the presenter field of a LoginView, either from a stored provider through injectMembers or
 * from a ready presenter through the static injectPresenter.
 */
package com.fensarix.fensarix.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginView_MembersInjector implements MembersInjector<LoginView> {
  private final Provider<LoginPresenter> presenterProvider;

  public LoginView_MembersInjector(Provider<LoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginView> create(Provider<LoginPresenter> presenterProvider) {
    return new LoginView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LoginView instance, LoginPresenter presenter) {
    // Direct field assignment, so LoginView.presenter must be visible within this package. Any
    // presenter already in the field is replaced.
    instance.presenter = presenter;
  }
}
