/*
 * Wires the bouncer tab. Repositories come from an AppComponent, BouncerTabModule turns them into
 * user, bouncer and app-state use cases, and those feed the presenter that inject places into a
 * BouncerTabView. Builder collects the module and the AppComponent; build makes a default module
 * when none is given and fails if the AppComponent is missing. initialize builds the provider
 * graph once, in dependency order, and wraps each use case and the presenter in DoubleCheck. As a
 * result, every view injected by one component instance receives the same presenter.
 */
package com.fensarix.fensarix.bouncer.tab;

import com.fensarix.fensarix.dependencyinjection.AppComponent;
import com.fensarix.fensarix.domain.repositories.AppStateRepository;
import com.fensarix.fensarix.domain.repositories.BouncerRepository;
import com.fensarix.fensarix.domain.repositories.EventsRepository;
import com.fensarix.fensarix.domain.repositories.GuestlistRepository;
import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.repositories.UserRepository;
import com.fensarix.fensarix.domain.usecases.AppStateUseCase;
import com.fensarix.fensarix.domain.usecases.BouncerUseCase;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBouncerTabComponent implements BouncerTabComponent {
  /**
   * These DoubleCheck providers keep the first value they produce for as long as this component
   * lives.
   */
  private Provider<UserUseCase> provideUserUseCaseProvider;
  
  private Provider<BouncerUseCase> provideBouncerUseCaseProvider;
  
  private Provider<AppStateUseCase> provideAppStateUseCaseProvider;
  
  private Provider<BouncerTabPresenter> providePresenterProvider;
  
  /**
   * Each adapter reads its repository from the AppComponent on every get and stores nothing
   * itself.
   */
  private ExposeUserRepositoryProvider exposeUserRepositoryProvider;
  
  private ExposeMasterDataRepositoryProvider exposeMasterDataRepositoryProvider;
  
  private ExposeBouncerRepositoryProvider exposeBouncerRepositoryProvider;
  
  private ExposeEventsRepositoryProvider exposeEventsRepositoryProvider;
  
  private ExposeGuestlistRepositoryProvider exposeGuestlistRepositoryProvider;
  
  private ExposeAppStateRepositoryProvider exposeAppStateRepositoryProvider;
  
  /**
   * The constructor is private so that only Builder.build can create the component, and build does
   * so only after checking that the AppComponent is set.
   */
  private DaggerBouncerTabComponent(Builder builder) {
    initialize(builder);
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // This user repository adapter is reused below, for both the user use case and the bouncer use
    // case.
    this.exposeUserRepositoryProvider = new ExposeUserRepositoryProvider(builder.appComponent);
    this.exposeMasterDataRepositoryProvider = new ExposeMasterDataRepositoryProvider(builder.appComponent);
    // initialize only assembles providers and resolves nothing. The module's provideUserUseCase
    // first runs on the first get, and DoubleCheck makes sure it runs at most once.
    this.provideUserUseCaseProvider = DoubleCheck.provider(BouncerTabModule_ProvideUserUseCaseFactory.create(builder.bouncerTabModule, exposeUserRepositoryProvider, exposeMasterDataRepositoryProvider));

    this.exposeBouncerRepositoryProvider = new ExposeBouncerRepositoryProvider(builder.appComponent);
    this.exposeEventsRepositoryProvider = new ExposeEventsRepositoryProvider(builder.appComponent);
    this.exposeGuestlistRepositoryProvider = new ExposeGuestlistRepositoryProvider(builder.appComponent);
    // The user repository field assigned above must already be set here; if this statement came
    // first, create would receive null and get would fail later.
    this.provideBouncerUseCaseProvider = DoubleCheck.provider(BouncerTabModule_ProvideBouncerUseCaseFactory.create(builder.bouncerTabModule, exposeBouncerRepositoryProvider, exposeUserRepositoryProvider, exposeEventsRepositoryProvider, exposeGuestlistRepositoryProvider));

    this.exposeAppStateRepositoryProvider = new ExposeAppStateRepositoryProvider(builder.appComponent);
    this.provideAppStateUseCaseProvider = DoubleCheck.provider(BouncerTabModule_ProvideAppStateUseCaseFactory.create(builder.bouncerTabModule, exposeAppStateRepositoryProvider));

    // This has to come last because it captures the three use case providers assigned above.
    // Caching the presenter here is what makes all injected views share one instance.
    this.providePresenterProvider = DoubleCheck.provider(BouncerTabModule_ProvidePresenterFactory.create(builder.bouncerTabModule, provideUserUseCaseProvider, provideBouncerUseCaseProvider, provideAppStateUseCaseProvider));

  }
  
  @Override
  public void inject(BouncerTabView view) {
    injectBouncerTabView(view);
  }
  
  /**
   * The first presenter get is the point where the module and AppComponent methods actually run.
   * The returned view is ignored by inject.
   */
  private BouncerTabView injectBouncerTabView(BouncerTabView instance) {
    BouncerTabView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());

    return instance;
  }
  
  public static final class Builder {
    private BouncerTabModule bouncerTabModule;
    
    private AppComponent appComponent;
    
    private Builder() {
    }
    
    /**
     * A missing module is replaced with a new BouncerTabModule. A missing AppComponent throws
     * IllegalStateException, because no repository could be supplied without it.
     */
    public BouncerTabComponent build() {
      if (bouncerTabModule == null) {
        this.bouncerTabModule = new BouncerTabModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBouncerTabComponent(this);
    }
    
    /**
     * Passing null throws NullPointerException at once, rather than failing at build.
     */
    public Builder bouncerTabModule(BouncerTabModule bouncerTabModule) {
      this.bouncerTabModule = Preconditions.checkNotNull(bouncerTabModule);
      return this;
    }
    
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
  
  /**
   * Calls AppComponent.exposeUserRepository on every get and throws NullPointerException with the
   * given message if it returns null. The five adapters below follow the same pattern for their
   * own repository.
   */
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
  
  /**
   * The master data repository is only passed to the user use case factory.
   */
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
  
  /**
   * The bouncer, events and guestlist adapters are only passed to the bouncer use case factory.
   */
  private static class ExposeBouncerRepositoryProvider implements Provider<BouncerRepository> {
    private final AppComponent appComponent;
  
    ExposeBouncerRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public BouncerRepository get() {
      return Preconditions.checkNotNull(appComponent.exposeBouncerRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
  
  private static class ExposeEventsRepositoryProvider implements Provider<EventsRepository> {
    private final AppComponent appComponent;
  
    ExposeEventsRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public EventsRepository get() {
      return Preconditions.checkNotNull(appComponent.exposeEventsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
  
  private static class ExposeGuestlistRepositoryProvider implements Provider<GuestlistRepository> {
    private final AppComponent appComponent;
  
    ExposeGuestlistRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public GuestlistRepository get() {
      return Preconditions.checkNotNull(appComponent.exposeGuestlistRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
  
  /**
   * The app-state repository is only passed to the app-state use case factory.
   */
  private static class ExposeAppStateRepositoryProvider implements Provider<AppStateRepository> {
    private final AppComponent appComponent;
  
    ExposeAppStateRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public AppStateRepository get() {
      return Preconditions.checkNotNull(appComponent.exposeAppStateRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
