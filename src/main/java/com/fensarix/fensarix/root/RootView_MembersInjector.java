/*
 * Injects a RootPresenter into a RootView's presenter field. injectMembers resolves the provider
 * once per call and delegates to the static injectPresenter.
 */
package com.fensarix.fensarix.root;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RootView_MembersInjector implements MembersInjector<RootView> {
  private final Provider<RootPresenter> presenterProvider;

  public RootView_MembersInjector(Provider<RootPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RootView> create(Provider<RootPresenter> presenterProvider) {
    return new RootView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RootView instance) {
    // The provider is resolved on every injection, so whether two views share a presenter depends
    // on the provider passed in.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RootView instance, RootPresenter presenter) {
    // A plain field write, so RootView.presenter must be visible to this package, and it replaces
    // any value already there.
    instance.presenter = presenter;
  }
}
