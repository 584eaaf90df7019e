/*
 * Builds the object graph that gives a TermsOfServicesView its presenter. The Builder takes an
 * optional TermsOfServicesModule, creating one when none is set, and a required AppComponent.
 * initialize wraps the module's factory in DoubleCheck, so the presenter is created once, on first
 * request, and every view injected by this component gets that one instance.
 */
package com.fensarix.fensarix.termsofservices;

import com.fensarix.fensarix.dependencyinjection.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTermsOfServicesComponent implements TermsOfServicesComponent {
  private Provider<TermsOfServicesPresenter> providePresenterProvider;

  private DaggerTermsOfServicesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck memoizes under double-checked locking, so providePresenter is called at most
    // once per component.
    this.providePresenterProvider =
        DoubleCheck.provider(TermsOfServicesModule_ProvidePresenterFactory.create(builder.termsOfServicesModule));
  }

  @Override
  public void inject(TermsOfServicesView view) {
    injectTermsOfServicesView(view);
  }

  private TermsOfServicesView injectTermsOfServicesView(TermsOfServicesView instance) {
    TermsOfServicesView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private TermsOfServicesModule termsOfServicesModule;

    private AppComponent appComponent;

    private Builder() {}

    public TermsOfServicesComponent build() {
      if (termsOfServicesModule == null) {
        this.termsOfServicesModule = new TermsOfServicesModule();
      }
      if (appComponent == null) {
        // Checked after the default module is filled in, so a missing AppComponent always fails
        // build.
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTermsOfServicesComponent(this);
    }

    public Builder termsOfServicesModule(TermsOfServicesModule termsOfServicesModule) {
      // checkNotNull throws NullPointerException on null, so the default module can't be replaced
      // by null.
      this.termsOfServicesModule = Preconditions.checkNotNull(termsOfServicesModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
