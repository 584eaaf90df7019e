/*
 * Builds the login screen's dependencies and gives a LoginView its presenter. The Builder collects
 * a LoginModule and a required AppComponent, and the constructor links the providers together
 * without building anything. Repository providers forward each request to the AppComponent. The
 * two use cases come from LoginModule factories fed by those repositories, and the presenter comes
 * from the two use cases. Use cases and presenter are wrapped in DoubleCheck, so each is created
 * on first request and then reused for the life of this component instance.
 */
package com.fensarix.fensarix.login;

import com.fensarix.fensarix.dependencyinjection.AppComponent;
import com.fensarix.fensarix.domain.repositories.AppLinksRepository;
import com.fensarix.fensarix.domain.repositories.AppStateRepository;
import com.fensarix.fensarix.domain.repositories.FriendsRepository;
import com.fensarix.fensarix.domain.repositories.GuestlistRepository;
import com.fensarix.fensarix.domain.repositories.InvitationsRepository;
import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.repositories.MessagingRepository;
import com.fensarix.fensarix.domain.repositories.UserRepository;
import com.fensarix.fensarix.domain.usecases.DeepLinkUseCase;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Cached provider, so every LoginView injected through this component receives the same
   * LoginPresenter instance.
   */
  private Provider<LoginPresenter> providePresenterProvider;

  /**
   * Passed to both use-case factories, so both draw the user repository from this one provider;
   * the master-data provider below is shared the same way.
   */
  private ExposeUserRepositoryProvider exposeUserRepositoryProvider;

  private ExposeMasterDataRepositoryProvider exposeMasterDataRepositoryProvider;

  private Provider<UserUseCase> provideUserUseCaseProvider;

  private ExposeAppStateRepositoryProvider exposeAppStateRepositoryProvider;

  private ExposeInvitationsRepositoryProvider exposeInvitationsRepositoryProvider;

  private ExposeGuestlistRepositoryProvider exposeGuestlistRepositoryProvider;

  private ExposeAppLinksRepositoryProvider exposeAppLinksRepositoryProvider;

  private ExposeFriendsRepositoryProvider exposeFriendsRepositoryProvider;

  private ExposeMessagingRepositoryProvider exposeMessagingRepositoryProvider;

  private Provider<DeepLinkUseCase> provideDeepLinkUseCaseProvider;

  /**
   * Private so that instances come only from Builder.build, which has already checked that an
   * AppComponent is set.
   */
  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call captures the current field values, so every provider must
   * be assigned before it is passed on. Moving a line above its inputs would pass null, which then
   * fails with a NullPointerException on the first get(). Repository providers are not cached, so
   * each get() asks AppComponent again.
   */
  private void initialize(final Builder builder) {
    this.exposeUserRepositoryProvider = new ExposeUserRepositoryProvider(builder.appComponent);
    this.exposeMasterDataRepositoryProvider =
        new ExposeMasterDataRepositoryProvider(builder.appComponent);
    // Once the wrapped factory has returned a UserUseCase, later get() calls return that stored
    // instance instead of calling the module again.
    this.provideUserUseCaseProvider =
        DoubleCheck.provider(
            LoginModule_ProvideUserUseCaseFactory.create(
                builder.loginModule,
                exposeUserRepositoryProvider,
                exposeMasterDataRepositoryProvider));
    this.exposeAppStateRepositoryProvider =
        new ExposeAppStateRepositoryProvider(builder.appComponent);
    this.exposeInvitationsRepositoryProvider =
        new ExposeInvitationsRepositoryProvider(builder.appComponent);
    this.exposeGuestlistRepositoryProvider =
        new ExposeGuestlistRepositoryProvider(builder.appComponent);
    this.exposeAppLinksRepositoryProvider =
        new ExposeAppLinksRepositoryProvider(builder.appComponent);
    this.exposeFriendsRepositoryProvider =
        new ExposeFriendsRepositoryProvider(builder.appComponent);
    this.exposeMessagingRepositoryProvider =
        new ExposeMessagingRepositoryProvider(builder.appComponent);
    this.provideDeepLinkUseCaseProvider =
        DoubleCheck.provider(
            LoginModule_ProvideDeepLinkUseCaseFactory.create(
                builder.loginModule,
                exposeAppStateRepositoryProvider,
                exposeUserRepositoryProvider,
                exposeInvitationsRepositoryProvider,
                exposeGuestlistRepositoryProvider,
                exposeAppLinksRepositoryProvider,
                exposeFriendsRepositoryProvider,
                exposeMasterDataRepositoryProvider,
                exposeMessagingRepositoryProvider));
    // Built from the two cached use-case providers, so the first presenter request also creates
    // both use cases and triggers the repository lookups beneath them.
    this.providePresenterProvider =
        DoubleCheck.provider(
            LoginModule_ProvidePresenterFactory.create(
                builder.loginModule, provideUserUseCaseProvider, provideDeepLinkUseCaseProvider));
  }

  @Override
  public void inject(LoginView loginView) {
    injectLoginView(loginView);
  }

  /**
   * The first get() here builds the whole chain. Later injections reuse the cached presenter, so
   * two LoginView instances share one presenter. The same view instance that was given is
   * returned.
   */
  private LoginView injectLoginView(LoginView instance) {
    LoginView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  /**
   * Setters may be called in any order and more than once. A null argument throws before
   * assignment, so the last non-null value is kept.
   */
  public static final class Builder {
    private LoginModule loginModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * LoginModule is optional and defaults to a fresh instance; that default is stored on the
     * builder, so a second build() reuses it. AppComponent has no default. For example,
     * builder().build() throws IllegalStateException naming the AppComponent class, while
     * builder().appComponent(c).build() succeeds with a new LoginModule.
     */
    public LoginComponent build() {
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginModule(LoginModule loginModule) {
      // Rejects null at once with a NullPointerException instead of letting build fall back to the
      // default module.
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one AppComponent expose method to the Provider interface; the seven classes below
   * repeat this for the other repositories. A null from AppComponent becomes a
   * NullPointerException with the message shown, raised when a factory asks for the repository.
   */
  private static class ExposeUserRepositoryProvider implements Provider<UserRepository> {
    private final AppComponent appComponent;

    ExposeUserRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserRepository get() {
      // Nothing is cached, so each call goes back to AppComponent. Whether callers share one
      // repository instance depends on AppComponent alone.
      return Preconditions.checkNotNull(
          appComponent.exposeUserRepository(),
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

  private static class ExposeAppStateRepositoryProvider implements Provider<AppStateRepository> {
    private final AppComponent appComponent;

    ExposeAppStateRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppStateRepository get() {
      return Preconditions.checkNotNull(
          appComponent.exposeAppStateRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ExposeInvitationsRepositoryProvider
      implements Provider<InvitationsRepository> {
    private final AppComponent appComponent;

    ExposeInvitationsRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public InvitationsRepository get() {
      return Preconditions.checkNotNull(
          appComponent.exposeInvitationsRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ExposeGuestlistRepositoryProvider implements Provider<GuestlistRepository> {
    private final AppComponent appComponent;

    ExposeGuestlistRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GuestlistRepository get() {
      return Preconditions.checkNotNull(
          appComponent.exposeGuestlistRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ExposeAppLinksRepositoryProvider implements Provider<AppLinksRepository> {
    private final AppComponent appComponent;

    ExposeAppLinksRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppLinksRepository get() {
      return Preconditions.checkNotNull(
          appComponent.exposeAppLinksRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ExposeFriendsRepositoryProvider implements Provider<FriendsRepository> {
    private final AppComponent appComponent;

    ExposeFriendsRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FriendsRepository get() {
      return Preconditions.checkNotNull(
          appComponent.exposeFriendsRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ExposeMessagingRepositoryProvider implements Provider<MessagingRepository> {
    private final AppComponent appComponent;

    ExposeMessagingRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MessagingRepository get() {
      return Preconditions.checkNotNull(
          appComponent.exposeMessagingRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
