/*
 * Sets the presenter field of a RestartView, either from the stored provider in injectMembers or
 * from a presenter the caller supplies to the static injectPresenter.
 */
package com.fensarix.fensarix.restart;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RestartView_MembersInjector implements MembersInjector<RestartView> {
  private final Provider<RestartPresenter> presenterProvider;

  public RestartView_MembersInjector(Provider<RestartPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RestartView> create(Provider<RestartPresenter> presenterProvider) {
    return new RestartView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RestartView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RestartView instance, RestartPresenter presenter) {
    // Direct field write, so the field must be visible within this package; a second call replaces
    // the earlier presenter.
    instance.presenter = presenter;
  }
}
