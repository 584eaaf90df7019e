/*
 * Writes a presenter into a TermsOfServicesView's presenter field. injectMembers takes the
 * presenter from its provider, and the static injectPresenter takes one passed in, which is the
 * path the component uses. The field must be visible to this package.
 */
package com.fensarix.fensarix.termsofservices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermsOfServicesView_MembersInjector implements MembersInjector<TermsOfServicesView> {
  private final Provider<TermsOfServicesPresenter> presenterProvider;

  public TermsOfServicesView_MembersInjector(Provider<TermsOfServicesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TermsOfServicesView> create(Provider<TermsOfServicesPresenter> presenterProvider) {
    return new TermsOfServicesView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TermsOfServicesView instance) {
    // Calls the provider on every injection, so sharing depends on the provider given.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TermsOfServicesView instance, TermsOfServicesPresenter presenter) {
    instance.presenter = presenter;
  }
}
