/*
 * Wires the guest list screen: given an AppComponent and a GuestlistModule, it builds the object
 * graph that yields a GuestlistPresenter and injects it into a GuestlistView. Builder collects
 * both inputs, creating a default GuestlistModule if none was set and refusing to build without an
 * AppComponent. initialize then wraps each AppComponent repository accessor in a small Provider
 * class, feeds those into GuestlistModule factories for the events, guest list, user and picture
 * use cases, and feeds those use-case providers into the presenter factory. Each use case and the
 * presenter are wrapped in DoubleCheck, so each is built once per component and then reused.
 */
package com.fensarix.fensarix.guestslist.guestlist;

import com.fensarix.fensarix.dependencyinjection.AppComponent;
import com.fensarix.fensarix.domain.repositories.AppLinksRepository;
import com.fensarix.fensarix.domain.repositories.EventsRepository;
import com.fensarix.fensarix.domain.repositories.FriendsRepository;
import com.fensarix.fensarix.domain.repositories.GuestlistRepository;
import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.repositories.StorageRepository;
import com.fensarix.fensarix.domain.repositories.UserRepository;
import com.fensarix.fensarix.domain.usecases.EventsUseCase;
import com.fensarix.fensarix.domain.usecases.GuestlistUseCase;
import com.fensarix.fensarix.domain.usecases.PictureUseCase;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGuestlistComponent implements GuestlistComponent {
  /**
   * The four use-case providers and the presenter provider are DoubleCheck-wrapped in initialize,
   * so their get() returns one cached instance per component.
   */
  private Provider<EventsUseCase> provideEventsUseCaseProvider;

  private Provider<GuestlistUseCase> provideGuestListUseCaseProvider;

  private Provider<UserUseCase> provideUserUseCaseProvider;

  private Provider<PictureUseCase> providePictureUseCaseProvider;

  private Provider<GuestlistPresenter> providePresenterProvider;

  /**
   * Repository providers below hold no cache; each get() calls the AppComponent accessor again, so
   * whether repositories are reused depends on the AppComponent.
   */
  private ExposeEventsRepositoryProvider exposeEventsRepositoryProvider;

  private ExposeMasterDataRepositoryProvider exposeMasterDataRepositoryProvider;

  private ExposeFriendsRepositoryProvider exposeFriendsRepositoryProvider;

  private ExposeGuestlistRepositoryProvider exposeGuestlistRepositoryProvider;

  private ExposeAppLinksRepositoryProvider exposeAppLinksRepositoryProvider;

  private ExposeUserRepositoryProvider exposeUserRepositoryProvider;

  private ExposeStorageRepositoryProvider exposeStorageRepositoryProvider;

  /**
   * Private so instances come only from Builder.build(), which has already checked that
   * appComponent is set.
   */
  private DaggerGuestlistComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each repository provider must exist before the use-case factory that takes it, which is why
    // each is assigned ahead of its first use below.
    this.exposeEventsRepositoryProvider =
        new ExposeEventsRepositoryProvider(builder.appComponent);

    this.exposeMasterDataRepositoryProvider =
        new ExposeMasterDataRepositoryProvider(builder.appComponent);

    this.exposeFriendsRepositoryProvider =
        new ExposeFriendsRepositoryProvider(builder.appComponent);

    // DoubleCheck makes the events use case lazy: the module method runs on the first get(), not
    // here, and later calls return the same object.
    this.provideEventsUseCaseProvider =
        DoubleCheck.provider(
            GuestlistModule_ProvideEventsUseCaseFactory.create(
                builder.guestlistModule,
                exposeEventsRepositoryProvider,
                exposeMasterDataRepositoryProvider,
                exposeFriendsRepositoryProvider));

    // The master data, events and friends providers built earlier are passed again rather than
    // recreated, so both use cases read through the same provider objects.
    this.exposeGuestlistRepositoryProvider =
        new ExposeGuestlistRepositoryProvider(builder.appComponent);

    this.exposeAppLinksRepositoryProvider =
        new ExposeAppLinksRepositoryProvider(builder.appComponent);

    this.provideGuestListUseCaseProvider =
        DoubleCheck.provider(
            GuestlistModule_ProvideGuestListUseCaseFactory.create(
                builder.guestlistModule,
                exposeGuestlistRepositoryProvider,
                exposeMasterDataRepositoryProvider,
                exposeEventsRepositoryProvider,
                exposeFriendsRepositoryProvider,
                exposeAppLinksRepositoryProvider));

    // The user repository provider is created just before the user use case that needs it; that
    // use case also reuses the master data provider created earlier.
    this.exposeUserRepositoryProvider = new ExposeUserRepositoryProvider(builder.appComponent);

    this.provideUserUseCaseProvider =
        DoubleCheck.provider(
            GuestlistModule_ProvideUserUseCaseFactory.create(
                builder.guestlistModule,
                exposeUserRepositoryProvider,
                exposeMasterDataRepositoryProvider));

    this.exposeStorageRepositoryProvider =
        new ExposeStorageRepositoryProvider(builder.appComponent);

    this.providePictureUseCaseProvider =
        DoubleCheck.provider(
            GuestlistModule_ProvidePictureUseCaseFactory.create(
                builder.guestlistModule, exposeStorageRepositoryProvider));

    // The presenter takes the four cached use-case providers, so resolving it builds each use case
    // at most once and the presenter itself at most once per component.
    this.providePresenterProvider =
        DoubleCheck.provider(
            GuestlistModule_ProvidePresenterFactory.create(
                builder.guestlistModule,
                provideEventsUseCaseProvider,
                provideGuestListUseCaseProvider,
                provideUserUseCaseProvider,
                providePictureUseCaseProvider));
  }

  @Override
  public void inject(GuestlistView view) {
    injectGuestlistView(view);
  }

  /**
   * Every inject call receives the same presenter, because providePresenterProvider is a
   * DoubleCheck; injecting two views from one component therefore shares one presenter.
   */
  private GuestlistView injectGuestlistView(GuestlistView instance) {
    GuestlistView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  /**
   * Holds the two inputs until build(); build() also mutates the Builder by storing the default
   * module when none was set.
   */
  public static final class Builder {
    private GuestlistModule guestlistModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The default module is filled in before the AppComponent check, but a missing AppComponent
     * still aborts with an IllegalStateException that names AppComponent.
     */
    public GuestlistComponent build() {
      if (guestlistModule == null) {
        this.guestlistModule = new GuestlistModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGuestlistComponent(this);
    }

    /**
     * Passing null throws NullPointerException at once rather than falling back to the default
     * module in build().
     */
    public Builder guestlistModule(GuestlistModule guestlistModule) {
      this.guestlistModule = Preconditions.checkNotNull(guestlistModule);
      return this;
    }

    /**
     * Required before build(); a null argument fails here with NullPointerException.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each of the seven Expose*RepositoryProvider classes adapts one AppComponent accessor to
   * Provider and turns a null from it into a NullPointerException with the message below; the
   * other six follow this same pattern.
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
}
