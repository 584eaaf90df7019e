/*
 * Wires the event detail screen. Repositories exposed by an AppComponent become use cases through
 * EventDetailModule, and those use cases become an EventDetailPresenter that inject puts into an
 * EventDetailView. Builder.build checks the inputs and calls the private constructor, which runs
 * initialize once to link every provider to the ones it depends on. Repository providers ask the
 * AppComponent on each get, while each use case and the presenter sit behind DoubleCheck, so this
 * component creates each of them at most once. No use case or repository is requested until inject
 * first asks for the presenter.
 */
package com.fensarix.fensarix.events.eventdetail;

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

public final class DaggerEventDetailComponent implements EventDetailComponent {
  /**
   * Repository providers hold no value of their own; each get reaches into the AppComponent, so
   * several use cases can read the same repository through one provider object.
   */
  private ExposeEventsRepository exposeEventsRepositoryProvider;

  private ExposeMasterDataRepository exposeMasterDataRepositoryProvider;

  private ExposeFriendsRepository exposeFriendsRepositoryProvider;

  /**
   * Holds a DoubleCheck wrapper, so the EventsUseCase it returns is built once per component and
   * reused on later gets.
   */
  private Provider<EventsUseCase> provideEventsUseCaseProvider;

  private ExposeGuestlistRepository exposeGuestlistRepositoryProvider;

  private ExposeAppLinksRepository exposeAppLinksRepositoryProvider;

  private Provider<GuestlistUseCase> provideGuestListUseCaseProvider;

  private ExposeUserRepository exposeUserRepositoryProvider;

  private Provider<UserUseCase> provideUserUseCaseProvider;

  private ExposeStorageRepository exposeStorageRepositoryProvider;

  private Provider<PictureUseCase> providePictureUseCaseProvider;

  private ExposeMessagingRepository exposeMessagingRepositoryProvider;

  private Provider<FriendsUseCase> provideFriendsUseCaseProvider;

  /**
   * Top of the graph; its first get pulls all five use cases, building each one at that moment if
   * it is not cached yet.
   */
  private Provider<EventDetailPresenter> providePresenterProvider;

  /**
   * Private so that instances come only from Builder.build, which has already made sure
   * appComponent is set.
   */
  private DaggerEventDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each field is read as a constructor argument by the lines below it.
   * A use-case provider created before the repository providers it takes would capture null and
   * fail with a NullPointerException on its first get. The same holds for the presenter provider,
   * which must come last.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.exposeEventsRepositoryProvider = new ExposeEventsRepository(builder.appComponent);
    this.exposeMasterDataRepositoryProvider =
        new ExposeMasterDataRepository(builder.appComponent);
    this.exposeFriendsRepositoryProvider = new ExposeFriendsRepository(builder.appComponent);
    // The events use case reads the events, master data and friends repositories; the same three
    // provider objects are reused by later use cases.
    this.provideEventsUseCaseProvider =
        DoubleCheck.provider(
            EventDetailModule_ProvideEventsUseCaseFactory.create(
                builder.eventDetailModule,
                exposeEventsRepositoryProvider,
                exposeMasterDataRepositoryProvider,
                exposeFriendsRepositoryProvider));
    this.exposeGuestlistRepositoryProvider = new ExposeGuestlistRepository(builder.appComponent);
    this.exposeAppLinksRepositoryProvider = new ExposeAppLinksRepository(builder.appComponent);
    // The guest list use case takes five repositories; only guest list and app links are new here,
    // and the rest reuse providers made above.
    this.provideGuestListUseCaseProvider =
        DoubleCheck.provider(
            EventDetailModule_ProvideGuestListUseCaseFactory.create(
                builder.eventDetailModule,
                exposeGuestlistRepositoryProvider,
                exposeMasterDataRepositoryProvider,
                exposeEventsRepositoryProvider,
                exposeFriendsRepositoryProvider,
                exposeAppLinksRepositoryProvider));
    // This user repository provider is shared by the user use case and, further down, the friends
    // use case.
    this.exposeUserRepositoryProvider = new ExposeUserRepository(builder.appComponent);
    this.provideUserUseCaseProvider =
        DoubleCheck.provider(
            EventDetailModule_ProvideUserUseCaseFactory.create(
                builder.eventDetailModule,
                exposeUserRepositoryProvider,
                exposeMasterDataRepositoryProvider));
    this.exposeStorageRepositoryProvider = new ExposeStorageRepository(builder.appComponent);
    this.providePictureUseCaseProvider =
        DoubleCheck.provider(
            EventDetailModule_ProvidePictureUseCaseFactory.create(
                builder.eventDetailModule, exposeStorageRepositoryProvider));
    this.exposeMessagingRepositoryProvider =
        new ExposeMessagingRepository(builder.appComponent);
    // The friends use case is read only by the presenter provider below; it takes the messaging
    // repository, which no other use case here uses.
    this.provideFriendsUseCaseProvider =
        DoubleCheck.provider(
            EventDetailModule_ProvideFriendsUseCaseFactory.create(
                builder.eventDetailModule,
                exposeUserRepositoryProvider,
                exposeFriendsRepositoryProvider,
                exposeMasterDataRepositoryProvider,
                exposeMessagingRepositoryProvider));
    // The presenter provider takes all five cached use-case providers; because it is cached too,
    // every view injected by this component receives the same presenter object.
    this.providePresenterProvider =
        DoubleCheck.provider(
            EventDetailModule_ProvidePresenterFactory.create(
                builder.eventDetailModule,
                provideEventsUseCaseProvider,
                provideGuestListUseCaseProvider,
                provideUserUseCaseProvider,
                providePictureUseCaseProvider,
                provideFriendsUseCaseProvider));
  }

  @Override
  public void inject(EventDetailView view) {
    injectEventDetailView(view);
  }

  /**
   * The first call here triggers the whole chain: first the presenter, then each use case in
   * argument order, then the repositories each one asks the AppComponent for. Later calls reuse
   * the cached presenter, so injecting two views gives both the same presenter.
   */
  private EventDetailView injectEventDetailView(EventDetailView instance) {
    EventDetailView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two inputs; appComponent is required and eventDetailModule is optional.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private EventDetailModule eventDetailModule;

    private Builder() {}

    /**
     * A missing module is replaced by a new EventDetailModule. A missing AppComponent throws an
     * IllegalStateException naming the AppComponent class, so build fails before any provider
     * exists.
     */
    public EventDetailComponent build() {
      if (eventDetailModule == null) {
        this.eventDetailModule = new EventDetailModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEventDetailComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException rather than at build or first use; returns
     * this for chaining.
     */
    public Builder eventDetailModule(EventDetailModule eventDetailModule) {
      this.eventDetailModule = Preconditions.checkNotNull(eventDetailModule);
      return this;
    }

    /**
     * Same null check as eventDetailModule; calling it again replaces the earlier AppComponent.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one AppComponent method to a Provider. get calls that method every time and throws a
   * NullPointerException with the given message if it returns null. The seven classes below follow
   * the same pattern for other repositories.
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

  /**
   * Only the picture use case reads from this provider.
   */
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

  /**
   * Read by both the user and friends use cases.
   */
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

  /**
   * Read only by the guest list use case.
   */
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

  /**
   * Read by the events, guest list and friends use cases.
   */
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
   * Read by the events, guest list, user and friends use cases, more than any other repository
   * here.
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
   * Read by the events and guest list use cases.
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
}
