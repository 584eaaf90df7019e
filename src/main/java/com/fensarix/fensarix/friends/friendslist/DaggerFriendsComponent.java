/*
 * Connects a FriendsView to its presenter. The connection is a chain of providers built at
 * construction and resolved only when inject runs. The Builder needs an AppComponent and falls
 * back to a default FriendsModule. initialize creates one provider per repository, each asking the
 * AppComponent again on every call, and wraps each use case and the presenter in DoubleCheck so
 * each is built at most once per component. inject pulls the presenter, which pulls the use cases,
 * which pull the repositories, and the presenter is handed to the view.
 */
package com.fensarix.fensarix.friends.friendslist;

import com.fensarix.fensarix.dependencyinjection.AppComponent;
import com.fensarix.fensarix.domain.repositories.AppLinksRepository;
import com.fensarix.fensarix.domain.repositories.AppStateRepository;
import com.fensarix.fensarix.domain.repositories.FriendsRepository;
import com.fensarix.fensarix.domain.repositories.GuestlistRepository;
import com.fensarix.fensarix.domain.repositories.InvitationsRepository;
import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.repositories.MessagingRepository;
import com.fensarix.fensarix.domain.repositories.StorageRepository;
import com.fensarix.fensarix.domain.repositories.UserRepository;
import com.fensarix.fensarix.domain.usecases.DeepLinkUseCase;
import com.fensarix.fensarix.domain.usecases.FriendsUseCase;
import com.fensarix.fensarix.domain.usecases.PictureUseCase;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFriendsComponent implements FriendsComponent {
  /**
   * The repository providers keep no value of their own. Each get() calls the AppComponent
   * accessor again, so whether callers share one repository instance depends on what the
   * AppComponent returns.
   */
  private ExposeAppLinksRepository exposeAppLinksRepositoryProvider;

  private ExposeAppStateRepository exposeAppStateRepositoryProvider;

  private ExposeFriendsRepository exposeFriendsRepositoryProvider;

  private ExposeGuestlistRepository exposeGuestlistRepositoryProvider;

  private ExposeInvitationsRepository exposeInvitationsRepositoryProvider;

  private ExposeMasterDataRepository exposeMasterDataRepositoryProvider;

  private ExposeMessagingRepository exposeMessagingRepositoryProvider;

  private ExposeStorageRepository exposeStorageRepositoryProvider;

  private ExposeUserRepository exposeUserRepositoryProvider;

  /**
   * The use-case and presenter providers are DoubleCheck wrappers. The first get() builds the
   * instance, and later calls from any thread return that same object for the life of this
   * component.
   */
  private Provider<DeepLinkUseCase> provideDeepLinkUseCaseProvider;

  private Provider<FriendsUseCase> provideFriendsUseCaseProvider;

  private Provider<PictureUseCase> providePictureUseCaseProvider;

  /**
   * The presenter provider sits on top of the other four use-case providers. Its first get()
   * therefore builds the whole graph beneath it.
   */
  private Provider<FriendsPresenter> providePresenterProvider;

  private Provider<UserUseCase> provideUserUseCaseProvider;

  /**
   * Construction only builds providers. No repository, use case or presenter exists until inject
   * asks for the presenter.
   */
  private DaggerFriendsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create() call stores the field values as they are at that moment, so
   * every repository provider is assigned before any factory that takes it. The presenter comes
   * last because it takes all four use-case providers. If a factory moved above one of its inputs,
   * it would capture null and fail later with a NullPointerException on its first get().
   */
  private void initialize(final Builder builder) {
    this.exposeUserRepositoryProvider = new ExposeUserRepository(builder.appComponent);
    this.exposeMasterDataRepositoryProvider = new ExposeMasterDataRepository(builder.appComponent);
    // On the first get(), DoubleCheck.provider runs the factory, which calls
    // FriendsModule.provideUserUseCase with a user and a master-data repository. Later get() calls
    // reuse that result.
    this.provideUserUseCaseProvider =
        DoubleCheck.provider(
            FriendsModule_ProvideUserUseCaseFactory.create(
                builder.friendsModule, exposeUserRepositoryProvider, exposeMasterDataRepositoryProvider));
    this.exposeStorageRepositoryProvider = new ExposeStorageRepository(builder.appComponent);
    this.providePictureUseCaseProvider =
        DoubleCheck.provider(
            FriendsModule_ProvidePictureUseCaseFactory.create(
                builder.friendsModule, exposeStorageRepositoryProvider));
    this.exposeFriendsRepositoryProvider = new ExposeFriendsRepository(builder.appComponent);
    this.exposeMessagingRepositoryProvider = new ExposeMessagingRepository(builder.appComponent);
    // The user and master-data providers built above are reused here. Because they cache nothing,
    // the friends use case may get different repository objects than the user use case if the
    // AppComponent returns new ones.
    this.provideFriendsUseCaseProvider =
        DoubleCheck.provider(
            FriendsModule_ProvideFriendsUseCaseFactory.create(
                builder.friendsModule,
                exposeUserRepositoryProvider,
                exposeFriendsRepositoryProvider,
                exposeMasterDataRepositoryProvider,
                exposeMessagingRepositoryProvider));
    this.exposeAppStateRepositoryProvider = new ExposeAppStateRepository(builder.appComponent);
    this.exposeInvitationsRepositoryProvider = new ExposeInvitationsRepository(builder.appComponent);
    this.exposeGuestlistRepositoryProvider = new ExposeGuestlistRepository(builder.appComponent);
    this.exposeAppLinksRepositoryProvider = new ExposeAppLinksRepository(builder.appComponent);
    // The deep-link use case reuses the user, friends, master-data and messaging providers. It
    // adds four providers that only it takes: app state, invitations, guest list and app links.
    this.provideDeepLinkUseCaseProvider =
        DoubleCheck.provider(
            FriendsModule_ProvideDeepLinkUseCaseFactory.create(
                builder.friendsModule,
                exposeAppStateRepositoryProvider,
                exposeUserRepositoryProvider,
                exposeInvitationsRepositoryProvider,
                exposeGuestlistRepositoryProvider,
                exposeAppLinksRepositoryProvider,
                exposeFriendsRepositoryProvider,
                exposeMasterDataRepositoryProvider,
                exposeMessagingRepositoryProvider));
    // The first get() builds the use cases in argument order: user, picture, friends, then deep
    // link. Any of them already built by an earlier get() is reused.
    this.providePresenterProvider =
        DoubleCheck.provider(
            FriendsModule_ProvidePresenterFactory.create(
                builder.friendsModule,
                provideUserUseCaseProvider,
                providePictureUseCaseProvider,
                provideFriendsUseCaseProvider,
                provideDeepLinkUseCaseProvider));
  }

  /**
   * Every call injects the same cached presenter. Two views injected through one component
   * therefore share one presenter, and a separate presenter needs a new component from builder().
   */
  @Override
  public void inject(FriendsView view) {
    injectFriendsView(view);
  }

  private FriendsView injectFriendsView(FriendsView instance) {
    // The presenter is resolved before the view is touched. If any repository or use case in the
    // chain comes back null, the NullPointerException is thrown here and the view keeps its
    // previous presenter.
    FriendsView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  /**
   * The constructor is private, so a Builder is reached only through
   * DaggerFriendsComponent.builder().
   */
  public static final class Builder {
    private FriendsModule friendsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Each call returns a new component with its own caches. All components from one builder still
     * share that builder's module and AppComponent.
     */
    public FriendsComponent build() {
      // A missing module is replaced by a default FriendsModule. A missing AppComponent is an
      // error because every repository in the graph is read from it.
      if (friendsModule == null) {
        this.friendsModule = new FriendsModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFriendsComponent(this);
    }

    /**
     * Null is rejected when set, with a NullPointerException from Preconditions.checkNotNull.
     * build therefore only has to handle the never-set case.
     */
    public Builder friendsModule(FriendsModule friendsModule) {
      this.friendsModule = Preconditions.checkNotNull(friendsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each Expose class adapts one AppComponent accessor to Provider by calling it on every get(). A
   * null result becomes a NullPointerException with the given message. The nine classes differ
   * only in the accessor and the repository type.
   */
  private static class ExposeAppLinksRepository implements Provider<AppLinksRepository> {
    private final AppComponent appComponent;

    ExposeAppLinksRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppLinksRepository get() {
      return Preconditions.checkNotNull(appComponent.exposeAppLinksRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ExposeGuestlistRepository implements Provider<GuestlistRepository> {
    private final AppComponent appComponent;

    ExposeGuestlistRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GuestlistRepository get() {
      return Preconditions.checkNotNull(appComponent.exposeGuestlistRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ExposeInvitationsRepository implements Provider<InvitationsRepository> {
    private final AppComponent appComponent;

    ExposeInvitationsRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public InvitationsRepository get() {
      return Preconditions.checkNotNull(appComponent.exposeInvitationsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ExposeAppStateRepository implements Provider<AppStateRepository> {
    private final AppComponent appComponent;

    ExposeAppStateRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppStateRepository get() {
      return Preconditions.checkNotNull(appComponent.exposeAppStateRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ExposeMessagingRepository implements Provider<MessagingRepository> {
    private final AppComponent appComponent;

    ExposeMessagingRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MessagingRepository get() {
      return Preconditions.checkNotNull(appComponent.exposeMessagingRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ExposeFriendsRepository implements Provider<FriendsRepository> {
    private final AppComponent appComponent;

    ExposeFriendsRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FriendsRepository get() {
      return Preconditions.checkNotNull(appComponent.exposeFriendsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ExposeStorageRepository implements Provider<StorageRepository> {
    private final AppComponent appComponent;

    ExposeStorageRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public StorageRepository get() {
      return Preconditions.checkNotNull(appComponent.exposeStorageRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ExposeMasterDataRepository implements Provider<MasterDataRepository> {
    private final AppComponent appComponent;

    ExposeMasterDataRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MasterDataRepository get() {
      return Preconditions.checkNotNull(appComponent.exposeMasterDataRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The user repository feeds three use cases: user, friends and deep link. A null from
   * exposeUserRepository fails whichever of them is built first.
   */
  private static class ExposeUserRepository implements Provider<UserRepository> {
    private final AppComponent appComponent;

    ExposeUserRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(appComponent.exposeUserRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
