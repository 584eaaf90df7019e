/*
 * Produces an EventsUseCase by calling EventDetailModule.provideEventsUseCase with the events,
 * master data and friends repositories. create only stores the module and the three providers. get
 * passes them to provideInstance, which resolves each provider once, and proxyProvideEventsUseCase
 * then calls the module and rejects a null result. No result is kept, so caching is left to
 * whatever wraps this factory, such as the DoubleCheck in the event detail component.
 */
package com.fensarix.fensarix.events.eventdetail;

import com.fensarix.fensarix.domain.repositories.EventsRepository;
import com.fensarix.fensarix.domain.repositories.FriendsRepository;
import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.usecases.EventsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventDetailModule_ProvideEventsUseCaseFactory implements Factory<EventsUseCase> {
  private final EventDetailModule module;

  private final Provider<EventsRepository> eventsRepositoryProvider;

  private final Provider<MasterDataRepository> masterDataRepositoryProvider;

  private final Provider<FriendsRepository> friendsRepositoryProvider;

  public EventDetailModule_ProvideEventsUseCaseFactory(
      EventDetailModule module,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider) {
    this.module = module;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.masterDataRepositoryProvider = masterDataRepositoryProvider;
    this.friendsRepositoryProvider = friendsRepositoryProvider;
  }

  /**
   * Every call resolves the three repositories again and asks the module for a new result.
   */
  @Override
  public EventsUseCase get() {
    return provideInstance(
        module, eventsRepositoryProvider, masterDataRepositoryProvider, friendsRepositoryProvider);
  }

  /**
   * Providers are resolved left to right, events before master data before friends, because Java
   * evaluates arguments in order.
   */
  public static EventsUseCase provideInstance(
      EventDetailModule module,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider) {
    return proxyProvideEventsUseCase(
        module,
        eventsRepositoryProvider.get(),
        masterDataRepositoryProvider.get(),
        friendsRepositoryProvider.get());
  }

  public static EventDetailModule_ProvideEventsUseCaseFactory create(
      EventDetailModule module,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider) {
    return new EventDetailModule_ProvideEventsUseCaseFactory(
        module, eventsRepositoryProvider, masterDataRepositoryProvider, friendsRepositoryProvider);
  }

  /**
   * Can be called without providers. A null from the module becomes a NullPointerException
   * carrying the message below, so callers can rely on getting a non-null use case.
   */
  public static EventsUseCase proxyProvideEventsUseCase(
      EventDetailModule instance,
      EventsRepository eventsRepository,
      MasterDataRepository masterDataRepository,
      FriendsRepository friendsRepository) {
    return Preconditions.checkNotNull(
        instance.provideEventsUseCase(eventsRepository, masterDataRepository, friendsRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
