/*
 * Constructs a ContactsPresenter with its no-argument constructor, and each get returns a new
 * presenter.
 */
package com.fensarix.fensarix.contacts;

import dagger.internal.Factory;

public final class ContactsPresenter_Factory implements Factory<ContactsPresenter> {
  /**
   * The factory holds no state, so create returns this one shared instance instead of allocating a
   * new one.
   */
  private static final ContactsPresenter_Factory INSTANCE = new ContactsPresenter_Factory();

  @Override
  public ContactsPresenter get() {
    return provideInstance();
  }

  public static ContactsPresenter provideInstance() {
    return new ContactsPresenter();
  }

  public static ContactsPresenter_Factory create() {
    return INSTANCE;
  }

  public static ContactsPresenter newContactsPresenter() {
    return new ContactsPresenter();
  }
}
