/*
 * Wires the contacts screen. A Builder takes an optional ContactsModule and a required
 * AppComponent, and initialize wraps the module's presenter factory in DoubleCheck so the
 * component creates one ContactsPresenter and reuses it. inject places that presenter into a
 * ContactsView.
 */
package com.fensarix.fensarix.contacts;

import com.fensarix.fensarix.dependencyinjection.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerContactsComponent implements ContactsComponent {
  private Provider<ContactsPresenter> providePresenterProvider;

  private DaggerContactsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.providePresenterProvider = DoubleCheck.provider(ContactsModule_ProvidePresenterFactory.create(builder.contactsModule));
  }

  @Override
  public void inject(ContactsView contactsView) {
    injectContactsView(contactsView);
  }

  private ContactsView injectContactsView(ContactsView instance) {
    // The presenter is created on the first inject call, and every later view injected by this
    // component gets the same instance.
    ContactsView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ContactsModule contactsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public ContactsComponent build() {
      if (contactsModule == null) {
        this.contactsModule = new ContactsModule();
      }
      // build throws IllegalStateException when appComponent was not set, even though a default
      // ContactsModule was supplied above.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerContactsComponent(this);
    }

    public Builder contactsModule(ContactsModule contactsModule) {
      this.contactsModule = Preconditions.checkNotNull(contactsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
