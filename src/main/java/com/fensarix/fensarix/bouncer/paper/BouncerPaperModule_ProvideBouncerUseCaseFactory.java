/*
 * Builds BouncerUseCase instances for Dagger from four repositories by calling
 * BouncerPaperModule.provideBouncerUseCase. get() goes through provideInstance, which resolves
 * every repository provider, and then through proxyProvideBouncerUseCase, which calls the module
 * and rejects a null return. create() and the public static helpers let a component wire the
 * factory or call the module directly without holding an instance.
 */
package com.fensarix.fensarix.bouncer.paper;

import com.fensarix.fensarix.domain.repositories.BouncerRepository;
import com.fensarix.fensarix.domain.repositories.EventsRepository;
import com.fensarix.fensarix.domain.repositories.GuestlistRepository;
import com.fensarix.fensarix.domain.repositories.UserRepository;
import com.fensarix.fensarix.domain.usecases.BouncerUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds only the module and four providers; the use case itself is never stored, so each get()
 * produces a new instance unless a caller caches it.
 */
public final class BouncerPaperModule_ProvideBouncerUseCaseFactory implements Factory<BouncerUseCase> {
  private final BouncerPaperModule module;

  private final Provider<BouncerRepository> bouncerRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<EventsRepository> eventsRepositoryProvider;

  private final Provider<GuestlistRepository> guestlistRepositoryProvider;

  /**
   * The providers are stored without calling them, so no repository is resolved until get() runs.
   */
  public BouncerPaperModule_ProvideBouncerUseCaseFactory(
      BouncerPaperModule module,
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
      BouncerPaperModule module,
      Provider<BouncerRepository> bouncerRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<GuestlistRepository> guestlistRepositoryProvider) {
    // The four providers are resolved in argument order, bouncer, user, events and then guestlist,
    // before the module is called. If any of them throws, the module method is never reached.
    return proxyProvideBouncerUseCase(
        module,
        bouncerRepositoryProvider.get(),
        userRepositoryProvider.get(),
        eventsRepositoryProvider.get(),
        guestlistRepositoryProvider.get());
  }

  public static BouncerPaperModule_ProvideBouncerUseCaseFactory create(
      BouncerPaperModule module,
      Provider<BouncerRepository> bouncerRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<GuestlistRepository> guestlistRepositoryProvider) {
    // Static factory method used by DaggerBouncerPaperComponent, which then wraps the result in
    // DoubleCheck.
    return new BouncerPaperModule_ProvideBouncerUseCaseFactory(
        module,
        bouncerRepositoryProvider,
        userRepositoryProvider,
        eventsRepositoryProvider,
        guestlistRepositoryProvider);
  }

  public static BouncerUseCase proxyProvideBouncerUseCase(
      BouncerPaperModule instance,
      BouncerRepository bouncerRepository,
      UserRepository userRepository,
      EventsRepository eventsRepository,
      GuestlistRepository guestlistRepository) {
    // The module method is non-nullable, so a null result fails here with a NullPointerException
    // that carries this message instead of failing later where the use case is used.
    return Preconditions.checkNotNull(
        instance.provideBouncerUseCase(
            bouncerRepository, userRepository, eventsRepository, guestlistRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
