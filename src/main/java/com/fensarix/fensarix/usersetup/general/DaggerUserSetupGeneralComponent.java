/*
 * Builds the object graph that gives a user-setup view its presenter, taking the user and
 * master-data repositories from an outer AppComponent. A Builder collects the module and the
 * AppComponent, the constructor wires a chain of providers once, and inject takes the presenter
 * from the end of that chain. The repositories feed the use-case provider, which feeds the
 * presenter provider. Both of those providers are cached, so one component yields one use case and
 * one presenter.
 */
package com.fensarix.fensarix.usersetup.general;

import com.fensarix.fensarix.dependencyinjection.AppComponent;
import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.repositories.UserRepository;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUserSetupGeneralComponent implements UserSetupGeneralComponent {
  private ExposeMasterDataRepositoryProvider exposeMasterDataRepositoryProvider;

  private ExposeUserRepositoryProvider exposeUserRepositoryProvider;

  private Provider<UserUseCase> provideUserUseCaseProvider;

  private Provider<UserSetupGeneralPresenter> providePresenterProvider;

  private DaggerUserSetupGeneralComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The repository providers are assigned first because each factory's create call captures the
   * field values as they stand at that moment. Reordering these steps would hand null providers to
   * the factories, which would fail on their first get.
   */
  private void initialize(final Builder builder) {
    this.exposeUserRepositoryProvider = new ExposeUserRepositoryProvider(builder.appComponent);
    this.exposeMasterDataRepositoryProvider =
        new ExposeMasterDataRepositoryProvider(builder.appComponent);
    // DoubleCheck memoizes the first result under a lock, so the module's provideUserUseCase runs
    // at most once per component, however many times the presenter is requested.
    this.provideUserUseCaseProvider =
        DoubleCheck.provider(
            UserSetupGeneralModule_ProvideUserUseCaseFactory.create(
                builder.userSetupGeneralModule,
                exposeUserRepositoryProvider,
                exposeMasterDataRepositoryProvider));
    this.providePresenterProvider =
        DoubleCheck.provider(
            UserSetupGeneralModule_ProvidePresenterFactory.create(
                builder.userSetupGeneralModule, provideUserUseCaseProvider));
  }

  @Override
  public void inject(UserSetupGeneralView view) {
    injectUserSetupGeneralView(view);
  }

  /**
   * Every call reuses the cached presenter. Injecting two views from the same component gives both
   * the same presenter object, which was built from one use case on the first call.
   */
  private UserSetupGeneralView injectUserSetupGeneralView(UserSetupGeneralView instance) {
    UserSetupGeneralView_MembersInjector.injectPresenter(
        instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private UserSetupGeneralModule userSetupGeneralModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is optional and defaults to a fresh instance. The AppComponent has no default, so
     * build throws IllegalStateException if appComponent was never called.
     */
    public UserSetupGeneralComponent build() {
      if (userSetupGeneralModule == null) {
        this.userSetupGeneralModule = new UserSetupGeneralModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserSetupGeneralComponent(this);
    }

    public Builder userSetupGeneralModule(UserSetupGeneralModule userSetupGeneralModule) {
      this.userSetupGeneralModule = Preconditions.checkNotNull(userSetupGeneralModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class ExposeMasterDataRepositoryProvider
      implements Provider<MasterDataRepository> {
    private final AppComponent appComponent;

    ExposeMasterDataRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Asks the AppComponent on every call and caches nothing; a null repository becomes a
     * NullPointerException with the message below.
     */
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
}
