/*
 * Builds the object graph that gives a ScannerWithCallbackView its presenter. The Builder collects
 * a ScannerWithCallbackModule, defaulting to a new one, and an AppComponent, which build requires.
 * initialize wraps the module's presenter factory in DoubleCheck, so one presenter is created on
 * first use and shared by every view this component injects. inject hands that presenter to the
 * view's field.
 */
package com.fensarix.fensarix.scannerwithcallback;

import com.fensarix.fensarix.dependencyinjection.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerScannerWithCallbackComponent implements ScannerWithCallbackComponent {
  private Provider<ScannerWithCallbackPresenter> providePresenterProvider;

  private DaggerScannerWithCallbackComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck caches the first result under double-checked locking, so providePresenter runs
    // at most once per component.
    this.providePresenterProvider =
        DoubleCheck.provider(ScannerWithCallbackModule_ProvidePresenterFactory.create(builder.scannerWithCallbackModule));
  }

  @Override
  public void inject(ScannerWithCallbackView view) {
    injectScannerWithCallbackView(view);
  }

  private ScannerWithCallbackView injectScannerWithCallbackView(ScannerWithCallbackView instance) {
    ScannerWithCallbackView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ScannerWithCallbackModule scannerWithCallbackModule;

    private AppComponent appComponent;

    private Builder() {}

    public ScannerWithCallbackComponent build() {
      if (scannerWithCallbackModule == null) {
        this.scannerWithCallbackModule = new ScannerWithCallbackModule();
      }
      if (appComponent == null) {
        // Checked after the module default is filled in, so leaving out the AppComponent fails
        // build even when a module was given.
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerScannerWithCallbackComponent(this);
    }

    public Builder scannerWithCallbackModule(ScannerWithCallbackModule scannerWithCallbackModule) {
      // checkNotNull throws NullPointerException on null, so passing null cannot clear the module
      // back to the default.
      this.scannerWithCallbackModule = Preconditions.checkNotNull(scannerWithCallbackModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
