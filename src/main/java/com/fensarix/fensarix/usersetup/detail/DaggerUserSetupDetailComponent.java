/*
 * Builds the object graph for the user setup detail screen from an AppComponent and an optional
 * UserSetupDetailModule, then fills the presenter field of a UserSetupDetailView. Small Provider
 * adapters take the repositories from the AppComponent and pass them to module factories, which
 * create the user and picture use cases. Those use cases then feed the presenter factory. Each use
 * case and the presenter are wrapped in DoubleCheck, so one component instance creates each at
 * most once, on the first inject, and gives the same presenter to every view it injects. Create
 * the component through builder(), and set appComponent before build().
 */
package com.fensarix.fensarix.usersetup.detail;

import com.fensarix.fensarix.dependencyinjection.AppComponent;
import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.repositories.StorageRepository;
import com.fensarix.fensarix.domain.repositories.UserRepository;
import com.fensarix.fensarix.domain.usecases.PictureUseCase;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUserSetupDetailComponent implements UserSetupDetailComponent {
  private ExposeMasterDataRepositoryProvider exposeMasterDataRepositoryProvider;

  private ExposeStorageRepositoryProvider exposeStorageRepositoryProvider;

  private ExposeUserRepositoryProvider exposeUserRepositoryProvider;

  private Provider<PictureUseCase> providePictureUseCaseProvider;

  private Provider<UserSetupDetailPresenter> providePresenterProvider;

  private Provider<UserUseCase> provideUserUseCaseProvider;

  private DaggerUserSetupDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are wired in dependency order: each factory receives providers assigned earlier in
   * this method, so moving an assignment below its first use would pass null into that factory.
   * Nothing is built here, because objects are created lazily on the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.exposeUserRepositoryProvider = new ExposeUserRepositoryProvider(builder.appComponent);
    this.exposeMasterDataRepositoryProvider =
        new ExposeMasterDataRepositoryProvider(builder.appComponent);
    // DoubleCheck keeps the first UserUseCase it gets, so later get() calls, including the one
    // made while building the presenter, return that same instance for the life of this component.
    this.provideUserUseCaseProvider =
        DoubleCheck.provider(
            UserSetupDetailModule_ProvideUserUseCaseFactory.create(
                builder.userSetupDetailModule,
                exposeUserRepositoryProvider,
                exposeMasterDataRepositoryProvider));
    this.exposeStorageRepositoryProvider = new ExposeStorageRepositoryProvider(builder.appComponent);
    this.providePictureUseCaseProvider =
        DoubleCheck.provider(
            UserSetupDetailModule_ProvidePictureUseCaseFactory.create(
                builder.userSetupDetailModule, exposeStorageRepositoryProvider));
    // The presenter is built from the cached use-case providers, so it receives the single
    // UserUseCase and PictureUseCase of this component.
    this.providePresenterProvider =
        DoubleCheck.provider(
            UserSetupDetailModule_ProvidePresenterFactory.create(
                builder.userSetupDetailModule, provideUserUseCaseProvider, providePictureUseCaseProvider));
  }

  @Override
  public void inject(UserSetupDetailView userDetailView) {
    injectUserSetupDetailView(userDetailView);
  }

  /**
   * On the first inject, providePresenterProvider.get() fetches the repositories, builds both use
   * cases and then the presenter; later views receive that same presenter.
   */
  private UserSetupDetailView injectUserSetupDetailView(UserSetupDetailView instance) {
    UserSetupDetailView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private UserSetupDetailModule userSetupDetailModule;

    private Builder() {}

    /**
     * A missing module is replaced by a default UserSetupDetailModule, but a missing AppComponent
     * fails with IllegalStateException, because every repository comes from it.
     */
    public UserSetupDetailComponent build() {
      if (userSetupDetailModule == null) {
        this.userSetupDetailModule = new UserSetupDetailModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserSetupDetailComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws on null, so passing null fails here at once instead of
     * falling back to the default module in build().
     */
    public Builder userSetupDetailModule(UserSetupDetailModule userSetupDetailModule) {
      this.userSetupDetailModule = Preconditions.checkNotNull(userSetupDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

    /**
     * Adapts AppComponent.exposeUserRepository() to a Provider and asks the AppComponent again on
     * each get(). The DoubleCheck around the consuming use case limits that to one call per
     * component.
     */
    private static class ExposeUserRepositoryProvider implements Provider<UserRepository> {
        private final AppComponent appComponent;

        ExposeUserRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public UserRepository get() {
            // A null repository from the AppComponent raises NullPointerException with this
            // message instead of reaching the use case.
            return Preconditions.checkNotNull(appComponent.exposeUserRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ExposeMasterDataRepositoryProvider implements Provider<MasterDataRepository> {
        private final AppComponent appComponent;

        ExposeMasterDataRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public MasterDataRepository get() {
            return Preconditions.checkNotNull(appComponent.exposeMasterDataRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ExposeStorageRepositoryProvider implements Provider<StorageRepository> {
        private final AppComponent appComponent;

        ExposeStorageRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public StorageRepository get() {
            return Preconditions.checkNotNull(appComponent.exposeStorageRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
