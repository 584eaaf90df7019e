/*
 * Builds the object graph that gives a verification-required view its presenter, which needs both
 * a UserUseCase and an AppStateUseCase. The user, master-data and app-state repositories come from
 * an outer AppComponent through small adapter providers. The two use cases and the presenter are
 * each wrapped in a caching provider. The Builder must receive an AppComponent before build, the
 * constructor wires everything once, and inject reads the single presenter from the end of the
 * chain.
 */
package com.fensarix.fensarix.verificationrequired;

import com.fensarix.fensarix.dependencyinjection.AppComponent;
import com.fensarix.fensarix.domain.repositories.AppStateRepository;
import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.repositories.UserRepository;
import com.fensarix.fensarix.domain.usecases.AppStateUseCase;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerVerificationRequiredComponent implements VerificationRequiredComponent {
  private ExposeMasterDataRepositoryProvider exposeMasterDataRepositoryProvider;

  private ExposeUserRepositoryProvider exposeUserRepositoryProvider;

  private Provider<UserUseCase> provideUserUseCaseProvider;

  private ExposeAppStateRepositoryProvider exposeAppStateRepositoryProvider;

  private Provider<AppStateUseCase> provideAppStateUseCaseProvider;

  private Provider<VerificationRequiredPresenter> providePresenterProvider;

  private DaggerVerificationRequiredComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created before any factory that takes it, since create captures the field as
   * it stands. The app-state repository provider may come after the user use case because neither
   * depends on the other, but it must come before the app-state use case.
   */
  private void initialize(final Builder builder) {
    this.exposeUserRepositoryProvider = new ExposeUserRepositoryProvider(builder.appComponent);
    this.exposeMasterDataRepositoryProvider =
        new ExposeMasterDataRepositoryProvider(builder.appComponent);
    this.provideUserUseCaseProvider =
        DoubleCheck.provider(
            VerificationRequiredModule_ProvideUserUseCaseFactory.create(
                builder.verificationRequiredModule,
                exposeUserRepositoryProvider,
                exposeMasterDataRepositoryProvider));
    this.exposeAppStateRepositoryProvider =
        new ExposeAppStateRepositoryProvider(builder.appComponent);
    this.provideAppStateUseCaseProvider =
        DoubleCheck.provider(
            VerificationRequiredModule_ProvideAppStateUseCaseFactory.create(
                builder.verificationRequiredModule, exposeAppStateRepositoryProvider));
    // Building the presenter pulls both cached use cases. On the first inject this creates the
    // user use case from two repositories, then the app-state use case from one, then the
    // presenter; later calls skip all three.
    this.providePresenterProvider =
        DoubleCheck.provider(
            VerificationRequiredModule_ProvidePresenterFactory.create(
                builder.verificationRequiredModule,
                provideUserUseCaseProvider,
                provideAppStateUseCaseProvider));
  }

  @Override
  public void inject(VerificationRequiredView view) {
    injectVerificationRequiredView(view);
  }

  /**
   * Two views injected from one component share one presenter object.
   */
  private VerificationRequiredView injectVerificationRequiredView(VerificationRequiredView instance) {
    VerificationRequiredView_MembersInjector.injectPresenter(
        instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private VerificationRequiredModule verificationRequiredModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Leaving out verificationRequiredModule gives a default module. Leaving out appComponent
     * throws IllegalStateException naming AppComponent.
     */
    public VerificationRequiredComponent build() {
      if (verificationRequiredModule == null) {
        this.verificationRequiredModule = new VerificationRequiredModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVerificationRequiredComponent(this);
    }

    /**
     * Passing null throws NullPointerException at once rather than at build time.
     */
    public Builder verificationRequiredModule(
        VerificationRequiredModule verificationRequiredModule) {
      this.verificationRequiredModule = Preconditions.checkNotNull(verificationRequiredModule);
      return this;
    }

    /**
     * This is required, and checkNotNull rejects null immediately.
     */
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

  private static class ExposeAppStateRepositoryProvider implements Provider<AppStateRepository> {
    private final AppComponent appComponent;

    ExposeAppStateRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Asks the AppComponent on every call with no caching; a null repository becomes a
     * NullPointerException.
     */
    @Override
    public AppStateRepository get() {
      return Preconditions.checkNotNull(
          appComponent.exposeAppStateRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
