/*
 * Obtains a ContactsPresenter from ContactsModule.providePresenter, which takes no dependencies,
 * so get, provideInstance and proxyProvidePresenter all come down to one module call.
 */
package com.fensarix.fensarix.contacts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactsModule_ProvidePresenterFactory implements Factory<ContactsPresenter> {
  private final ContactsModule module;

  public ContactsModule_ProvidePresenterFactory(ContactsModule module) {
    this.module = module;
  }

  @Override
  public ContactsPresenter get() {
    return provideInstance(module);
  }

  public static ContactsPresenter provideInstance(ContactsModule module) {
    return proxyProvidePresenter(module);
  }

  public static ContactsModule_ProvidePresenterFactory create(ContactsModule module) {
    return new ContactsModule_ProvidePresenterFactory(module);
  }

  public static ContactsPresenter proxyProvidePresenter(ContactsModule instance) {
    // A null return from the module method is turned into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
