/*
 * Builds a BouncerUseCase by passing four repositories (bouncer, user, events and guestlist) to
 * the module's provideBouncerUseCase. The instance get, the static provideInstance and the static
 * proxyProvideBouncerUseCase form one chain. get forwards its stored providers, and
 * provideInstance resolves each provider in argument order. The proxy then calls the module and
 * checks the result for null. The factory keeps no result of its own, so each get yields whatever
 * the module returns for a new call.
 */
package com.fensarix.fensarix.bouncer.scan;

import com.fensarix.fensarix.domain.repositories.BouncerRepository;
import com.fensarix.fensarix.domain.repositories.EventsRepository;
import com.fensarix.fensarix.domain.repositories.GuestlistRepository;
import com.fensarix.fensarix.domain.repositories.UserRepository;
import com.fensarix.fensarix.domain.usecases.BouncerUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BouncerScanModule_ProvideBouncerUseCaseFactory
    implements Factory<BouncerUseCase> {
  private final BouncerScanModule module;

  private final Provider<BouncerRepository> bouncerRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<EventsRepository> eventsRepositoryProvider;

  private final Provider<GuestlistRepository> guestlistRepositoryProvider;

  public BouncerScanModule_ProvideBouncerUseCaseFactory(
      BouncerScanModule module,
      Provider<BouncerRepository> bouncerRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<GuestlistRepository> guestlistRepositoryProvider) {
    this.module = module;
    this.bouncerRepositoryProvider = bouncerRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.guestlistRepositoryProvider = guestlistRepositoryProvider;
  }

  @Override
  public BouncerUseCase get() {
    return provideInstance(
        module,
        bouncerRepositoryProvider,
        userRepositoryProvider,
        eventsRepositoryProvider,
        guestlistRepositoryProvider);
  }

  public static BouncerUseCase provideInstance(
      BouncerScanModule module,
      Provider<BouncerRepository> bouncerRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<GuestlistRepository> guestlistRepositoryProvider) {
    // The four provider get calls run in the order listed. If one throws, the later ones are never
    // resolved, so reordering them changes which repositories are fetched before a failure.
    return proxyProvideBouncerUseCase(
        module,
        bouncerRepositoryProvider.get(),
        userRepositoryProvider.get(),
        eventsRepositoryProvider.get(),
        guestlistRepositoryProvider.get());
  }

  /**
   * Static entry point for wiring this factory into a component. It only stores the providers and
   * resolves nothing until get is called.
   */
  public static BouncerScanModule_ProvideBouncerUseCaseFactory create(
      BouncerScanModule module,
      Provider<BouncerRepository> bouncerRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<GuestlistRepository> guestlistRepositoryProvider) {
    return new BouncerScanModule_ProvideBouncerUseCaseFactory(
        module,
        bouncerRepositoryProvider,
        userRepositoryProvider,
        eventsRepositoryProvider,
        guestlistRepositoryProvider);
  }

  /**
   * Can also be called directly with repositories already in hand. A null from
   * provideBouncerUseCase becomes a NullPointerException carrying the message below, so no null
   * use case escapes.
   */
  public static BouncerUseCase proxyProvideBouncerUseCase(
      BouncerScanModule instance,
      BouncerRepository bouncerRepository,
      UserRepository userRepository,
      EventsRepository eventsRepository,
      GuestlistRepository guestlistRepository) {
    return Preconditions.checkNotNull(
        instance.provideBouncerUseCase(
            bouncerRepository, userRepository, eventsRepository, guestlistRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
