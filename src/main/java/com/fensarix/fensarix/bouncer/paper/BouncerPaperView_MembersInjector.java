/*
 * Fills BouncerPaperView's presenter field, either with a value from the stored provider or,
 * through injectPresenter, with one supplied by the caller.
 */
package com.fensarix.fensarix.bouncer.paper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BouncerPaperView_MembersInjector implements MembersInjector<BouncerPaperView> {
  private final Provider<BouncerPaperPresenter> presenterProvider;

  public BouncerPaperView_MembersInjector(Provider<BouncerPaperPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BouncerPaperView> create(
      Provider<BouncerPaperPresenter> presenterProvider) {
    return new BouncerPaperView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BouncerPaperView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      BouncerPaperView instance, BouncerPaperPresenter presenter) {
    // Writes the field directly, so presenter must not be private on BouncerPaperView, and any
    // presenter already there is replaced.
    instance.presenter = presenter;
  }
}
