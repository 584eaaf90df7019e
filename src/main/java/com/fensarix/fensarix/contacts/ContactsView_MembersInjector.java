/*
 * Assigns a ContactsPresenter to a ContactsView's presenter field, either taken from the stored
 * provider in injectMembers or passed as an argument to injectPresenter.
 */
package com.fensarix.fensarix.contacts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactsView_MembersInjector implements MembersInjector<ContactsView> {
  private final Provider<ContactsPresenter> presenterProvider;

  public ContactsView_MembersInjector(Provider<ContactsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ContactsView> create(Provider<ContactsPresenter> presenterProvider) {
    return new ContactsView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ContactsView instance) {
    // Each injected view triggers a new provider lookup, so whether views share a presenter
    // depends on that provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ContactsView instance, ContactsPresenter presenter) {
    instance.presenter = presenter;
  }
}
