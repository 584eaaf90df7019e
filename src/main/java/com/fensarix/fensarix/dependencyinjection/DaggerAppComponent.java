/*
 * Builds and holds the application's object graph: the Builder collects the Application and
 * default modules, the private constructor runs initialize() to wire one caching provider per
 * repository, and the expose methods and inject(MainActivity) then read from those providers.
 * Every repository provider is wrapped by DoubleCheck, so each repository is created on first
 * request and the same instance is returned for the lifetime of this component. AppStateRepository
 * is the only one with an input, a Context obtained through AppModule from the Application; the
 * others come from AppDbModule with no inputs.
 */
package com.fensarix.fensarix.dependencyinjection;

import android.app.Application;
import android.content.Context;

import com.fensarix.fensarix.MainActivity;
import com.fensarix.fensarix.MainActivity_MembersInjector;
import com.fensarix.fensarix.domain.repositories.AppLinksRepository;
import com.fensarix.fensarix.domain.repositories.AppStateRepository;
import com.fensarix.fensarix.domain.repositories.BouncerRepository;
import com.fensarix.fensarix.domain.repositories.DebugInfoRepository;
import com.fensarix.fensarix.domain.repositories.EventsRepository;
import com.fensarix.fensarix.domain.repositories.FriendsRepository;
import com.fensarix.fensarix.domain.repositories.GuestlistRepository;
import com.fensarix.fensarix.domain.repositories.InvitationsRepository;
import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.repositories.MessagingRepository;
import com.fensarix.fensarix.domain.repositories.StorageRepository;
import com.fensarix.fensarix.domain.repositories.UserRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Wraps the Application given to the Builder; it feeds the Context provider and, through that,
   * the AppStateRepository provider.
   */
  private Provider<Application> applicationProvider;

  private Provider<Context> provideContextProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  private Provider<EventsRepository> provideEventsRepositoryProvider;

  private Provider<DebugInfoRepository> provideDebugInfoRepositoryProvider;

  private Provider<StorageRepository> provideStorageRepositoryProvider;

  private Provider<AppStateRepository> provideAppStateRepositoryProvider;

  private Provider<MasterDataRepository> provideMasterDataRepositoryProvider;

  private Provider<BouncerRepository> provideBouncerRepositoryProvider;

  private Provider<MessagingRepository> provideMessagingRepositoryProvider;

  private Provider<FriendsRepository> provideFriendsRepositoryProvider;

  private Provider<GuestlistRepository> provideGuestlistRepositoryProvider;

  private Provider<InvitationsRepository> provideInvitationsRepositoryProvider;

  private Provider<AppLinksRepository> provideAppLinksRepositoryProvider;

  /**
   * Reachable only through Builder.build(), which has already checked that the Application is set
   * and has filled in both modules.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The Application must be set on the returned builder before build(), or build() throws
   * IllegalStateException.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * DoubleCheck.provider stores the factory and caches the first object it returns, so no
   * repository is constructed here; each is built on its first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideUserRepositoryProvider = DoubleCheck.provider(AppDbModule_ProvideUserRepositoryFactory.create(builder.appDbModule));
    this.provideEventsRepositoryProvider = DoubleCheck.provider(AppDbModule_ProvideEventsRepositoryFactory.create(builder.appDbModule));
    this.provideDebugInfoRepositoryProvider = DoubleCheck.provider(AppDbModule_ProvideDebugInfoRepositoryFactory.create(builder.appDbModule));
    this.provideStorageRepositoryProvider = DoubleCheck.provider(AppDbModule_ProvideStorageRepositoryFactory.create(builder.appDbModule));
    // Each factory captures the provider references it receives at creation, so
    // applicationProvider must be assigned before provideContextProvider, and that before
    // provideAppStateRepositoryProvider; reordering would hand a null provider to a factory and
    // fail on the first get(). The AppDbModule providers take only the module and can sit in any
    // order.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // The Context is cached as well, so AppStateRepository is built from the one Context the
    // module produced from the Application.
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule, applicationProvider));
    this.provideAppStateRepositoryProvider = DoubleCheck.provider(AppModule_ProvideAppStateRepositoryFactory.create(builder.appModule, provideContextProvider));
    this.provideMasterDataRepositoryProvider = DoubleCheck.provider(AppDbModule_ProvideMasterDataRepositoryFactory.create(builder.appDbModule));
    this.provideBouncerRepositoryProvider = DoubleCheck.provider(AppDbModule_ProvideBouncerRepositoryFactory.create(builder.appDbModule));
    this.provideMessagingRepositoryProvider = DoubleCheck.provider(AppDbModule_ProvideMessagingRepositoryFactory.create(builder.appDbModule));
    this.provideFriendsRepositoryProvider = DoubleCheck.provider(AppDbModule_ProvideFriendsRepositoryFactory.create(builder.appDbModule));
    this.provideGuestlistRepositoryProvider = DoubleCheck.provider(AppDbModule_ProvideGuestlistRepositoryFactory.create(builder.appDbModule));
    this.provideInvitationsRepositoryProvider = DoubleCheck.provider(AppDbModule_ProvideInvitationsRepositoryFactory.create(builder.appDbModule));
    this.provideAppLinksRepositoryProvider = DoubleCheck.provider(AppDbModule_ProvideAppLinksRepositoryFactory.create(builder.appDbModule));
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  /**
   * Each expose method returns its provider's cached instance, so calling exposeEventsRepository()
   * twice yields the same object, and likewise for the other repositories.
   */
  @Override
  public EventsRepository exposeEventsRepository() {
    return provideEventsRepositoryProvider.get();
  }

  @Override
  public UserRepository exposeUserRepository() {
    return provideUserRepositoryProvider.get();
  }

  @Override
  public DebugInfoRepository exposeDebugInfoRepository() {
    return provideDebugInfoRepositoryProvider.get();
  }

  @Override
  public StorageRepository exposeStorageRepository() {
    return provideStorageRepositoryProvider.get();
  }

  @Override
  public AppStateRepository exposeAppStateRepository() {
    return provideAppStateRepositoryProvider.get();
  }

  @Override
  public MasterDataRepository exposeMasterDataRepository() {
    return provideMasterDataRepositoryProvider.get();
  }

  @Override
  public BouncerRepository exposeBouncerRepository() {
    return provideBouncerRepositoryProvider.get();
  }

  @Override
  public MessagingRepository exposeMessagingRepository() {
    return provideMessagingRepositoryProvider.get();
  }

  @Override
  public FriendsRepository exposeFriendsRepository() {
    return provideFriendsRepositoryProvider.get();
  }

  @Override
  public GuestlistRepository exposeGuestlistRepository() {
    return provideGuestlistRepositoryProvider.get();
  }

  @Override
  public InvitationsRepository exposeInvitationsRepository() {
    return provideInvitationsRepositoryProvider.get();
  }

  @Override
  public AppLinksRepository exposeAppLinksRepository() {
    return provideAppLinksRepositoryProvider.get();
  }

  /**
   * Sets MainActivity's UserRepository through MainActivity_MembersInjector using the same cached
   * instance exposeUserRepository() returns; no other repository is injected into the activity
   * here, so it must fetch them through the expose methods.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
    return instance;
  }

  /**
   * Collects the inputs for the component; of its three fields only the Application has a setter
   * here and must be supplied.
   */
  private static final class Builder implements AppComponent.Builder {
    private AppDbModule appDbModule;

    private AppModule appModule;

    private Application application;

    @Override
    public Builder application(Application application) {
      // A null Application is rejected here with NullPointerException, before build() is ever
      // reached.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Nothing in this Builder assigns the modules before build(), so both are created here with
      // their no-argument constructors.
      if (appDbModule == null) {
        this.appDbModule = new AppDbModule();
      }
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Checked after the module defaults are filled in; a builder without an Application throws
      // IllegalStateException whose message names android.app.Application.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }
  }
}
