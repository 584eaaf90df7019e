/*
 * Wires the bouncer "paper" screen by adapting repositories exposed by AppComponent into
 * providers, feeding them through BouncerPaperModule factories, and injecting the resulting
 * presenter into BouncerPaperView. The Builder requires an AppComponent and supplies a default
 * BouncerPaperModule when none is set. initialize() builds the provider graph once, in dependency
 * order, and each use-case and presenter provider is wrapped in DoubleCheck, so one component
 * yields a single BouncerUseCase, a single AppStateUseCase and a single presenter. Repositories
 * are fetched from AppComponent lazily, on the first request for a use case.
 */
package com.fensarix.fensarix.bouncer.paper;

import com.fensarix.fensarix.dependencyinjection.AppComponent;
import com.fensarix.fensarix.domain.repositories.AppStateRepository;
import com.fensarix.fensarix.domain.repositories.BouncerRepository;
import com.fensarix.fensarix.domain.repositories.EventsRepository;
import com.fensarix.fensarix.domain.repositories.GuestlistRepository;
import com.fensarix.fensarix.domain.repositories.UserRepository;
import com.fensarix.fensarix.domain.usecases.AppStateUseCase;
import com.fensarix.fensarix.domain.usecases.BouncerUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBouncerPaperComponent implements BouncerPaperComponent {
  /**
   * The three DoubleCheck-wrapped providers hold this component's single instances after their
   * first get().
   */
  private Provider<BouncerUseCase> provideBouncerUseCaseProvider;

  private Provider<AppStateUseCase> provideAppStateUseCaseProvider;

  private Provider<BouncerPaperPresenter> providePresenterProvider;

  /**
   * The Expose* fields only forward to AppComponent and do not cache the repositories themselves.
   */
  private ExposeBouncerRepository exposeBouncerRepositoryProvider;

  private ExposeUserRepository exposeUserRepositoryProvider;

  private ExposeEventsRepository exposeEventsRepositoryProvider;

  private ExposeGuestlistRepository exposeGuestlistRepositoryProvider;

  private ExposeAppStateRepository exposeAppStateRepositoryProvider;

  private DaggerBouncerPaperComponent(Builder builder) {
    // Only reached through Builder.build(), which has already ensured that both appComponent and
    // bouncerPaperModule are non-null.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The repository adapters must exist before the use-case factories are created, because
    // create() captures the provider references; a factory built earlier would capture null and
    // fail on first use.
    this.exposeBouncerRepositoryProvider =
        new ExposeBouncerRepository(builder.appComponent);

    this.exposeUserRepositoryProvider =
        new ExposeUserRepository(builder.appComponent);

    this.exposeEventsRepositoryProvider =
        new ExposeEventsRepository(builder.appComponent);

    this.exposeGuestlistRepositoryProvider =
        new ExposeGuestlistRepository(builder.appComponent);

    // DoubleCheck memoizes the first result, so the module's provideBouncerUseCase runs at most
    // once per component, and the four repositories are resolved only at that moment.
    this.provideBouncerUseCaseProvider =
        DoubleCheck.provider(
            BouncerPaperModule_ProvideBouncerUseCaseFactory.create(
                builder.bouncerPaperModule,
                exposeBouncerRepositoryProvider,
                exposeUserRepositoryProvider,
                exposeEventsRepositoryProvider,
                exposeGuestlistRepositoryProvider));

    this.exposeAppStateRepositoryProvider =
        new ExposeAppStateRepository(builder.appComponent);

    this.provideAppStateUseCaseProvider =
        DoubleCheck.provider(
            BouncerPaperModule_ProvideAppStateUseCaseFactory.create(
                builder.bouncerPaperModule, exposeAppStateRepositoryProvider));

    // Built last because it depends on both use-case providers. Wrapping it in DoubleCheck means
    // every inject() call on this component gets the same presenter.
    this.providePresenterProvider =
        DoubleCheck.provider(
            BouncerPaperModule_ProvidePresenterFactory.create(
                builder.bouncerPaperModule,
                provideBouncerUseCaseProvider,
                provideAppStateUseCaseProvider));
  }

  @Override
  public void inject(BouncerPaperView view) {
    // Only the presenter field is filled; any other member of BouncerPaperView is left as it is.
    injectBouncerPaperView(view);
  }

  private BouncerPaperView injectBouncerPaperView(BouncerPaperView instance) {
    // The first call here triggers the whole chain, from the presenter factory through both use
    // cases to the AppComponent repository calls; later calls reuse the cached presenter.
    BouncerPaperView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private BouncerPaperModule bouncerPaperModule;

    private AppComponent appComponent;

    private Builder() {}

    public BouncerPaperComponent build() {
      // A missing module is tolerated because BouncerPaperModule can be created with no arguments,
      // but AppComponent has no such fallback and must be supplied.
      if (bouncerPaperModule == null) {
        this.bouncerPaperModule = new BouncerPaperModule();
      }
      if (appComponent == null) {
        // The message is built from the canonical class name, so the failure names the missing
        // dependency.
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBouncerPaperComponent(this);
    }

    public Builder bouncerPaperModule(BouncerPaperModule bouncerPaperModule) {
      // Rejects null at once with a NullPointerException, so build() never has to tell an explicit
      // null from an unset module.
      this.bouncerPaperModule = Preconditions.checkNotNull(bouncerPaperModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.exposeBouncerRepository() to a Provider; each get() calls AppComponent
   * again and turns a null repository into a NullPointerException.
   */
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

  /**
   * Same adapter pattern for UserRepository: no caching, and a null result is rejected.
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
   * Same adapter pattern for EventsRepository, asking AppComponent on every get().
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

  /**
   * Same adapter pattern for GuestlistRepository, with the same non-null check.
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

  /**
   * Same adapter pattern for AppStateRepository, which only the AppStateUseCase factory consumes.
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
}
