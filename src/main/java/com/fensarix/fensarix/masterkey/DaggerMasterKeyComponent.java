/*
 * Builds the object graph for the master-key screen and uses it to give a MasterKeyView its
 * presenter. A Builder collects an optional MasterKeyModule and a required AppComponent, then
 * initialize links the providers in dependency order. The three repositories come from the
 * AppComponent through small adapter providers, the two use cases come from module factories, and
 * the presenter is built from those two use cases. The use-case and presenter providers are
 * wrapped in DoubleCheck, so one component instance creates each of them at most once. The inject
 * method then sets the view's presenter field from that cached provider.
 */
package com.fensarix.fensarix.masterkey;

import com.fensarix.fensarix.dependencyinjection.AppComponent;
import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.repositories.StorageRepository;
import com.fensarix.fensarix.domain.repositories.UserRepository;
import com.fensarix.fensarix.domain.usecases.PictureUseCase;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMasterKeyComponent implements MasterKeyComponent {
  // Because DoubleCheck caches the first result, every view injected by the same component
  // receives the same presenter instance.
  private Provider<MasterKeyPresenter> providePresenterProvider;

  // These adapters call the AppComponent on every get() and cache nothing, so whether repositories
  // are shared is decided by the AppComponent.
  private ExposeUserRepositoryProvider exposeUserRepositoryProvider;

  private ExposeMasterDataRepositoryProvider exposeMasterDataRepositoryProvider;

  // Cached, so the presenter and any later consumer share one UserUseCase per component.
  private Provider<UserUseCase> provideUserUseCaseProvider;

  private ExposeStorageRepositoryProvider exposeStorageRepositoryProvider;

  private Provider<PictureUseCase> providePictureUseCaseProvider;

  private DaggerMasterKeyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Each provider must be assigned before any factory that captures it is created, or that factory
  // would hold null and fail on its first get(). For example, the presenter provider is built last
  // because it reads both use-case providers. No repository, use case or presenter is created
  // here; everything is built lazily on the first injection.
  private void initialize(final Builder builder) {

    this.exposeUserRepositoryProvider = new ExposeUserRepositoryProvider(builder.appComponent);

    this.exposeMasterDataRepositoryProvider = new ExposeMasterDataRepositoryProvider(builder.appComponent);

    this.provideUserUseCaseProvider =
        DoubleCheck.provider(
            MasterKeyModule_ProvideUserUseCaseFactory.create(
                builder.masterKeyModule, exposeUserRepositoryProvider, exposeMasterDataRepositoryProvider));

    this.exposeStorageRepositoryProvider = new ExposeStorageRepositoryProvider(builder.appComponent);

    this.providePictureUseCaseProvider =
        DoubleCheck.provider(
            MasterKeyModule_ProvidePictureUseCaseFactory.create(
                builder.masterKeyModule, exposeStorageRepositoryProvider));

    this.providePresenterProvider =
        DoubleCheck.provider(
            MasterKeyModule_ProvidePresenterFactory.create(
                builder.masterKeyModule, provideUserUseCaseProvider, providePictureUseCaseProvider));
  }

  @Override
  public void inject(MasterKeyView view) {
    injectMasterKeyView(view);
  }

  // The first get() runs the whole chain: the presenter factory asks for the user use case, which
  // pulls the user and master-data repositories, and then for the picture use case, which pulls
  // the storage repository. The results are cached for later calls. The same view is returned so
  // callers can chain.
  private MasterKeyView injectMasterKeyView(MasterKeyView instance) {
    MasterKeyView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MasterKeyModule masterKeyModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module defaults to a fresh instance when none was set. The AppComponent has no default
     * because it supplies all three repositories, so build throws IllegalStateException if it was
     * never set.
     */
    public MasterKeyComponent build() {
      if (masterKeyModule == null) {
        this.masterKeyModule = new MasterKeyModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMasterKeyComponent(this);
    }

    /**
     * Passing null fails here with a NullPointerException, instead of falling back to the default
     * module.
     */
    public Builder masterKeyModule(MasterKeyModule masterKeyModule) {
      this.masterKeyModule = Preconditions.checkNotNull(masterKeyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  // Turns the AppComponent's exposeUserRepository method into a Provider. The result is checked on
  // every call, so a null repository fails where it is first used and carries a clear message.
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

  // Works like the other two adapters, but for the storage repository that only the picture use
  // case needs.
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
