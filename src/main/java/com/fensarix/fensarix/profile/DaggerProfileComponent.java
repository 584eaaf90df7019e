/*
 * Wires the profile screen together. A builder collects a ProfileModule and a required
 * AppComponent. initialize turns the AppComponent's five exposed repositories into providers and
 * feeds them through the ProfileModule factories, first into four use-case providers and then into
 * a presenter provider. inject hands that presenter to a ProfileView. The use-case and presenter
 * providers are wrapped in DoubleCheck, so each object is built on its first request and reused
 * for the life of this component, and nothing is requested from the AppComponent until the first
 * inject call.
 */
package com.fensarix.fensarix.profile;

import com.fensarix.fensarix.dependencyinjection.AppComponent;
import com.fensarix.fensarix.domain.repositories.AppStateRepository;
import com.fensarix.fensarix.domain.repositories.DebugInfoRepository;
import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.repositories.StorageRepository;
import com.fensarix.fensarix.domain.repositories.UserRepository;
import com.fensarix.fensarix.domain.usecases.AppStateUseCase;
import com.fensarix.fensarix.domain.usecases.DebugInfoUseCase;
import com.fensarix.fensarix.domain.usecases.PictureUseCase;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerProfileComponent implements ProfileComponent {
  /**
   * Each DoubleCheck-wrapped provider keeps the single instance built on its first get, so every
   * later request through this component shares that instance.
   */
  private Provider<UserUseCase> provideUserUseCaseProvider;

  private Provider<PictureUseCase> providePictureUseCaseProvider;

  private Provider<DebugInfoUseCase> provideDebugInfoUseCaseProvider;

  private Provider<AppStateUseCase> provideAppStateUseCaseProvider;

  /**
   * This is the only provider read outside initialize. Resolving it in inject triggers the four
   * use-case providers above on first use.
   */
  private Provider<ProfilePresenter> providePresenterProvider;

  /**
   * These adapters over the AppComponent do no caching and call their expose method on every get.
   * Each one is referenced by exactly one cached use-case provider, so it is asked at most once
   * per component.
   */
  private ExposeUserRepositoryProvider exposeUserRepositoryProvider;

  private ExposeMasterDataRepositoryProvider exposeMasterDataRepositoryProvider;

  private ExposeStorageRepositoryProvider exposeStorageRepositoryProvider;

  private ExposeDebugInfoRepositoryProvider exposeDebugInfoRepositoryProvider;

  private ExposeAppStateRepositoryProvider exposeAppStateRepositoryProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked that
   * appComponent is set.
   */
  private DaggerProfileComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each adapter field is assigned before the factory that receives it, and
   * the presenter provider comes last because it takes all four use-case providers. Moving a
   * factory above its inputs would pass it a null provider, which fails with NullPointerException
   * only when get is later called.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.exposeUserRepositoryProvider =
        new ExposeUserRepositoryProvider(builder.appComponent);
    this.exposeMasterDataRepositoryProvider =
        new ExposeMasterDataRepositoryProvider(builder.appComponent);
    // Example: the first inject reaches this provider once, which asks the AppComponent for the
    // user and master-data repositories and calls ProfileModule.provideUserUseCase. Later gets
    // return that same UserUseCase without touching the repositories again.
    this.provideUserUseCaseProvider =
        DoubleCheck.provider(
            ProfileModule_ProvideUserUseCaseFactory.create(
                builder.profileModule, exposeUserRepositoryProvider, exposeMasterDataRepositoryProvider));
    this.exposeStorageRepositoryProvider =
        new ExposeStorageRepositoryProvider(builder.appComponent);
    this.providePictureUseCaseProvider =
        DoubleCheck.provider(
            ProfileModule_ProvidePictureUseCaseFactory.create(
                builder.profileModule, exposeStorageRepositoryProvider));
    this.exposeDebugInfoRepositoryProvider =
        new ExposeDebugInfoRepositoryProvider(builder.appComponent);
    this.provideDebugInfoUseCaseProvider =
        DoubleCheck.provider(
            ProfileModule_ProvideDebugInfoUseCaseFactory.create(
                builder.profileModule, exposeDebugInfoRepositoryProvider));
    this.exposeAppStateRepositoryProvider =
        new ExposeAppStateRepositoryProvider(builder.appComponent);
    this.provideAppStateUseCaseProvider =
        DoubleCheck.provider(
            ProfileModule_ProvideAppStateUseCaseFactory.create(
                builder.profileModule, exposeAppStateRepositoryProvider));
    this.providePresenterProvider =
        DoubleCheck.provider(
            ProfileModule_ProvidePresenterFactory.create(
                builder.profileModule,
                    provideUserUseCaseProvider,
                    providePictureUseCaseProvider,
                    provideDebugInfoUseCaseProvider, provideAppStateUseCaseProvider));
  }

  /**
   * Can be called more than once. Every ProfileView injected by the same component receives the
   * same presenter instance.
   */
  @Override
  public void inject(ProfileView profileView) {
    injectProfileView(profileView);
  }

  private ProfileView injectProfileView(ProfileView instance) {
    // Uses the cached presenter provider and the static injector, so no MembersInjector object is
    // created. The first call here is what builds the presenter and its use cases.
    ProfileView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ProfileModule profileModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Example: builder().appComponent(app).build() supplies a fresh ProfileModule, while
     * builder().build() without an appComponent throws IllegalStateException naming AppComponent.
     */
    public ProfileComponent build() {
      if (profileModule == null) {
        this.profileModule = new ProfileModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProfileComponent(this);
    }

    /**
     * Optional, but null is rejected immediately with NullPointerException rather than falling
     * back to the default module.
     */
    public Builder profileModule(ProfileModule profileModule) {
      this.profileModule = Preconditions.checkNotNull(profileModule);
      return this;
    }

    /**
     * Must be called before build. Null is rejected here with NullPointerException.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one AppComponent method to Provider so the module factories can accept it. The four
   * adapters below follow the same shape.
   */
  private static class ExposeUserRepositoryProvider implements Provider<UserRepository> {
    private final AppComponent appComponent;

    ExposeUserRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserRepository get() {
      // A null repository from the AppComponent fails here with NullPointerException instead of
      // reaching the use case.
      return Preconditions.checkNotNull(
          appComponent.exposeUserRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ExposeMasterDataRepositoryProvider implements Provider<MasterDataRepository> {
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

  private static class ExposeDebugInfoRepositoryProvider
      implements Provider<DebugInfoRepository> {
    private final AppComponent appComponent;

    ExposeDebugInfoRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DebugInfoRepository get() {
      return Preconditions.checkNotNull(
          appComponent.exposeDebugInfoRepository(),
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
}
