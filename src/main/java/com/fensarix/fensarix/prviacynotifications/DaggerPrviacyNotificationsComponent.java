/*
 * Wires a PrviacyNotificationsView to its presenter. The builder collects a module, created by
 * default when absent, and a required AppComponent. initialize then chains providers: both
 * repositories are read from the AppComponent and passed to the module to make a UserUseCase, and
 * that use case is passed to the module to make the presenter. DoubleCheck caches the use case and
 * the presenter, so one component instance creates at most one of each, and every inject call
 * hands out the same presenter.
 */
package com.fensarix.fensarix.prviacynotifications;

import com.fensarix.fensarix.dependencyinjection.AppComponent;
import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.repositories.UserRepository;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPrviacyNotificationsComponent implements PrviacyNotificationsComponent {
  private Provider<PrviacyNotificationsPresenter> providePresenterProvider;

  private Provider<UserUseCase> provideUserUseCaseProvider;

  private UserRepositoryProvider exposeUserRepositoryProvider;

  private MasterDataRepositoryProvider exposeMasterDataRepositoryProvider;

  private DaggerPrviacyNotificationsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // These providers ask the AppComponent again on every get and keep nothing, so any reuse of a
    // repository is up to the AppComponent.
    this.exposeUserRepositoryProvider = new UserRepositoryProvider(builder.appComponent);
    this.exposeMasterDataRepositoryProvider =
        new MasterDataRepositoryProvider(builder.appComponent);
    // Order matters: create captures the current field values, so the repository providers must be
    // assigned first, or the factory would hold null and fail on its first get.
    this.provideUserUseCaseProvider =
        DoubleCheck.provider(
            PrviacyNotificationsModule_ProvideUserUseCaseFactory.create(
                builder.prviacyNotificationsModule,
                exposeUserRepositoryProvider,
                exposeMasterDataRepositoryProvider));
    // Assigned after provideUserUseCaseProvider for the same reason; the presenter receives the
    // cached use case.
    this.providePresenterProvider =
        DoubleCheck.provider(
            PrviacyNotificationsModule_ProvidePresenterFactory.create(
                builder.prviacyNotificationsModule, provideUserUseCaseProvider));
  }

  @Override
  public void inject(PrviacyNotificationsView view) {
    injectPrviacyNotificationsView(view);
  }

  private PrviacyNotificationsView injectPrviacyNotificationsView(PrviacyNotificationsView instance) {
    // The first inject builds the use case and the presenter; later injects, even on other views,
    // receive that same presenter.
    PrviacyNotificationsView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PrviacyNotificationsModule prviacyNotificationsModule;

    private AppComponent appComponent;

    private Builder() {}

    public PrviacyNotificationsComponent build() {
      // A missing module is replaced by a new default one, but AppComponent has no default, so
      // build throws IllegalStateException if appComponent was never called.
      if (prviacyNotificationsModule == null) {
        this.prviacyNotificationsModule = new PrviacyNotificationsModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPrviacyNotificationsComponent(this);
    }

    public Builder prviacyNotificationsModule(PrviacyNotificationsModule prviacyNotificationsModule) {
      this.prviacyNotificationsModule = Preconditions.checkNotNull(prviacyNotificationsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class UserRepositoryProvider implements Provider<UserRepository> {
    private final AppComponent appComponent;

    UserRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserRepository get() {
      // A null repository from the AppComponent raises a NullPointerException with this message
      // before it can reach the use case.
      return Preconditions.checkNotNull(
          appComponent.exposeUserRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MasterDataRepositoryProvider implements Provider<MasterDataRepository> {
    private final AppComponent appComponent;

    MasterDataRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MasterDataRepository get() {
      return Preconditions.checkNotNull(
          appComponent.exposeMasterDataRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
