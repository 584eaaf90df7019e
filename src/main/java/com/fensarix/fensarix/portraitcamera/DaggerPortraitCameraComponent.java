/*
 * Builds the portrait camera screen's object graph from an AppComponent and a
 * PortraitCameraModule. initialize turns three AppComponent repository methods into providers. The
 * user and master-data repositories feed the user use case, the storage repository feeds the
 * picture use case, and both use cases feed the presenter. Each of these three is wrapped in
 * DoubleCheck and made once per component. inject sets that presenter on a PortraitCameraView, and
 * nothing is built until the first get.
 */
package com.fensarix.fensarix.portraitcamera;

import com.fensarix.fensarix.dependencyinjection.AppComponent;
import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.repositories.StorageRepository;
import com.fensarix.fensarix.domain.repositories.UserRepository;
import com.fensarix.fensarix.domain.usecases.PictureUseCase;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPortraitCameraComponent implements PortraitCameraComponent {
  private ExposeUserRepositoryProvider exposeUserRepositoryProvider;

  private ExposeMasterDataRepositoryProvider exposeMasterDataRepositoryProvider;

  private Provider<UserUseCase> provideUserUseCaseProvider;

  private ExposeStorageRepositoryProvider exposeStorageRepositoryProvider;

  private Provider<PictureUseCase> providePictureUseCaseProvider;

  private Provider<PortraitCameraPresenter> providePresenterProvider;

  private DaggerPortraitCameraComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each provider field must be assigned before the factory that takes it is
   * created, because create captures the field's current value. Moving the presenter step above
   * the use-case steps would pass null providers into it.
   */
  private void initialize(final Builder builder) {
    this.exposeUserRepositoryProvider = new ExposeUserRepositoryProvider(builder.appComponent);
    this.exposeMasterDataRepositoryProvider =
        new ExposeMasterDataRepositoryProvider(builder.appComponent);
    // Thanks to DoubleCheck, the use case is built once, so the user and master-data repository
    // getters on AppComponent are each called once for it.
    this.provideUserUseCaseProvider =
        DoubleCheck.provider(
            PortraitCameraModule_ProvideUserUseCaseFactory.create(
                builder.portraitCameraModule,
                exposeUserRepositoryProvider,
                exposeMasterDataRepositoryProvider));
    this.exposeStorageRepositoryProvider = new ExposeStorageRepositoryProvider(builder.appComponent);
    this.providePictureUseCaseProvider =
        DoubleCheck.provider(
            PortraitCameraModule_ProvidePictureUseCaseFactory.create(
                builder.portraitCameraModule, exposeStorageRepositoryProvider));
    // The presenter factory receives the cached use-case providers, so repeated injections share
    // one presenter and one pair of use cases.
    this.providePresenterProvider =
        DoubleCheck.provider(
            PortraitCameraModule_ProvidePresenterFactory.create(
                builder.portraitCameraModule,
                provideUserUseCaseProvider,
                providePictureUseCaseProvider));
  }

  @Override
  public void inject(PortraitCameraView portraitCameraView) {
    injectPortraitCameraView(portraitCameraView);
  }

  /**
   * The first get runs the whole chain. It builds the user use case from the user and master-data
   * repositories, then the picture use case from the storage repository, then the presenter.
   */
  private PortraitCameraView injectPortraitCameraView(PortraitCameraView instance) {
    PortraitCameraView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  /**
   * Each Expose provider asks the AppComponent again on every get and turns a null result into
   * NullPointerException. The three classes differ only in which repository method they call.
   */
  private static class ExposeStorageRepositoryProvider implements Provider<StorageRepository> {
    private final AppComponent appComponent;

    ExposeStorageRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public StorageRepository get() {
      return Preconditions.checkNotNull(
          appComponent.exposeStorageRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ExposeMasterDataRepositoryProvider
      implements Provider<MasterDataRepository> {
    private final AppComponent appComponent;

    ExposeMasterDataRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MasterDataRepository get() {
      return Preconditions.checkNotNull(
          appComponent.exposeMasterDataRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ExposeUserRepositoryProvider implements Provider<UserRepository> {
    private final AppComponent appComponent;

    ExposeUserRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(
          appComponent.exposeUserRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private PortraitCameraModule portraitCameraModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public PortraitCameraComponent build() {
      // A default module is created when none was given, but AppComponent is mandatory, and its
      // absence throws IllegalStateException naming its class.
      if (portraitCameraModule == null) {
        this.portraitCameraModule = new PortraitCameraModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException("" + AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPortraitCameraComponent(this);
    }

    public Builder portraitCameraModule(PortraitCameraModule portraitCameraModule) {
      // A null argument fails here at once rather than falling back to the default module in
      // build.
      this.portraitCameraModule = Preconditions.checkNotNull(portraitCameraModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
