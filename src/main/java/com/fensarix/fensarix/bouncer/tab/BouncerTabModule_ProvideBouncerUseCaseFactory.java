/*
 * Builds a BouncerUseCase from four repositories (bouncer, user, events and guestlist) by
 * resolving each provider and passing the results to BouncerTabModule.provideBouncerUseCase. The
 * constructor and create only store the module and the providers, so nothing is resolved until get
 * is called. get calls provideInstance, which asks the four providers in turn and then calls
 * proxyProvideBouncerUseCase, where a null from the module is refused. DaggerBouncerTabComponent
 * builds this factory with the same user repository adapter it gives to the user use case factory.
 */
package com.fensarix.fensarix.bouncer.tab;

import com.fensarix.fensarix.domain.repositories.BouncerRepository;
import com.fensarix.fensarix.domain.repositories.EventsRepository;
import com.fensarix.fensarix.domain.repositories.GuestlistRepository;
import com.fensarix.fensarix.domain.repositories.UserRepository;
import com.fensarix.fensarix.domain.usecases.BouncerUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BouncerTabModule_ProvideBouncerUseCaseFactory implements Factory<BouncerUseCase> {
  private final BouncerTabModule module;
  /**
   * The four providers are held unresolved; no repository is fetched when the factory is built.
   */
  private final Provider<BouncerRepository> bouncerRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<EventsRepository> eventsRepositoryProvider;
  private final Provider<GuestlistRepository> guestlistRepositoryProvider;

  public BouncerTabModule_ProvideBouncerUseCaseFactory(
      BouncerTabModule module,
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
    // No result is stored, so each get resolves all four repositories again and calls the module
    // again.
    return provideInstance(module, bouncerRepositoryProvider, userRepositoryProvider, eventsRepositoryProvider, guestlistRepositoryProvider);
  }

  public static BouncerUseCase provideInstance(
      BouncerTabModule module,
      Provider<BouncerRepository> bouncerRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<GuestlistRepository> guestlistRepositoryProvider) {
    // Arguments are evaluated left to right, so the providers are asked in the order bouncer,
    // user, events, guestlist; if one throws, the ones after it are never asked and the module is
    // not called.
    return proxyProvideBouncerUseCase(module, bouncerRepositoryProvider.get(), userRepositoryProvider.get(), eventsRepositoryProvider.get(), guestlistRepositoryProvider.get());
  }

  public static BouncerTabModule_ProvideBouncerUseCaseFactory create(
      BouncerTabModule module,
      Provider<BouncerRepository> bouncerRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<GuestlistRepository> guestlistRepositoryProvider) {
    // No argument is checked here, so a null provider is only noticed later, when get tries to
    // resolve it.
    return new BouncerTabModule_ProvideBouncerUseCaseFactory(module, bouncerRepositoryProvider, userRepositoryProvider, eventsRepositoryProvider, guestlistRepositoryProvider);
  }

  public static BouncerUseCase proxyProvideBouncerUseCase(
      BouncerTabModule instance,
      BouncerRepository bouncerRepository,
      UserRepository userRepository,
      EventsRepository eventsRepository,
      GuestlistRepository guestlistRepository) {
    // A null return from provideBouncerUseCase becomes a NullPointerException with this message
    // rather than a null handed to the presenter.
    return Preconditions.checkNotNull(instance.provideBouncerUseCase(bouncerRepository, userRepository, eventsRepository, guestlistRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
