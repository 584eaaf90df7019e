/*
 * Assembles the friend-profile object graph on top of an AppComponent. Five small Provider
 * adapters fetch repositories from the AppComponent, module factories turn those into the friends
 * and picture use cases, and both use cases feed the presenter factory. The Builder must receive
 * an AppComponent before build, after which the constructor wires every provider once in
 * initialize. inject hands each view the presenter held by this component, so all views injected
 * through the same component instance share one presenter.
 */
package com.fensarix.fensarix.friends.friendprofile;

import com.fensarix.fensarix.dependencyinjection.AppComponent;
import com.fensarix.fensarix.domain.repositories.FriendsRepository;
import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.repositories.MessagingRepository;
import com.fensarix.fensarix.domain.repositories.StorageRepository;
import com.fensarix.fensarix.domain.repositories.UserRepository;
import com.fensarix.fensarix.domain.usecases.FriendsUseCase;
import com.fensarix.fensarix.domain.usecases.PictureUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFriendProfileComponent implements FriendProfileComponent {
  private ExposeFriendsRepository exposeFriendsRepositoryProvider;

  private ExposeMasterDataRepository exposeMasterDataRepositoryProvider;

  private ExposeMessagingRepository exposeMessagingRepositoryProvider;

  /**
   * Wrapped in DoubleCheck, so the first get builds the use case and later calls return that same
   * object for the life of this component.
   */
  private Provider<FriendsUseCase> provideFriendsUseCaseProvider;

  private ExposeStorageRepository exposeStorageRepositoryProvider;

  private Provider<PictureUseCase> providePictureUseCaseProvider;

  /**
   * Also memoized, so the presenter, together with the two use cases it was built from, is created
   * at most once per component instance.
   */
  private Provider<FriendProfilePresenter> providePresenterProvider;

  private ExposeUserRepository exposeUserRepositoryProvider;

  private DaggerFriendProfileComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each adapter must exist before a factory below takes it as an argument. If a factory were
    // moved above the adapter it uses, it would receive null, because the factories store their
    // providers without checking.
    this.exposeUserRepositoryProvider =
        new ExposeUserRepository(builder.appComponent);
    this.exposeFriendsRepositoryProvider =
        new ExposeFriendsRepository(builder.appComponent);
    this.exposeMasterDataRepositoryProvider =
        new ExposeMasterDataRepository(builder.appComponent);
    this.exposeMessagingRepositoryProvider =
        new ExposeMessagingRepository(builder.appComponent);
    this.provideFriendsUseCaseProvider =
        DoubleCheck.provider(
            FriendProfileModule_ProvideFriendsUseCaseFactory.create(
                builder.friendProfileModule,
                exposeUserRepositoryProvider,
                exposeFriendsRepositoryProvider,
                exposeMasterDataRepositoryProvider,
                exposeMessagingRepositoryProvider));
    this.exposeStorageRepositoryProvider =
        new ExposeStorageRepository(builder.appComponent);
    this.providePictureUseCaseProvider =
        DoubleCheck.provider(
            FriendProfileModule_ProvidePictureUseCaseFactory.create(
                builder.friendProfileModule, exposeStorageRepositoryProvider));
    // Built last because it depends on both memoized use-case providers. The first request for the
    // presenter builds the use cases first, and the repositories behind them before that.
    this.providePresenterProvider =
        DoubleCheck.provider(
            FriendProfileModule_ProvidePresenterFactory.create(
                builder.friendProfileModule,
                provideFriendsUseCaseProvider,
                providePictureUseCaseProvider));
  }

  @Override
  public void inject(FriendProfileView friendProfileView) {
    injectFriendProfileView(friendProfileView);
  }

  private FriendProfileView injectFriendProfileView(FriendProfileView instance) {
    // Every inject call reuses the single presenter from providePresenterProvider, so two views
    // injected by the same component receive the same object.
    FriendProfileView_MembersInjector.injectPresenter(
        instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private FriendProfileModule friendProfileModule;

    private AppComponent appComponent;

    private Builder() {}

    public FriendProfileComponent build() {
      // A missing module is filled in with a default instance, but a missing AppComponent has no
      // default and fails with IllegalStateException naming that type.
      if (friendProfileModule == null) {
        this.friendProfileModule = new FriendProfileModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFriendProfileComponent(this);
    }

    public Builder friendProfileModule(FriendProfileModule friendProfileModule) {
      // checkNotNull throws NullPointerException at once, so passing null here never silently
      // falls back to the default module in build.
      this.friendProfileModule = Preconditions.checkNotNull(friendProfileModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class ExposeStorageRepository implements Provider<StorageRepository> {
    private final AppComponent appComponent;

    ExposeStorageRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public StorageRepository get() {
      // Asks the AppComponent again on every get, and a null answer throws NullPointerException
      // with this message instead of reaching a use case. Only DoubleCheck-wrapped factories call
      // these adapters, so each repository is requested once per use case built.
      return Preconditions.checkNotNull(
          appComponent.exposeStorageRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ExposeMessagingRepository implements Provider<MessagingRepository> {
    private final AppComponent appComponent;

    ExposeMessagingRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MessagingRepository get() {
      // Follows the same contract as the storage adapter: the repository is fetched on every get,
      // and null is rejected with NullPointerException.
      return Preconditions.checkNotNull(
          appComponent.exposeMessagingRepository(),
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
}
