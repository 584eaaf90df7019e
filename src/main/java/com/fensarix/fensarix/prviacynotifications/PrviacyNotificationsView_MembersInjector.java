/*
 * Sets the presenter field on a PrviacyNotificationsView, either through injectMembers, which
 * draws a presenter from the stored provider, or through the static injectPresenter with a
 * presenter the caller already holds.
 */
package com.fensarix.fensarix.prviacynotifications;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrviacyNotificationsView_MembersInjector
    implements MembersInjector<PrviacyNotificationsView> {
  private final Provider<PrviacyNotificationsPresenter> presenterProvider;

  public PrviacyNotificationsView_MembersInjector(
      Provider<PrviacyNotificationsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PrviacyNotificationsView> create(
      Provider<PrviacyNotificationsPresenter> presenterProvider) {
    return new PrviacyNotificationsView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PrviacyNotificationsView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      PrviacyNotificationsView instance, PrviacyNotificationsPresenter presenter) {
    // Writes the field directly, so presenter must be visible within this package; any earlier
    // value is overwritten.
    instance.presenter = presenter;
  }
}
