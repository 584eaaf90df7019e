/*
 * Sets the presenter field of a PortraitCameraView. injectMembers takes one presenter from the
 * stored provider on each call. The static injectPresenter accepts a presenter already in hand,
 * which is how the component passes in its cached one.
 */
package com.fensarix.fensarix.portraitcamera;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PortraitCameraView_MembersInjector implements MembersInjector<PortraitCameraView> {
  private final Provider<PortraitCameraPresenter> presenterProvider;

  public PortraitCameraView_MembersInjector(Provider<PortraitCameraPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PortraitCameraView> create(
      Provider<PortraitCameraPresenter> presenterProvider) {
    return new PortraitCameraView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PortraitCameraView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      PortraitCameraView instance, PortraitCameraPresenter presenter) {
    // This is a direct field write, so presenter must be a field reachable from this package, and
    // a previously set presenter is replaced.
    instance.presenter = presenter;
  }
}
