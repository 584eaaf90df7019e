/*
 * Wires the change-password screen. A Builder collects an AppComponent and an optional
 * ChangePasswordModule, and initialize then builds a provider chain from the app component's
 * repositories to a UserUseCase and on to a ChangePasswordPresenter. The use case and presenter
 * providers are both wrapped in DoubleCheck, so each component instance creates at most one of
 * each and reuses it. inject hands that presenter to a ChangePasswordView's field.
 */
package com.fensarix.fensarix.changepassword;

import com.fensarix.fensarix.dependencyinjection.AppComponent;
import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.repositories.UserRepository;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChangePasswordComponent implements ChangePasswordComponent {
  private Provider<UserUseCase> provideUserUseCaseProvider;

  private Provider<ChangePasswordPresenter> providePresenterProvider;

  private ExposeUserRepositoryProvider exposeUserRepositoryProvider;

  private ExposeMasterDataRepositoryProvider exposeMasterDataRepositoryProvider;

  private DaggerChangePasswordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // These adapters ask the AppComponent for each repository on every get call and hold no
    // instance of their own.
    this.exposeUserRepositoryProvider = new ExposeUserRepositoryProvider(builder.appComponent);
    this.exposeMasterDataRepositoryProvider = new ExposeMasterDataRepositoryProvider(builder.appComponent);
    // This provider must be built before the presenter provider on the next line, which takes this
    // field as its input. Swapping the two lines would pass null.
    this.provideUserUseCaseProvider = DoubleCheck.provider(ChangePasswordModule_ProvideUserUseCaseFactory.create(builder.changePasswordModule, exposeUserRepositoryProvider, exposeMasterDataRepositoryProvider));
    this.providePresenterProvider = DoubleCheck.provider(ChangePasswordModule_ProvidePresenterFactory.create(builder.changePasswordModule, provideUserUseCaseProvider));
  }

  @Override
  public void inject(ChangePasswordView changePasswordView) {
    injectChangePasswordView(changePasswordView);
  }

  private ChangePasswordView injectChangePasswordView(ChangePasswordView instance) {
    // The first inject call creates the use case and the presenter. Later calls on the same
    // component receive the same presenter object.
    ChangePasswordView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ChangePasswordModule changePasswordModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public ChangePasswordComponent build() {
      // A missing module is replaced by a default instance, since ChangePasswordModule can be
      // built with no arguments.
      if (changePasswordModule == null) {
        this.changePasswordModule = new ChangePasswordModule();
      }
      // AppComponent has no default, so calling build without setting appComponent throws
      // IllegalStateException.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangePasswordComponent(this);
    }

    public Builder changePasswordModule(ChangePasswordModule changePasswordModule) {
      // Null is rejected at once with a NullPointerException rather than at build time.
      this.changePasswordModule = Preconditions.checkNotNull(changePasswordModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class ExposeUserRepositoryProvider implements Provider<UserRepository> {
    private final AppComponent appComponent;

    ExposeUserRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserRepository get() {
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
}
