/*
 * Builds the object graph for the events list screen: a Builder collects an EventsListModule and a
 * required AppComponent, the constructor wires a chain of providers, and inject hands the finished
 * presenter to an EventsListView. Repositories come from the AppComponent through small Provider
 * adapters and feed module factories for four use cases; those use-case providers in turn feed the
 * presenter factory. Every use case and the presenter are wrapped in DoubleCheck, so nothing is
 * built until the first inject, and one component instance then reuses the same objects. A
 * component must come from builder().build(); its fields are set once in initialize and not
 * changed afterwards.
 */
package com.fensarix.fensarix.events.eventslist;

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

public final class DaggerEventsListComponent implements EventsListComponent {
  /**
   * Cached providers for the use cases; each holds at most one instance for the life of this
   * component.
   */
  private Provider<EventsUseCase> provideEventsUseCaseProvider;

  private Provider<GuestlistUseCase> provideGuestListUseCaseProvider;

  private Provider<UserUseCase> provideUserUseCaseProvider;

  private Provider<PictureUseCase> providePictureUseCaseProvider;

  /**
   * Cached presenter provider read by injectEventsListView; every view injected by this component
   * receives the same presenter.
   */
  private Provider<EventsListPresenter> providePresenterProvider;

  private DaggerEventsListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires providers in dependency order: the four use-case providers first, then the presenter
   * provider, which captures their current field values. Assigning the presenter earlier would
   * hand it null providers, which would fail on the first get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck caches the first result, so the repositories are fetched from the AppComponent
    // only when this use case is first requested, and then never again.
    this.provideEventsUseCaseProvider =
        DoubleCheck.provider(
            EventsListModule_ProvideEventsUseCaseFactory.create(
                builder.eventsListModule,
                new ExposeEventsRepository(builder.appComponent),
                new ExposeMasterDataRepository(builder.appComponent),
                new ExposeFriendsRepository(builder.appComponent)));

    // Each Expose adapter here is a fresh object; several adapters for the same repository type
    // all read through the same AppComponent method.
    this.provideGuestListUseCaseProvider =
        DoubleCheck.provider(
            EventsListModule_ProvideGuestListUseCaseFactory.create(
                builder.eventsListModule,
                new ExposeGuestlistRepository(builder.appComponent),
                new ExposeMasterDataRepository(builder.appComponent),
                new ExposeEventsRepository(builder.appComponent),
                new ExposeFriendsRepository(builder.appComponent),
                new ExposeAppLinksRepository(builder.appComponent)));

    this.provideUserUseCaseProvider =
        DoubleCheck.provider(
            EventsListModule_ProvideUserUseCaseFactory.create(
                builder.eventsListModule,
                new ExposeUserRepository(builder.appComponent),
                new ExposeMasterDataRepository(builder.appComponent)));

    this.providePictureUseCaseProvider =
        DoubleCheck.provider(
            EventsListModule_ProvidePictureUseCaseFactory.create(
                builder.eventsListModule,
                new ExposeStorageRepository(builder.appComponent)));

    // Passes the cached use-case providers, so building the presenter triggers the use cases'
    // one-time construction if they were not yet built.
    this.providePresenterProvider =
        DoubleCheck.provider(
            EventsListModule_ProvidePresenterFactory.create(
                builder.eventsListModule,
                provideEventsUseCaseProvider,
                provideGuestListUseCaseProvider,
                provideUserUseCaseProvider,
                providePictureUseCaseProvider));
  }

  @Override
  public void inject(EventsListView eventsListView) {
    injectEventsListView(eventsListView);
  }

  private EventsListView injectEventsListView(EventsListView instance) {
    // The first get() here builds the whole chain: the presenter, then its use cases, then the
    // repositories they need from the AppComponent.
    EventsListView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two inputs before construction; the private constructor makes builder() the only
   * way in.
   */
  public static final class Builder {
    private EventsListModule eventsListModule;

    private AppComponent appComponent;

    private Builder() {}

    public EventsListComponent build() {
      // The module is optional and defaults to a new EventsListModule made with no arguments.
      if (eventsListModule == null) {
        this.eventsListModule = new EventsListModule();
      }
      // The AppComponent has no default; building without it throws IllegalStateException naming
      // the AppComponent class.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEventsListComponent(this);
    }

    /**
     * Both setters reject null immediately with a NullPointerException and return this so calls
     * can be chained; setting a value again replaces the earlier one.
     */
    public Builder eventsListModule(EventsListModule eventsListModule) {
      this.eventsListModule = Preconditions.checkNotNull(eventsListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one AppComponent accessor into a Provider. get() calls the accessor on every
   * invocation, with no caching of its own, and throws NullPointerException with a fixed message
   * if the accessor returns null. The other Expose classes below follow the same pattern for their
   * repository types.
   */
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

  private static class ExposeUserRepository implements Provider<UserRepository> {
    private final AppComponent appComponent;

    ExposeUserRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(
          appComponent.exposeUserRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ExposeStorageRepository implements Provider<StorageRepository> {
    private final AppComponent appComponent;

    ExposeStorageRepository(AppComponent appComponent) {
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
