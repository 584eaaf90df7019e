/*
 * Builds an EventsUseCase on demand by resolving the events, master data and friends repositories
 * from their providers and passing them to the module's provideEventsUseCase, with no caching of
 * its own.
 */
package com.fensarix.fensarix.guestslist.guestlistfriendinvite;

import com.fensarix.fensarix.domain.repositories.EventsRepository;
import com.fensarix.fensarix.domain.repositories.FriendsRepository;
import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.usecases.EventsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link EventsUseCase}.
 */
public final class GuestlistFriendInviteModule_ProvideEventsUseCaseFactory implements Factory<EventsUseCase> {
  /**
   * The module whose provides method is called; the component passes one module object to all five
   * of its factories.
   */
  private final GuestlistFriendInviteModule module;

  private final Provider<EventsRepository> eventsRepositoryProvider;

  private final Provider<MasterDataRepository> masterDataRepositoryProvider;

  private final Provider<FriendsRepository> friendsRepositoryProvider;

  public GuestlistFriendInviteModule_ProvideEventsUseCaseFactory(GuestlistFriendInviteModule module, Provider<EventsRepository> eventsRepositoryProvider, Provider<MasterDataRepository> masterDataRepositoryProvider, Provider<FriendsRepository> friendsRepositoryProvider) {
    this.module = module;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.masterDataRepositoryProvider = masterDataRepositoryProvider;
    this.friendsRepositoryProvider = friendsRepositoryProvider;
  }

  /**
   * Each call yields whatever the module returns for freshly fetched repositories; reuse of one
   * EventsUseCase comes only from the DoubleCheck wrapper the component puts around this factory.
   */
  @Override
  public EventsUseCase get() {
    return provideInstance(module, eventsRepositoryProvider, masterDataRepositoryProvider, friendsRepositoryProvider);
  }

  /**
   * Static so it can run without a factory instance; repositories are fetched in parameter order,
   * events then master data then friends, so if one provider throws, the later ones are not asked.
   */
  public static EventsUseCase provideInstance(GuestlistFriendInviteModule module, Provider<EventsRepository> eventsRepositoryProvider, Provider<MasterDataRepository> masterDataRepositoryProvider, Provider<FriendsRepository> friendsRepositoryProvider) {
    return proxyProvideEventsUseCase(module, eventsRepositoryProvider.get(), masterDataRepositoryProvider.get(), friendsRepositoryProvider.get());
  }

  public static GuestlistFriendInviteModule_ProvideEventsUseCaseFactory create(GuestlistFriendInviteModule module, Provider<EventsRepository> eventsRepositoryProvider, Provider<MasterDataRepository> masterDataRepositoryProvider, Provider<FriendsRepository> friendsRepositoryProvider) {
    return new GuestlistFriendInviteModule_ProvideEventsUseCaseFactory(module, eventsRepositoryProvider, masterDataRepositoryProvider, friendsRepositoryProvider);
  }

  /** Proxies {@link GuestlistFriendInviteModule#provideEventsUseCase(EventsRepository, MasterDataRepository, FriendsRepository)}. */
  public static EventsUseCase proxyProvideEventsUseCase(GuestlistFriendInviteModule instance, EventsRepository eventsRepository, MasterDataRepository masterDataRepository, FriendsRepository friendsRepository) {
    // A null from the module is turned into a NullPointerException here rather than being handed
    // on to the presenter factory.
    return Preconditions.checkNotNull(instance.provideEventsUseCase(eventsRepository, masterDataRepository, friendsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
