/*
 * Sets the presenter field on a MasterKeyView. injectMembers takes a presenter from its provider
 * on each call, while the static injectPresenter lets the component assign one it already holds.
 */
package com.fensarix.fensarix.masterkey;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MasterKeyView_MembersInjector implements MembersInjector<MasterKeyView> {
  private final Provider<MasterKeyPresenter> presenterProvider;

  public MasterKeyView_MembersInjector(Provider<MasterKeyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MasterKeyView> create(
      Provider<MasterKeyPresenter> presenterProvider) {
    return new MasterKeyView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MasterKeyView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MasterKeyView instance, MasterKeyPresenter presenter) {
    // A plain field assignment with no null check, which replaces any presenter already set. The
    // field cannot be private, because this assignment is made from another class in the same
    // package.
    instance.presenter = presenter;
  }
}
