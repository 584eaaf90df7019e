/*
 * Builds a FriendsUseCase on each get from four repositories, user, friends, master data and
 * messaging, by fetching each from its provider and calling the module's provideFriendsUseCase.
 * The factory keeps no result; the component wraps it in DoubleCheck so only the first successful
 * call reaches the module.
 */
package com.fensarix.fensarix.guestslist.guestlistfriendinvite;

import com.fensarix.fensarix.domain.repositories.FriendsRepository;
import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.repositories.MessagingRepository;
import com.fensarix.fensarix.domain.repositories.UserRepository;
import com.fensarix.fensarix.domain.usecases.FriendsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link FriendsUseCase}.
 */
public final class GuestlistFriendInviteModule_ProvideFriendsUseCaseFactory implements Factory<FriendsUseCase> {
  /**
   * Module object shared with the other factories of this component.
   */
  private final GuestlistFriendInviteModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FriendsRepository> friendsRepositoryProvider;

  private final Provider<MasterDataRepository> masterDataRepositoryProvider;

  private final Provider<MessagingRepository> messagingRepositoryProvider;

  /**
   * Stores the providers without calling them, so constructing the factory during component
   * initialization triggers no repository lookups.
   */
  public GuestlistFriendInviteModule_ProvideFriendsUseCaseFactory(GuestlistFriendInviteModule module, Provider<UserRepository> userRepositoryProvider, Provider<FriendsRepository> friendsRepositoryProvider, Provider<MasterDataRepository> masterDataRepositoryProvider, Provider<MessagingRepository> messagingRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.friendsRepositoryProvider = friendsRepositoryProvider;
    this.masterDataRepositoryProvider = masterDataRepositoryProvider;
    this.messagingRepositoryProvider = messagingRepositoryProvider;
  }

  /**
   * Goes through the static provideInstance so the instance and static paths resolve repositories
   * the same way.
   */
  @Override
  public FriendsUseCase get() {
    return provideInstance(module, userRepositoryProvider, friendsRepositoryProvider, masterDataRepositoryProvider, messagingRepositoryProvider);
  }

  /**
   * Resolves the four providers left to right at call time; in this component that means four
   * AppComponent calls, one per repository type.
   */
  public static FriendsUseCase provideInstance(GuestlistFriendInviteModule module, Provider<UserRepository> userRepositoryProvider, Provider<FriendsRepository> friendsRepositoryProvider, Provider<MasterDataRepository> masterDataRepositoryProvider, Provider<MessagingRepository> messagingRepositoryProvider) {
    return proxyProvideFriendsUseCase(module, userRepositoryProvider.get(), friendsRepositoryProvider.get(), masterDataRepositoryProvider.get(), messagingRepositoryProvider.get());
  }

  /**
   * Static constructor used by the component's initialize; it checks nothing, so a null provider
   * would only fail once get runs.
   */
  public static GuestlistFriendInviteModule_ProvideFriendsUseCaseFactory create(GuestlistFriendInviteModule module, Provider<UserRepository> userRepositoryProvider, Provider<FriendsRepository> friendsRepositoryProvider, Provider<MasterDataRepository> masterDataRepositoryProvider, Provider<MessagingRepository> messagingRepositoryProvider) {
    return new GuestlistFriendInviteModule_ProvideFriendsUseCaseFactory(module, userRepositoryProvider, friendsRepositoryProvider, masterDataRepositoryProvider, messagingRepositoryProvider);
  }

  /** Proxies {@link GuestlistFriendInviteModule#provideFriendsUseCase(UserRepository, FriendsRepository, MasterDataRepository, MessagingRepository)}. */
  public static FriendsUseCase proxyProvideFriendsUseCase(GuestlistFriendInviteModule instance, UserRepository userRepository, FriendsRepository friendsRepository, MasterDataRepository masterDataRepository, MessagingRepository messagingRepository) {
    // The message is the same in every factory of this package, so a stack trace is needed to tell
    // which provides method returned null.
    return Preconditions.checkNotNull(instance.provideFriendsUseCase(userRepository, friendsRepository, masterDataRepository, messagingRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
