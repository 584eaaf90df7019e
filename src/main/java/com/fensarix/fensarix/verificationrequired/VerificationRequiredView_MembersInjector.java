/*
 * Sets the presenter field of a VerificationRequiredView. injectMembers takes a presenter from the
 * stored provider on each call and passes it to the static injectPresenter, which the component
 * also calls directly with its cached presenter.
 */
package com.fensarix.fensarix.verificationrequired;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificationRequiredView_MembersInjector
    implements MembersInjector<VerificationRequiredView> {
  private final Provider<VerificationRequiredPresenter> presenterProvider;

  public VerificationRequiredView_MembersInjector(
      Provider<VerificationRequiredPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VerificationRequiredView> create(
      Provider<VerificationRequiredPresenter> presenterProvider) {
    return new VerificationRequiredView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VerificationRequiredView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly and replaces any existing presenter, so the field must be visible
   * within this package.
   */
  public static void injectPresenter(
      VerificationRequiredView instance, VerificationRequiredPresenter presenter) {
    instance.presenter = presenter;
  }
}
