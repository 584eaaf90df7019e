/*
 * Adapts MainModule.provideEventsUseCase to a Factory over three repository providers: events,
 * master data and friends. get resolves each provider in that order through provideInstance. The
 * repositories then go to the module through proxyProvideEventsUseCase, which rejects a null
 * result with NullPointerException. No instance is cached here, so each get builds a new
 * EventsUseCase unless an outer DoubleCheck holds the first one.
 */
package com.fensarix.fensarix.main;

import com.fensarix.fensarix.domain.repositories.EventsRepository;
import com.fensarix.fensarix.domain.repositories.FriendsRepository;
import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.usecases.EventsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideEventsUseCaseFactory implements Factory<EventsUseCase> {
  /**
   * The module instance whose provideEventsUseCase builds the result; it is stored as given and
   * never checked for null.
   */
  private final MainModule module;
  private final Provider<EventsRepository> eventsRepositoryProvider;
  private final Provider<MasterDataRepository> masterDataRepositoryProvider;
  private final Provider<FriendsRepository> friendsRepositoryProvider;

  public MainModule_ProvideEventsUseCaseFactory(
      MainModule module,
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
    return provideInstance(
        module, eventsRepositoryProvider, masterDataRepositoryProvider, friendsRepositoryProvider);
  }

  public static EventsUseCase provideInstance(
      MainModule module,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider) {
    // Arguments are evaluated left to right, so the events repository is fetched first. A null
    // from any of the component's repository adapters throws before the module method runs, and
    // the later providers are then never asked.
    return proxyProvideEventsUseCase(
        module,
        eventsRepositoryProvider.get(),
        masterDataRepositoryProvider.get(),
        friendsRepositoryProvider.get());
  }

  /**
   * Stores the providers only; nothing is resolved until get is called.
   */
  public static MainModule_ProvideEventsUseCaseFactory create(
      MainModule module,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider) {
    return new MainModule_ProvideEventsUseCaseFactory(
        module, eventsRepositoryProvider, masterDataRepositoryProvider, friendsRepositoryProvider);
  }

  /**
   * Also usable directly with repositories already in hand; a null module throws
   * NullPointerException on the method call, and a null result throws with the message below.
   */
  public static EventsUseCase proxyProvideEventsUseCase(
      MainModule instance,
      EventsRepository eventsRepository,
      MasterDataRepository masterDataRepository,
      FriendsRepository friendsRepository) {
    return Preconditions.checkNotNull(
        instance.provideEventsUseCase(
            eventsRepository, masterDataRepository, friendsRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
