/*
 * Supplies a FriendsUseCase to Dagger through ScannerModule.provideFriendsUseCase, built from
 * user, friends, master data and messaging repositories. get() passes the module and the four
 * stored providers to provideInstance. provideInstance resolves each repository once per call and
 * forwards them to proxyProvideFriendsUseCase, which invokes the module and refuses a null result.
 * create builds the factory from the same inputs as the constructor.
 */
package com.fensarix.fensarix.scanner;

import com.fensarix.fensarix.domain.repositories.FriendsRepository;
import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.repositories.MessagingRepository;
import com.fensarix.fensarix.domain.repositories.UserRepository;
import com.fensarix.fensarix.domain.usecases.FriendsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScannerModule_ProvideFriendsUseCaseFactory implements Factory<FriendsUseCase> {
  /**
   * Target of the final provideFriendsUseCase call. It is not null-checked, so a missing module
   * surfaces as a NullPointerException inside get().
   */
  private final ScannerModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FriendsRepository> friendsRepositoryProvider;

  private final Provider<MasterDataRepository> masterDataRepositoryProvider;

  private final Provider<MessagingRepository> messagingRepositoryProvider;

  /**
   * Only keeps references; the providers are resolved lazily, on every get().
   */
  public ScannerModule_ProvideFriendsUseCaseFactory(
      ScannerModule module,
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

  /**
   * No instance is cached here, so each call yields whatever the module returns for freshly
   * resolved repositories.
   */
  @Override
  public FriendsUseCase get() {
    return provideInstance(
        module,
        userRepositoryProvider,
        friendsRepositoryProvider,
        masterDataRepositoryProvider,
        messagingRepositoryProvider);
  }

  public static FriendsUseCase provideInstance(
      ScannerModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider,
      Provider<MessagingRepository> messagingRepositoryProvider) {
    // Java evaluates arguments left to right, so the providers run in the order user, friends,
    // master data, messaging. If one of them throws, the later ones are not called and no use case
    // is built.
    return proxyProvideFriendsUseCase(
        module,
        userRepositoryProvider.get(),
        friendsRepositoryProvider.get(),
        masterDataRepositoryProvider.get(),
        messagingRepositoryProvider.get());
  }

  /**
   * Static entry point with exactly the constructor's parameters, returning a new factory each
   * time it is called.
   */
  public static ScannerModule_ProvideFriendsUseCaseFactory create(
      ScannerModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider,
      Provider<MessagingRepository> messagingRepositoryProvider) {
    return new ScannerModule_ProvideFriendsUseCaseFactory(
        module,
        userRepositoryProvider,
        friendsRepositoryProvider,
        masterDataRepositoryProvider,
        messagingRepositoryProvider);
  }

  public static FriendsUseCase proxyProvideFriendsUseCase(
      ScannerModule instance,
      UserRepository userRepository,
      FriendsRepository friendsRepository,
      MasterDataRepository masterDataRepository,
      MessagingRepository messagingRepository) {
    // A null from the module method becomes a NullPointerException with this message here rather
    // than a null use case downstream.
    return Preconditions.checkNotNull(instance.provideFriendsUseCase(
        userRepository, friendsRepository, masterDataRepository, messagingRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
