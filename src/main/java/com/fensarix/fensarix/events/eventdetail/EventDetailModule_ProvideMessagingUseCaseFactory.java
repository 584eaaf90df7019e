/*
 * Builds a MessagingUseCase by taking a MessagingRepository from its provider and handing it to
 * EventDetailModule.provideMessagingUseCase. get() goes through provideInstance, which resolves
 * the repository, and then through proxyProvideMessagingUseCase, which calls the module and
 * rejects a null result.
 */
package com.fensarix.fensarix.events.eventdetail;

import com.fensarix.fensarix.domain.repositories.MessagingRepository;
import com.fensarix.fensarix.domain.usecases.MessagingUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventDetailModule_ProvideMessagingUseCaseFactory
    implements Factory<MessagingUseCase> {
  private final EventDetailModule module;

  /**
   * Held as a Provider rather than as a repository, so the repository is obtained only when get()
   * runs, not when the factory is built.
   */
  private final Provider<MessagingRepository> messagingRepositoryProvider;

  public EventDetailModule_ProvideMessagingUseCaseFactory(
      EventDetailModule module, Provider<MessagingRepository> messagingRepositoryProvider) {
    this.module = module;
    this.messagingRepositoryProvider = messagingRepositoryProvider;
  }

  @Override
  public MessagingUseCase get() {
    return provideInstance(module, messagingRepositoryProvider);
  }

  public static MessagingUseCase provideInstance(
      EventDetailModule module, Provider<MessagingRepository> messagingRepositoryProvider) {
    return proxyProvideMessagingUseCase(module, messagingRepositoryProvider.get());
  }

  public static EventDetailModule_ProvideMessagingUseCaseFactory create(
      EventDetailModule module, Provider<MessagingRepository> messagingRepositoryProvider) {
    return new EventDetailModule_ProvideMessagingUseCaseFactory(
        module, messagingRepositoryProvider);
  }

  /** Proxies {@link EventDetailModule#provideMessagingUseCase(MessagingRepository)}. */
  public static MessagingUseCase proxyProvideMessagingUseCase(
      EventDetailModule instance, MessagingRepository repository) {
    // A null return from the module method fails here with a NullPointerException carrying this
    // message instead of reaching the caller.
    return Preconditions.checkNotNull(
        instance.provideMessagingUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
