/*
 * Produces a MessagingUseCase by passing the one MessagingRepository from its provider to
 * MainModule.provideMessagingUseCase. The result is null-checked, and the lookup is repeated on
 * every get().
 */
package com.fensarix.fensarix.main;

import com.fensarix.fensarix.domain.repositories.MessagingRepository;
import com.fensarix.fensarix.domain.usecases.MessagingUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideMessagingUseCaseFactory implements Factory<MessagingUseCase> {
  private final MainModule module;
  private final Provider<MessagingRepository> messagingRepositoryProvider;
  public MainModule_ProvideMessagingUseCaseFactory(MainModule module, Provider<MessagingRepository> messagingRepositoryProvider) {
    this.module = module;
    this.messagingRepositoryProvider = messagingRepositoryProvider;
  }

  @Override 
  public MessagingUseCase get() {
    return provideInstance(module, messagingRepositoryProvider);
  }

  public static MessagingUseCase provideInstance(MainModule module, Provider<MessagingRepository> messagingRepositoryProvider) {
    // The messaging repository is pulled only at this point, once per call, so a provider that
    // creates new objects yields a fresh repository each time.
    return proxyProvideMessagingUseCase(module, messagingRepositoryProvider.get());
  }

  public static MainModule_ProvideMessagingUseCaseFactory create(MainModule module, Provider<MessagingRepository> messagingRepositoryProvider) {
    return new MainModule_ProvideMessagingUseCaseFactory(module, messagingRepositoryProvider);
  }

  public static MessagingUseCase proxyProvideMessagingUseCase(MainModule instance, MessagingRepository messagingRepository) {
    // If the module returns null, a NullPointerException with this message is thrown instead.
    return Preconditions.checkNotNull(instance.provideMessagingUseCase(messagingRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
