/*
 * Builds the object graph for RootView: repositories come from an AppComponent, a RootModule
 * combines them into four use cases, and those feed one RootPresenter that inject places into a
 * RootView. Callers go through builder(), set an AppComponent (and optionally a RootModule), then
 * call build(); initialize wires every provider once, inside the constructor. The use case and
 * presenter providers are wrapped with Dagger's DoubleCheck, so each object is created on first
 * request and then reused for the life of this component. The repository providers, by contrast,
 * ask the AppComponent again on every call.
 */
package com.fensarix.fensarix.root;

import com.fensarix.fensarix.dependencyinjection.AppComponent;
import com.fensarix.fensarix.domain.repositories.AppLinksRepository;
import com.fensarix.fensarix.domain.repositories.AppStateRepository;
import com.fensarix.fensarix.domain.repositories.BouncerRepository;
import com.fensarix.fensarix.domain.repositories.EventsRepository;
import com.fensarix.fensarix.domain.repositories.FriendsRepository;
import com.fensarix.fensarix.domain.repositories.GuestlistRepository;
import com.fensarix.fensarix.domain.repositories.InvitationsRepository;
import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.repositories.MessagingRepository;
import com.fensarix.fensarix.domain.repositories.UserRepository;
import com.fensarix.fensarix.domain.usecases.AppStateUseCase;
import com.fensarix.fensarix.domain.usecases.BouncerUseCase;
import com.fensarix.fensarix.domain.usecases.DeepLinkUseCase;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRootComponent implements RootComponent {
  /**
   * Each repository provider is created once and shared across factories;
   * exposeUserRepositoryProvider, for example, is handed to the user, bouncer and deep link use
   * case factories.
   */
  private ExposeUserRepository exposeUserRepositoryProvider;

  private ExposeMasterDataRepository exposeMasterDataRepositoryProvider;

  private Provider<UserUseCase> provideUserUseCaseProvider;

  private ExposeAppStateRepository exposeAppStateRepositoryProvider;

  private Provider<AppStateUseCase> provideAppStateUseCaseProvider;

  private ExposeBouncerRepository exposeBouncerRepositoryProvider;

  private ExposeEventsRepository exposeEventsRepositoryProvider;

  private ExposeGuestlistRepository exposeGuestlistRepositoryProvider;

  private Provider<BouncerUseCase> provideBouncerUseCaseProvider;

  private ExposeInvitationsRepository exposeInvitationsRepositoryProvider;

  private ExposeAppLinksRepository exposeAppLinksRepositoryProvider;

  private ExposeFriendsRepository exposeFriendsRepositoryProvider;

  private ExposeMessagingRepository exposeMessagingRepositoryProvider;

  private Provider<DeepLinkUseCase> provideDeepLinkUseCaseProvider;

  /**
   * Top of the graph: inject reads only this field, and every other provider is reached through
   * it.
   */
  private Provider<RootPresenter> providePresenterProvider;

  /**
   * The constructor is private, so the only path is builder().build(), which has already checked
   * that an AppComponent is present.
   */
  private DaggerRootComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory receives the current value of the provider fields it depends
   * on, so a field must be assigned before the factory that uses it is created. Moving the deep
   * link factory above the messaging assignment, for instance, would capture null and fail with
   * NullPointerException on the first get.
   */
  private void initialize(final Builder builder) {

    this.exposeUserRepositoryProvider =
        new ExposeUserRepository(builder.appComponent);

    this.exposeMasterDataRepositoryProvider =
        new ExposeMasterDataRepository(builder.appComponent);

    // DoubleCheck.provider memoizes the first result. The user and master data repositories are
    // therefore read from the AppComponent once, when the UserUseCase is first requested, and the
    // same UserUseCase is returned after that.
    this.provideUserUseCaseProvider =
        DoubleCheck.provider(
            RootModule_ProvideUserUseCaseFactory.create(
                builder.rootModule,
                exposeUserRepositoryProvider,
                exposeMasterDataRepositoryProvider));

    this.exposeAppStateRepositoryProvider =
        new ExposeAppStateRepository(builder.appComponent);

    this.provideAppStateUseCaseProvider =
        DoubleCheck.provider(
            RootModule_ProvideAppStateUseCaseFactory.create(
                builder.rootModule, exposeAppStateRepositoryProvider));

    this.exposeBouncerRepositoryProvider =
        new ExposeBouncerRepository(builder.appComponent);

    this.exposeEventsRepositoryProvider =
        new ExposeEventsRepository(builder.appComponent);

    this.exposeGuestlistRepositoryProvider =
        new ExposeGuestlistRepository(builder.appComponent);

    // Reuses the user repository provider built above rather than creating a second one.
    this.provideBouncerUseCaseProvider =
        DoubleCheck.provider(
            RootModule_ProvideBouncerUseCaseFactory.create(
                builder.rootModule,
                exposeBouncerRepositoryProvider,
                exposeUserRepositoryProvider,
                exposeEventsRepositoryProvider,
                exposeGuestlistRepositoryProvider));

    this.exposeInvitationsRepositoryProvider =
        new ExposeInvitationsRepository(builder.appComponent);

    this.exposeAppLinksRepositoryProvider =
        new ExposeAppLinksRepository(builder.appComponent);

    this.exposeFriendsRepositoryProvider =
        new ExposeFriendsRepository(builder.appComponent);

    this.exposeMessagingRepositoryProvider =
        new ExposeMessagingRepository(builder.appComponent);

    // Takes eight repository providers; the app state, user, guestlist and master data ones are
    // the same instances already handed to the other factories.
    this.provideDeepLinkUseCaseProvider =
        DoubleCheck.provider(
            RootModule_ProvideDeepLinkUseCaseFactory.create(
                builder.rootModule,
                exposeAppStateRepositoryProvider,
                exposeUserRepositoryProvider,
                exposeInvitationsRepositoryProvider,
                exposeGuestlistRepositoryProvider,
                exposeAppLinksRepositoryProvider,
                exposeFriendsRepositoryProvider,
                exposeMasterDataRepositoryProvider,
                exposeMessagingRepositoryProvider));

    // Depends on the four memoized use case providers, so building the presenter builds each use
    // case once. Later presenter requests return the cached presenter without touching them again.
    this.providePresenterProvider =
        DoubleCheck.provider(
            RootModule_ProvidePresenterFactory.create(
                builder.rootModule,
                provideUserUseCaseProvider,
                provideAppStateUseCaseProvider,
                provideBouncerUseCaseProvider,
                provideDeepLinkUseCaseProvider));
  }

  @Override
  public void inject(RootView rootView) {
    // The value returned by injectRootView is ignored; the effect that matters is the presenter
    // set on rootView.
    injectRootView(rootView);
  }

  private RootView injectRootView(RootView instance) {
    // Because providePresenterProvider is memoized, injecting two RootView instances from the same
    // component gives both the same RootPresenter; a new component gives a new one.
    RootView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  /**
   * Collects inputs before construction; setters may be called in any order and more than once,
   * and the last value wins.
   */
  public static final class Builder {
    private RootModule rootModule;

    private AppComponent appComponent;

    private Builder() {}

    public RootComponent build() {
      // RootModule is optional, and a default one is created when none was supplied.
      if (rootModule == null) {
        this.rootModule = new RootModule();
      }
      // AppComponent has no default, so build fails with IllegalStateException naming the
      // AppComponent class if appComponent(...) was never called.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRootComponent(this);
    }

    public Builder rootModule(RootModule rootModule) {
      // Null is rejected at once with NullPointerException instead of falling back to the default
      // module in build.
      this.rootModule = Preconditions.checkNotNull(rootModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one AppComponent method to a Provider and stores nothing else. Each get() therefore
   * calls exposeUserRepository() again, and whether that yields the same repository depends on the
   * AppComponent.
   */
  private static class ExposeUserRepository implements Provider<UserRepository> {
    private final AppComponent appComponent;

    ExposeUserRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserRepository get() {
      // A null repository from the AppComponent raises NullPointerException with the given message
      // here, where it is requested, rather than inside a use case.
      return Preconditions.checkNotNull(
          appComponent.exposeUserRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as ExposeUserRepository, for master data; the Expose classes below repeat it,
   * each for its own repository type and AppComponent method.
   */
  private static class ExposeMasterDataRepository implements Provider<MasterDataRepository> {
    private final AppComponent appComponent;

    ExposeMasterDataRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MasterDataRepository get() {
      return Preconditions.checkNotNull(
          appComponent.exposeMasterDataRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by both the app state and deep link use case factories.
   */
  private static class ExposeAppStateRepository implements Provider<AppStateRepository> {
    private final AppComponent appComponent;

    ExposeAppStateRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppStateRepository get() {
      return Preconditions.checkNotNull(
          appComponent.exposeAppStateRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ExposeBouncerRepository implements Provider<BouncerRepository> {
    private final AppComponent appComponent;

    ExposeBouncerRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BouncerRepository get() {
      return Preconditions.checkNotNull(
          appComponent.exposeBouncerRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ExposeEventsRepository implements Provider<EventsRepository> {
    private final AppComponent appComponent;

    ExposeEventsRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public EventsRepository get() {
      return Preconditions.checkNotNull(
          appComponent.exposeEventsRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by both the bouncer and deep link use case factories.
   */
  private static class ExposeGuestlistRepository implements Provider<GuestlistRepository> {
    private final AppComponent appComponent;

    ExposeGuestlistRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GuestlistRepository get() {
      return Preconditions.checkNotNull(
          appComponent.exposeGuestlistRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ExposeInvitationsRepository implements Provider<InvitationsRepository> {
    private final AppComponent appComponent;

    ExposeInvitationsRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public InvitationsRepository get() {
      return Preconditions.checkNotNull(
          appComponent.exposeInvitationsRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ExposeAppLinksRepository implements Provider<AppLinksRepository> {
    private final AppComponent appComponent;

    ExposeAppLinksRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppLinksRepository get() {
      return Preconditions.checkNotNull(
          appComponent.exposeAppLinksRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ExposeFriendsRepository implements Provider<FriendsRepository> {
    private final AppComponent appComponent;

    ExposeFriendsRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FriendsRepository get() {
      return Preconditions.checkNotNull(
          appComponent.exposeFriendsRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the deep link use case factory.
   */
  private static class ExposeMessagingRepository implements Provider<MessagingRepository> {
    private final AppComponent appComponent;

    ExposeMessagingRepository(AppComponent appComponent) {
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
