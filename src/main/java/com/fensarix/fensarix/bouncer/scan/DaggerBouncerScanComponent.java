/*
 * Assembles the bouncer scan object graph and injects its presenter into a BouncerScanView. The
 * Builder collects a BouncerScanModule and an AppComponent. initialize wraps each repository the
 * AppComponent exposes in a small provider and feeds these into the module factories for the three
 * use cases, which in turn feed the presenter factory. The use case and presenter providers are
 * memoized through DoubleCheck. As a result, one component hands the same presenter to every view
 * it injects, and each repository is fetched from the AppComponent only when its use case is first
 * built.
 */
package com.fensarix.fensarix.bouncer.scan;

import com.fensarix.fensarix.dependencyinjection.AppComponent;
import com.fensarix.fensarix.domain.repositories.AppStateRepository;
import com.fensarix.fensarix.domain.repositories.BouncerRepository;
import com.fensarix.fensarix.domain.repositories.EventsRepository;
import com.fensarix.fensarix.domain.repositories.GuestlistRepository;
import com.fensarix.fensarix.domain.repositories.StorageRepository;
import com.fensarix.fensarix.domain.repositories.UserRepository;
import com.fensarix.fensarix.domain.usecases.AppStateUseCase;
import com.fensarix.fensarix.domain.usecases.BouncerUseCase;
import com.fensarix.fensarix.domain.usecases.PictureUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBouncerScanComponent implements BouncerScanComponent {
  /**
   * Memoized, so it holds at most one BouncerUseCase for the life of this component.
   */
  private Provider<BouncerUseCase> provideBouncerUseCaseProvider;

  /**
   * Forwards to the AppComponent on every get and caches nothing itself.
   */
  private ExposeBouncerRepositoryProvider exposeBouncerRepositoryProvider;

  private ExposeUserRepositoryProvider exposeUserRepositoryProvider;

  private ExposeEventsRepositoryProvider exposeEventsRepositoryProvider;

  private ExposeGuestlistRepositoryProvider exposeGuestlistRepositoryProvider;

  private Provider<AppStateUseCase> provideAppStateUseCaseProvider;

  private ExposeAppStateRepositoryProvider exposeAppStateRepositoryProvider;

  private Provider<PictureUseCase> providePictureUseCaseProvider;

  private ExposeStorageRepositoryProvider exposeStorageRepositoryProvider;

  private Provider<BouncerScanPresenter> providePresenterProvider;

  /**
   * Private, so instances come only through Builder.build, which has already checked that an
   * AppComponent is set.
   */
  private DaggerBouncerScanComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider field is assigned before it is passed to a create call, because
   * create stores the reference it receives. A field that was still null at that point would leave
   * the factory holding null, and the first get would fail.
   */
  private void initialize(final Builder builder) {
    this.exposeBouncerRepositoryProvider =
        new ExposeBouncerRepositoryProvider(builder.appComponent);
    this.exposeUserRepositoryProvider = new ExposeUserRepositoryProvider(builder.appComponent);
    this.exposeEventsRepositoryProvider = new ExposeEventsRepositoryProvider(builder.appComponent);
    this.exposeGuestlistRepositoryProvider = new ExposeGuestlistRepositoryProvider(builder.appComponent);
    // DoubleCheck makes the first get run the factory and every later get return that same object.
    // The four repositories are therefore read from the AppComponent once per component.
    this.provideBouncerUseCaseProvider =
        DoubleCheck.provider(
            BouncerScanModule_ProvideBouncerUseCaseFactory.create(
                builder.bouncerScanModule,
                exposeBouncerRepositoryProvider,
                exposeUserRepositoryProvider,
                exposeEventsRepositoryProvider,
                exposeGuestlistRepositoryProvider));
    this.exposeAppStateRepositoryProvider =
        new ExposeAppStateRepositoryProvider(builder.appComponent);
    this.provideAppStateUseCaseProvider =
        DoubleCheck.provider(
            BouncerScanModule_ProvideAppStateUseCaseFactory.create(
                builder.bouncerScanModule, exposeAppStateRepositoryProvider));
    this.exposeStorageRepositoryProvider =
        new ExposeStorageRepositoryProvider(builder.appComponent);
    this.providePictureUseCaseProvider =
        DoubleCheck.provider(
            BouncerScanModule_ProvidePictureUseCaseFactory.create(
                builder.bouncerScanModule, exposeStorageRepositoryProvider));
    // Built last because it needs the three memoized use case providers. The presenter is memoized
    // too, so injecting two views with one component gives both the same presenter.
    this.providePresenterProvider =
        DoubleCheck.provider(
            BouncerScanModule_ProvidePresenterFactory.create(
                builder.bouncerScanModule,
                provideBouncerUseCaseProvider,
                provideAppStateUseCaseProvider,
                providePictureUseCaseProvider));
  }

  @Override
  public void inject(BouncerScanView view) {
    injectBouncerScanView(view);
  }

  /**
   * This is where the graph is actually built: the first inject creates the presenter, its three
   * use cases and their repositories. Later injects reuse the cached presenter.
   */
  private BouncerScanView injectBouncerScanView(BouncerScanView instance) {
    BouncerScanView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private BouncerScanModule bouncerScanModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Example: builder().appComponent(c).build() works and uses a new BouncerScanModule.
     * builder().build() with no AppComponent throws an IllegalStateException naming AppComponent's
     * canonical class name.
     */
    public BouncerScanComponent build() {
      if (bouncerScanModule == null) {
        this.bouncerScanModule = new BouncerScanModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBouncerScanComponent(this);
    }

    /**
     * Passing null throws a NullPointerException here, not at build, so a null argument is never
     * quietly replaced by the default module.
     */
    public Builder bouncerScanModule(BouncerScanModule bouncerScanModule) {
      this.bouncerScanModule = Preconditions.checkNotNull(bouncerScanModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each Expose provider adapts one AppComponent accessor to Provider and turns a null return into
   * a NullPointerException with the message below.
   */
  private static class ExposeBouncerRepositoryProvider implements Provider<BouncerRepository> {
    private final AppComponent appComponent;

    ExposeBouncerRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BouncerRepository get() {
      return Preconditions.checkNotNull(
          appComponent.exposeBouncerRepository(),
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

  private static class ExposeAppStateRepositoryProvider
      implements Provider<AppStateRepository> {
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
