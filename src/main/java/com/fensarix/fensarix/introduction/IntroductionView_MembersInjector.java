/*
 * Gives an IntroductionView its presenter, either from a stored provider through injectMembers or
 * directly through injectPresenter, which DaggerIntroductionComponent calls.
 */
package com.fensarix.fensarix.introduction;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntroductionView_MembersInjector implements MembersInjector<IntroductionView> {
  private final Provider<IntroductionPresenter> presenterProvider;

  public IntroductionView_MembersInjector(Provider<IntroductionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IntroductionView> create(
      Provider<IntroductionPresenter> presenterProvider) {
    return new IntroductionView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IntroductionView instance) {
    // Reads the provider once per injection and overwrites any presenter already on the view.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      IntroductionView instance, IntroductionPresenter presenter) {
    instance.presenter = presenter;
  }
}
