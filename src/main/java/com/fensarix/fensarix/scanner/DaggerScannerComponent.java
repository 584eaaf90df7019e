/*
 * Assembles the scanner screen's object graph from an AppComponent and a ScannerModule, then hands
 * a ScannerPresenter to ScannerView. Builder collects both inputs: it defaults the module and
 * requires the AppComponent. initialize wraps each repository the AppComponent exposes in a small
 * Provider adapter and feeds the adapters into the ScannerModule factories for four use cases and
 * the presenter. Every use case and the presenter is wrapped in DoubleCheck.provider, so each is
 * created at most once per component and then shared. inject writes that shared presenter into the
 * view.
 */
package com.fensarix.fensarix.scanner;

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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerScannerComponent implements ScannerComponent {
  /**
   * Each field is assigned once in initialize and not changed afterwards; the repository adapters
   * are shared by several use-case factories.
   */
  private ExposeStorageRepositoryProvider exposeStorageRepositoryProvider;

  private Provider<PictureUseCase> providePictureUseCaseProvider;

  private ExposeMessagingRepositoryProvider exposeMessagingRepositoryProvider;

  private ExposeFriendsRepositoryProvider exposeFriendsRepositoryProvider;

  private ExposeMasterDataRepositoryProvider exposeMasterDataRepositoryProvider;

  private ExposeUserRepositoryProvider exposeUserRepositoryProvider;

  private Provider<FriendsUseCase> provideFriendsUseCaseProvider;

  private ExposeGuestlistRepositoryProvider exposeGuestlistRepositoryProvider;

  private ExposeEventsRepositoryProvider exposeEventsRepositoryProvider;

  private ExposeAppLinksRepositoryProvider exposeAppLinksRepositoryProvider;

  private Provider<GuestlistUseCase> provideGuestlistUseCaseProvider;

  private Provider<EventsUseCase> provideEventsUseCaseProvider;

  private Provider<ScannerPresenter> providePresenterProvider;

  /**
   * Reached only from Builder.build, which has already rejected a missing AppComponent and filled
   * in a default ScannerModule, so initialize can read both without checks.
   */
  private DaggerScannerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: every factory is created after the fields it receives are assigned, otherwise
   * it would capture null. For example, exposeMasterDataRepositoryProvider is set before the
   * friends, guestlist and events factories, which all take it.
   */
  private void initialize(final Builder builder) {
    this.exposeUserRepositoryProvider = new ExposeUserRepositoryProvider(builder.appComponent);
    this.exposeFriendsRepositoryProvider = new ExposeFriendsRepositoryProvider(builder.appComponent);
    this.exposeMasterDataRepositoryProvider = new ExposeMasterDataRepositoryProvider(builder.appComponent);
    this.exposeMessagingRepositoryProvider = new ExposeMessagingRepositoryProvider(builder.appComponent);
    // DoubleCheck.provider memoizes: the first get() builds the FriendsUseCase, and later calls
    // return that same object. The repository adapters are not wrapped, so each of their get()
    // calls goes back to the AppComponent.
    this.provideFriendsUseCaseProvider = DoubleCheck.provider(ScannerModule_ProvideFriendsUseCaseFactory.create(builder.scannerModule, exposeUserRepositoryProvider, exposeFriendsRepositoryProvider, exposeMasterDataRepositoryProvider, exposeMessagingRepositoryProvider));
    this.exposeGuestlistRepositoryProvider = new ExposeGuestlistRepositoryProvider(builder.appComponent);
    this.exposeEventsRepositoryProvider = new ExposeEventsRepositoryProvider(builder.appComponent);
    this.exposeAppLinksRepositoryProvider = new ExposeAppLinksRepositoryProvider(builder.appComponent);
    // The guestlist use case reuses the friends, master-data and events adapters created above,
    // rather than making new ones.
    this.provideGuestlistUseCaseProvider = DoubleCheck.provider(ScannerModule_ProvideGuestlistUseCaseFactory.create(builder.scannerModule, exposeGuestlistRepositoryProvider, exposeMasterDataRepositoryProvider, exposeEventsRepositoryProvider, exposeFriendsRepositoryProvider, exposeAppLinksRepositoryProvider));
    this.provideEventsUseCaseProvider = DoubleCheck.provider(ScannerModule_ProvideEventsUseCaseFactory.create(builder.scannerModule, exposeEventsRepositoryProvider, exposeMasterDataRepositoryProvider, exposeFriendsRepositoryProvider));
    this.exposeStorageRepositoryProvider = new ExposeStorageRepositoryProvider(builder.appComponent);
    this.providePictureUseCaseProvider = DoubleCheck.provider(ScannerModule_ProvidePictureUseCaseFactory.create(builder.scannerModule, exposeStorageRepositoryProvider));
    // Nothing is built here yet; the first providePresenterProvider.get() triggers the whole
    // chain, creating the four cached use cases and then the presenter.
    this.providePresenterProvider = DoubleCheck.provider(ScannerModule_ProvidePresenterFactory.create(builder.scannerModule, provideFriendsUseCaseProvider, provideGuestlistUseCaseProvider, provideEventsUseCaseProvider, providePictureUseCaseProvider));
  }

  @Override
  public void inject(ScannerView scannerView) {
    injectScannerView(scannerView);
  }

  private ScannerView injectScannerView(ScannerView instance) {
    // Since providePresenterProvider is memoized, injecting two ScannerView instances through one
    // component gives both the same presenter.
    ScannerView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ScannerModule scannerModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * scannerModule(...) is optional and falls back to a new ScannerModule. The AppComponent has
     * no default, so omitting it throws IllegalStateException naming the AppComponent class.
     */
    public ScannerComponent build() {
      if (scannerModule == null) {
        this.scannerModule = new ScannerModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerScannerComponent(this);
    }

    public Builder scannerModule(ScannerModule scannerModule) {
      // checkNotNull throws at once if passed null, so a setter cannot be used to clear a value;
      // leaving it unset is the only way to get the default module.
      this.scannerModule = Preconditions.checkNotNull(scannerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one AppComponent method to Provider. The null check runs on every get(), so a null
   * repository fails when first requested rather than later inside a use case. The other Expose
   * adapters below follow the same pattern.
   */
  private static class ExposeStorageRepositoryProvider implements Provider<StorageRepository> {
    private final AppComponent appComponent;

    ExposeStorageRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public StorageRepository get() {
      return Preconditions.checkNotNull(appComponent.exposeStorageRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ExposeAppLinksRepositoryProvider implements Provider<AppLinksRepository> {
    private final AppComponent appComponent;

    ExposeAppLinksRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppLinksRepository get() {
      return Preconditions.checkNotNull(appComponent.exposeAppLinksRepository(), "Cannot return null from a non-@Nullable component method");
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

  private static class ExposeMessagingRepositoryProvider implements Provider<MessagingRepository> {
    private final AppComponent appComponent;

    ExposeMessagingRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MessagingRepository get() {
      return Preconditions.checkNotNull(appComponent.exposeMessagingRepository(), "Cannot return null from a non-@Nullable component method");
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

  private static class ExposeFriendsRepositoryProvider implements Provider<FriendsRepository> {
    private final AppComponent appComponent;

    ExposeFriendsRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FriendsRepository get() {
      return Preconditions.checkNotNull(appComponent.exposeFriendsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the friends use-case factory. The repository is fetched from the AppComponent
   * when that factory is first resolved, and never when the component is built.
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
}
