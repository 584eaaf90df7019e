/*
 * Supplies an EventsUseCase through GuestlistModule.provideEventsUseCase from events, master data
 * and friends repositories. get() hands the module and the three stored providers to
 * provideInstance, which resolves them in that order and passes the values to
 * proxyProvideEventsUseCase; that call asks the module for the use case and throws
 * NullPointerException if it returns null. In DaggerGuestlistComponent this factory is wrapped in
 * DoubleCheck, so there the module runs once per component.
 */
package com.fensarix.fensarix.guestslist.guestlist;

import com.fensarix.fensarix.domain.repositories.EventsRepository;
import com.fensarix.fensarix.domain.repositories.FriendsRepository;
import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.usecases.EventsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Caches nothing itself; called directly, every get() resolves all three repositories and invokes
 * the module again.
 */
public final class GuestlistModule_ProvideEventsUseCaseFactory implements Factory<EventsUseCase> {
  private final GuestlistModule module;

  private final Provider<EventsRepository> eventsRepositoryProvider;

  private final Provider<MasterDataRepository> masterDataRepositoryProvider;

  private final Provider<FriendsRepository> friendsRepositoryProvider;

  public GuestlistModule_ProvideEventsUseCaseFactory(
      GuestlistModule module,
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
        module,
        eventsRepositoryProvider,
        masterDataRepositoryProvider,
        friendsRepositoryProvider);
  }

  public static EventsUseCase provideInstance(
      GuestlistModule module,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider) {
    return proxyProvideEventsUseCase(
        module,
        eventsRepositoryProvider.get(),
        masterDataRepositoryProvider.get(),
        friendsRepositoryProvider.get());
  }

  /**
   * Takes the providers as given, without null checks; DaggerGuestlistComponent passes its
   * Expose*RepositoryProvider instances here.
   */
  public static GuestlistModule_ProvideEventsUseCaseFactory create(
      GuestlistModule module,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider) {
    return new GuestlistModule_ProvideEventsUseCaseFactory(
        module, eventsRepositoryProvider, masterDataRepositoryProvider, friendsRepositoryProvider);
  }

  /**
   * Repositories reach the module in the order events, master data, friends, the same order in
   * which provideInstance resolves them.
   */
  public static EventsUseCase proxyProvideEventsUseCase(
      GuestlistModule instance,
      EventsRepository eventsRepository,
      MasterDataRepository masterDataRepository,
      FriendsRepository friendsRepository) {
    return Preconditions.checkNotNull(
        instance.provideEventsUseCase(eventsRepository, masterDataRepository, friendsRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
