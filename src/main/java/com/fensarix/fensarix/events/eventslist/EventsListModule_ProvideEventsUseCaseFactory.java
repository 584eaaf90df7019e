/*
 * Creates an EventsUseCase from the EventsListModule and three repositories. get() forwards the
 * stored providers to the static provideInstance, which resolves each provider in the order
 * events, master data, friends and passes the results to proxyProvideEventsUseCase. That method
 * calls the module's provideEventsUseCase and rejects a null result. With no caching of its own,
 * every get() asks each provider again and calls the module again.
 */
package com.fensarix.fensarix.events.eventslist;

import com.fensarix.fensarix.domain.repositories.EventsRepository;
import com.fensarix.fensarix.domain.repositories.FriendsRepository;
import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.usecases.EventsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventsListModule_ProvideEventsUseCaseFactory
    implements Factory<EventsUseCase> {
  private final EventsListModule module;

  private final Provider<EventsRepository> eventsRepositoryProvider;

  private final Provider<MasterDataRepository> masterDataRepositoryProvider;

  private final Provider<FriendsRepository> friendsRepositoryProvider;

  public EventsListModule_ProvideEventsUseCaseFactory(
      EventsListModule module,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider) {
    this.module = module;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.masterDataRepositoryProvider = masterDataRepositoryProvider;
    this.friendsRepositoryProvider = friendsRepositoryProvider;
  }

  @Override
  public EventsUseCase get() {
    // Each call here produces a new use case unless the caller wraps this factory in a caching
    // provider, as the events list component does with DoubleCheck.
    return provideInstance(module, eventsRepositoryProvider, masterDataRepositoryProvider, friendsRepositoryProvider);
  }

  public static EventsUseCase provideInstance(
      EventsListModule module,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider) {
    return proxyProvideEventsUseCase(module, eventsRepositoryProvider.get(), masterDataRepositoryProvider.get(), friendsRepositoryProvider.get());
  }

  /**
   * Static constructor used by the component; it stores the arguments as given without checking
   * them for null.
   */
  public static EventsListModule_ProvideEventsUseCaseFactory create(
      EventsListModule module,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider) {
    return new EventsListModule_ProvideEventsUseCaseFactory(
        module, eventsRepositoryProvider, masterDataRepositoryProvider, friendsRepositoryProvider);
  }

  /**
   * Usable without a factory instance; a null return from the module throws NullPointerException
   * with a fixed message instead of being returned.
   */
  public static EventsUseCase proxyProvideEventsUseCase(
      EventsListModule instance,
      EventsRepository eventsRepository,
      MasterDataRepository masterDataRepository,
      FriendsRepository friendsRepository) {
    return Preconditions.checkNotNull(
        instance.provideEventsUseCase(eventsRepository, masterDataRepository, friendsRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
