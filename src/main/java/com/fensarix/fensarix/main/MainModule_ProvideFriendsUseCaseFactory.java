/*
 * Supplies a FriendsUseCase by delegating to MainModule.provideFriendsUseCase. A call to get()
 * passes the stored module and four repository providers to provideInstance. That method resolves
 * each provider once and hands the repositories to proxyProvideFriendsUseCase, which calls the
 * module and rejects a null result. Nothing is cached here, so every get() resolves the providers
 * again and asks the module anew.
 */
package com.fensarix.fensarix.main;

import com.fensarix.fensarix.domain.repositories.FriendsRepository;
import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.repositories.MessagingRepository;
import com.fensarix.fensarix.domain.repositories.UserRepository;
import com.fensarix.fensarix.domain.usecases.FriendsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Because dagger.internal.Factory extends javax.inject.Provider, an instance can be passed
 * anywhere a Provider<FriendsUseCase> is expected, including into other factories in this package.
 */
public final class MainModule_ProvideFriendsUseCaseFactory implements Factory<FriendsUseCase> {
  private final MainModule module;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<FriendsRepository> friendsRepositoryProvider;
  private final Provider<MasterDataRepository> masterDataRepositoryProvider;
  private final Provider<MessagingRepository> messagingRepositoryProvider;
  /**
   * Only stores references; no repository is obtained until get() runs, so building this factory
   * creates none of its dependencies.
   */
  public MainModule_ProvideFriendsUseCaseFactory(MainModule module, Provider<UserRepository> userRepositoryProvider, Provider<FriendsRepository> friendsRepositoryProvider, Provider<MasterDataRepository> masterDataRepositoryProvider, Provider<MessagingRepository> messagingRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.friendsRepositoryProvider = friendsRepositoryProvider;
    this.masterDataRepositoryProvider = masterDataRepositoryProvider;
    this.messagingRepositoryProvider = messagingRepositoryProvider;
  }

  @Override 
  public FriendsUseCase get() {
    return provideInstance(module, userRepositoryProvider, friendsRepositoryProvider, masterDataRepositoryProvider, messagingRepositoryProvider);
  }

  public static FriendsUseCase provideInstance(MainModule module, Provider<UserRepository> userRepositoryProvider, Provider<FriendsRepository> friendsRepositoryProvider, Provider<MasterDataRepository> masterDataRepositoryProvider, Provider<MessagingRepository> messagingRepositoryProvider) {
    // Java evaluates arguments left to right, so the user, friends, master data and messaging
    // providers are asked in that order. An exception from one provider means the later ones are
    // never resolved and the module is never called.
    return proxyProvideFriendsUseCase(module, userRepositoryProvider.get(), friendsRepositoryProvider.get(), masterDataRepositoryProvider.get(), messagingRepositoryProvider.get());
  }

  /**
   * Static twin of the constructor that returns the same kind of object, so callers can build the
   * factory without using new.
   */
  public static MainModule_ProvideFriendsUseCaseFactory create(MainModule module, Provider<UserRepository> userRepositoryProvider, Provider<FriendsRepository> friendsRepositoryProvider, Provider<MasterDataRepository> masterDataRepositoryProvider, Provider<MessagingRepository> messagingRepositoryProvider) {
    return new MainModule_ProvideFriendsUseCaseFactory(module, userRepositoryProvider, friendsRepositoryProvider, masterDataRepositoryProvider, messagingRepositoryProvider);
  }

  public static FriendsUseCase proxyProvideFriendsUseCase(MainModule instance, UserRepository userRepository, FriendsRepository friendsRepository, MasterDataRepository masterDataRepository, MessagingRepository messagingRepository) {
    // If the module method returns null, checkNotNull throws a NullPointerException carrying this
    // message, so a null use case never reaches whoever called get().
    return Preconditions.checkNotNull(instance.provideFriendsUseCase(userRepository, friendsRepository, masterDataRepository, messagingRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
