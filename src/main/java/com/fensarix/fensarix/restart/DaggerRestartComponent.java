/*
 * Wires a RestartView to a RestartPresenter. The builder fills in a default RestartModule when
 * none is given and requires an AppComponent. initialize wraps the module's presenter factory in
 * DoubleCheck, so one component instance creates the presenter once, and every inject call reuses
 * it.
 */
package com.fensarix.fensarix.restart;

import com.fensarix.fensarix.dependencyinjection.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRestartComponent implements RestartComponent {
  private Provider<RestartPresenter> providePresenterProvider;

  private DaggerRestartComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The presenter needs no other bindings, so only the module is passed to the factory.
    this.providePresenterProvider =
        DoubleCheck.provider(RestartModule_ProvidePresenterFactory.create(builder.restartModule));
  }

  @Override
  public void inject(RestartView view) {
    injectRestartView(view);
  }

  private RestartView injectRestartView(RestartView instance) {
    RestartView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private RestartModule restartModule;

    private AppComponent appComponent;

    private Builder() {}

    public RestartComponent build() {
      if (restartModule == null) {
        this.restartModule = new RestartModule();
      }
      // appComponent is checked after the default module is filled in; leaving it unset makes
      // build throw IllegalStateException.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRestartComponent(this);
    }

    public Builder restartModule(RestartModule restartModule) {
      this.restartModule = Preconditions.checkNotNull(restartModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
