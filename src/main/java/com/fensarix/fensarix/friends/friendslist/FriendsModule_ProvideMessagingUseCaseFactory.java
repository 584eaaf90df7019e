/*
 * Supplies a MessagingUseCase to Dagger by asking a FriendsModule instance to build one from a
 * MessagingRepository. get() defers to the static provideInstance, which pulls the repository from
 * its provider and passes it to proxyProvideMessagingUseCase, where the module does the
 * construction and a null result is rejected.
 */
package com.fensarix.fensarix.friends.friendslist;

import com.fensarix.fensarix.domain.repositories.MessagingRepository;
import com.fensarix.fensarix.domain.usecases.MessagingUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FriendsModule_ProvideMessagingUseCaseFactory implements Factory<MessagingUseCase> {
  private final FriendsModule module;

  private final Provider<MessagingRepository> messagingRepositoryProvider;

  public FriendsModule_ProvideMessagingUseCaseFactory(
      FriendsModule module, Provider<MessagingRepository> messagingRepositoryProvider) {
    this.module = module;
    this.messagingRepositoryProvider = messagingRepositoryProvider;
  }

  @Override
  public MessagingUseCase get() {
    return provideInstance(module, messagingRepositoryProvider);
  }

  /**
   * Resolves the repository at call time, so each call asks the provider again; any caching
   * depends on the provider passed in, since nothing here keeps the result.
   */
  public static MessagingUseCase provideInstance(
      FriendsModule module, Provider<MessagingRepository> messagingRepositoryProvider) {
    return proxyProvideMessagingUseCase(module, messagingRepositoryProvider.get());
  }

  public static FriendsModule_ProvideMessagingUseCaseFactory create(
      FriendsModule module, Provider<MessagingRepository> messagingRepositoryProvider) {
    return new FriendsModule_ProvideMessagingUseCaseFactory(
        module, messagingRepositoryProvider);
  }

  /**
   * checkNotNull throws NullPointerException with this message when the module returns null, so
   * callers never receive null from this path.
   */
  public static MessagingUseCase proxyProvideMessagingUseCase(
      FriendsModule instance, MessagingRepository messagingRepository) {
    return Preconditions.checkNotNull(
        instance.provideMessagingUseCase(messagingRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
