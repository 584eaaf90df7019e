/*
 * Produces a FriendsUseCase by handing four repositories to
 * FriendProfileModule.provideFriendsUseCase. get forwards the stored providers to provideInstance,
 * which resolves each repository and passes them on to proxyProvideFriendsUseCase. That proxy is
 * the single place that calls the module and checks its result. The component builds this factory
 * through create and then wraps it in DoubleCheck.
 */
package com.fensarix.fensarix.friends.friendprofile;

import com.fensarix.fensarix.domain.repositories.FriendsRepository;
import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.repositories.MessagingRepository;
import com.fensarix.fensarix.domain.repositories.UserRepository;
import com.fensarix.fensarix.domain.usecases.FriendsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FriendProfileModule_ProvideFriendsUseCaseFactory
    implements Factory<FriendsUseCase> {
  /**
   * Holds the module that owns the provides method, which the component supplies either from its
   * Builder or as a default instance.
   */
  private final FriendProfileModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FriendsRepository> friendsRepositoryProvider;

  private final Provider<MasterDataRepository> masterDataRepositoryProvider;

  private final Provider<MessagingRepository> messagingRepositoryProvider;

  public FriendProfileModule_ProvideFriendsUseCaseFactory(
      FriendProfileModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider,
      Provider<MessagingRepository> messagingRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.friendsRepositoryProvider = friendsRepositoryProvider;
    this.masterDataRepositoryProvider = masterDataRepositoryProvider;
    this.messagingRepositoryProvider = messagingRepositoryProvider;
  }

  @Override
  public FriendsUseCase get() {
    // Nothing is cached here, so every call asks the module for a new use case. The DoubleCheck
    // wrapper in the component is what limits it to one.
    return provideInstance(
        module,
        userRepositoryProvider,
        friendsRepositoryProvider,
        masterDataRepositoryProvider,
        messagingRepositoryProvider);
  }

  public static FriendsUseCase provideInstance(
      FriendProfileModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider,
      Provider<MessagingRepository> messagingRepositoryProvider) {
    // Repositories are resolved in user, friends, master data, messaging order. With the
    // component's adapters, each get goes back to the AppComponent, and a null there throws before
    // the module is reached.
    return proxyProvideFriendsUseCase(
        module,
        userRepositoryProvider.get(),
        friendsRepositoryProvider.get(),
        masterDataRepositoryProvider.get(),
        messagingRepositoryProvider.get());
  }

  public static FriendProfileModule_ProvideFriendsUseCaseFactory create(
      FriendProfileModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider,
      Provider<MessagingRepository> messagingRepositoryProvider) {
    return new FriendProfileModule_ProvideFriendsUseCaseFactory(
        module,
        userRepositoryProvider,
        friendsRepositoryProvider,
        masterDataRepositoryProvider,
        messagingRepositoryProvider);
  }

  public static FriendsUseCase proxyProvideFriendsUseCase(
      FriendProfileModule instance,
      UserRepository userRepository,
      FriendsRepository friendsRepository,
      MasterDataRepository masterDataRepository,
      MessagingRepository messagingRepository) {
    // If the module returns null, NullPointerException with this message is thrown, so callers of
    // get can rely on a non-null use case.
    return Preconditions.checkNotNull(
        instance.provideFriendsUseCase(
            userRepository, friendsRepository, masterDataRepository, messagingRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
