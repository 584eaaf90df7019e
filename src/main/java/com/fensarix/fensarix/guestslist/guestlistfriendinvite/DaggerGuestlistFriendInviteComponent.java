/*
 * Wires the guestlist friend invite screen: it turns repositories taken from an AppComponent into
 * five use cases and one presenter, then hands that presenter to a GuestlistFriendInviteView. The
 * Builder gathers the AppComponent and an optional module, and build calls initialize once, which
 * only links providers together and creates no repositories, use cases or presenter. Real objects
 * appear on the first inject call, when the presenter provider pulls each use case provider, and
 * each of those pulls its repository providers. The use case and presenter providers are cached
 * per component instance, while the repository providers ask the AppComponent again on every get.
 */
package com.fensarix.fensarix.guestslist.guestlistfriendinvite;

import com.fensarix.fensarix.dependencyinjection.AppComponent;
import com.fensarix.fensarix.domain.repositories.AppLinksRepository;
import com.fensarix.fensarix.domain.repositories.EventsRepository;
import com.fensarix.fensarix.domain.repositories.FriendsRepository;
import com.fensarix.fensarix.domain.repositories.GuestlistRepository;
import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.repositories.MessagingRepository;
import com.fensarix.fensarix.domain.repositories.StorageRepository;
import com.fensarix.fensarix.domain.repositories.UserRepository;
import com.fensarix.fensarix.domain.usecases.EventsUseCase;
import com.fensarix.fensarix.domain.usecases.FriendsUseCase;
import com.fensarix.fensarix.domain.usecases.GuestlistUseCase;
import com.fensarix.fensarix.domain.usecases.PictureUseCase;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGuestlistFriendInviteComponent implements GuestlistFriendInviteComponent {
  /**
   * Repository providers are plain lookups on the AppComponent with no caching, and the same
   * provider object is passed to every factory that needs that repository type.
   */
  private ExposeEventsRepositoryProvider exposeEventsRepositoryProvider;

  private ExposeMasterDataRepositoryProvider exposeMasterDataRepositoryProvider;

  private ExposeFriendsRepositoryProvider exposeFriendsRepositoryProvider;

  /**
   * Each use case provider field holds a DoubleCheck wrapper, so the use case it yields is built
   * at most once per component instance.
   */
  private Provider<EventsUseCase> provideEventsUseCaseProvider;

  private ExposeUserRepositoryProvider exposeUserRepositoryProvider;

  private Provider<UserUseCase> provideUserUseCaseProvider;

  private ExposeStorageRepositoryProvider exposeStorageRepositoryProvider;

  private Provider<PictureUseCase> providePictureUseCaseProvider;

  private ExposeMessagingRepositoryProvider exposeMessagingRepositoryProvider;

  private Provider<FriendsUseCase> provideFriendsUseCaseProvider;

  private ExposeGuestlistRepositoryProvider exposeGuestlistRepositoryProvider;

  private ExposeAppLinksRepositoryProvider exposeAppLinksRepositoryProvider;

  private Provider<GuestlistUseCase> provideGuestListUseCaseProvider;

  /**
   * Cached like the use cases, so every view injected through this component instance receives the
   * same presenter object.
   */
  private Provider<GuestlistFriendInvitePresenter> providePresenterProvider;

  /**
   * Private so instances only come from Builder.build, which has already checked that an
   * AppComponent is present.
   */
  private DaggerGuestlistFriendInviteComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call captures the field values at the moment it runs, so a
   * repository provider must be assigned before any factory that takes it; moving the
   * exposeUserRepositoryProvider assignment below provideUserUseCaseProvider would hand that
   * factory a null provider.
   */
  private void initialize(final Builder builder) {
    this.exposeEventsRepositoryProvider =
        new ExposeEventsRepositoryProvider(builder.appComponent);
    this.exposeMasterDataRepositoryProvider =
        new ExposeMasterDataRepositoryProvider(builder.appComponent);
    this.exposeFriendsRepositoryProvider =
        new ExposeFriendsRepositoryProvider(builder.appComponent);
    // DoubleCheck.provider keeps the first result of the factory, so later get calls return the
    // same EventsUseCase instead of calling the module again.
    this.provideEventsUseCaseProvider =
        DoubleCheck.provider(
            GuestlistFriendInviteModule_ProvideEventsUseCaseFactory.create(
                builder.guestlistFriendInviteModule,
                exposeEventsRepositoryProvider,
                exposeMasterDataRepositoryProvider,
                exposeFriendsRepositoryProvider));
    this.exposeUserRepositoryProvider = new ExposeUserRepositoryProvider(builder.appComponent);
    this.provideUserUseCaseProvider =
        DoubleCheck.provider(
            GuestlistFriendInviteModule_ProvideUserUseCaseFactory.create(
                builder.guestlistFriendInviteModule,
                exposeUserRepositoryProvider,
                exposeMasterDataRepositoryProvider));
    this.exposeStorageRepositoryProvider =
        new ExposeStorageRepositoryProvider(builder.appComponent);
    this.providePictureUseCaseProvider =
        DoubleCheck.provider(
            GuestlistFriendInviteModule_ProvidePictureUseCaseFactory.create(
                builder.guestlistFriendInviteModule, exposeStorageRepositoryProvider));
    this.exposeMessagingRepositoryProvider =
        new ExposeMessagingRepositoryProvider(builder.appComponent);
    // Reuses the user and master data providers created above; the messaging provider is assigned
    // just before it because only this use case needs it.
    this.provideFriendsUseCaseProvider =
        DoubleCheck.provider(
            GuestlistFriendInviteModule_ProvideFriendsUseCaseFactory.create(
                builder.guestlistFriendInviteModule,
                exposeUserRepositoryProvider,
                exposeFriendsRepositoryProvider,
                exposeMasterDataRepositoryProvider,
                exposeMessagingRepositoryProvider));
    this.exposeGuestlistRepositoryProvider =
        new ExposeGuestlistRepositoryProvider(builder.appComponent);
    this.exposeAppLinksRepositoryProvider =
        new ExposeAppLinksRepositoryProvider(builder.appComponent);
    // The guestlist use case draws on five repositories, the most of any factory here, including
    // the events and friends providers already shared with other use cases.
    this.provideGuestListUseCaseProvider =
        DoubleCheck.provider(
            GuestlistFriendInviteModule_ProvideGuestListUseCaseFactory.create(
                builder.guestlistFriendInviteModule,
                exposeGuestlistRepositoryProvider,
                exposeMasterDataRepositoryProvider,
                exposeEventsRepositoryProvider,
                exposeFriendsRepositoryProvider,
                exposeAppLinksRepositoryProvider));
    // Assigned last because it consumes all five use case providers. The first get here costs 15
    // AppComponent lookups (3 for events, 2 for user, 1 for picture, 4 for friends, 5 for
    // guestlist), of which 4 fetch the master data repository; later gets cost none.
    this.providePresenterProvider =
        DoubleCheck.provider(
            GuestlistFriendInviteModule_ProvidePresenterFactory.create(
                builder.guestlistFriendInviteModule,
                provideEventsUseCaseProvider,
                provideUserUseCaseProvider,
                providePictureUseCaseProvider,
                provideFriendsUseCaseProvider,
                provideGuestListUseCaseProvider));
  }

  @Override
  public void inject(GuestlistFriendInviteView guestlistFriendInviteView) {
    injectGuestlistFriendInviteView(guestlistFriendInviteView);
  }

  /**
   * Sets the view's presenter through its members injector; the first call triggers the whole
   * object chain, and a later call for another view reuses the cached presenter.
   */
  private GuestlistFriendInviteView injectGuestlistFriendInviteView(
      GuestlistFriendInviteView instance) {
    GuestlistFriendInviteView_MembersInjector.injectPresenter(
        instance, providePresenterProvider.get());
    return instance;
  }

  /**
   * Collects the inputs for the component: the module is optional and the AppComponent is
   * mandatory.
   */
  public static final class Builder {
    private GuestlistFriendInviteModule guestlistFriendInviteModule;

    private AppComponent appComponent;

    private Builder() {}

    public GuestlistFriendInviteComponent build() {
      // A missing module is replaced with a default-constructed one, so callers only need to
      // supply it when they want to pass their own instance.
      if (guestlistFriendInviteModule == null) {
        this.guestlistFriendInviteModule = new GuestlistFriendInviteModule();
      }
      // Unlike the module, the AppComponent has no fallback, since every repository comes from it;
      // build fails with IllegalStateException instead.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGuestlistFriendInviteComponent(this);
    }

    /**
     * Passing null throws a NullPointerException at once rather than falling back to the default
     * module in build.
     */
    public Builder guestlistFriendInviteModule(
        GuestlistFriendInviteModule guestlistFriendInviteModule) {
      this.guestlistFriendInviteModule =
          Preconditions.checkNotNull(guestlistFriendInviteModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one AppComponent method to the Provider interface; get calls the AppComponent each time
   * and turns a null result into a NullPointerException carrying the given message.
   */
  private static class ExposeEventsRepositoryProvider implements Provider<EventsRepository> {
    private final AppComponent appComponent;

    ExposeEventsRepositoryProvider(AppComponent appComponent) {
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
   * Shared by four factories, so with no caching here the AppComponent's master data method runs
   * four times during the first presenter build.
   */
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

  /**
   * Feeds both the user and the friends use case factories.
   */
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

  /**
   * Used only by the friends use case factory.
   */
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

  /**
   * Used only by the guestlist use case factory.
   */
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
}
