/*
 * Produces a GuestlistUseCase from EventDetailModule.provideGuestListUseCase, fed by five
 * repositories: guest list, master data, events, friends and app links. create records the module
 * and providers, and get delegates to provideInstance, which resolves every provider in that
 * order. proxyProvideGuestListUseCase then calls the module and refuses a null result. The factory
 * keeps no instance, so every get requests a new use case unless a caching wrapper sits in front,
 * as the event detail component's DoubleCheck does.
 */
package com.fensarix.fensarix.events.eventdetail;

import com.fensarix.fensarix.domain.repositories.AppLinksRepository;
import com.fensarix.fensarix.domain.repositories.EventsRepository;
import com.fensarix.fensarix.domain.repositories.FriendsRepository;
import com.fensarix.fensarix.domain.repositories.GuestlistRepository;
import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.usecases.GuestlistUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventDetailModule_ProvideGuestListUseCaseFactory
    implements Factory<GuestlistUseCase> {
  /**
   * The module instance whose method builds the use case; the five providers below are resolved by
   * provideInstance and their values passed to it unchanged.
   */
  private final EventDetailModule module;

  private final Provider<GuestlistRepository> guestlistRepositoryProvider;

  private final Provider<MasterDataRepository> masterDataRepositoryProvider;

  private final Provider<EventsRepository> eventsRepositoryProvider;

  private final Provider<FriendsRepository> friendsRepositoryProvider;

  /**
   * App links repository; among the use cases built for event detail, only this guest list use
   * case takes it.
   */
  private final Provider<AppLinksRepository> appLinksRepositoryProvider;

  public EventDetailModule_ProvideGuestListUseCaseFactory(
      EventDetailModule module,
      Provider<GuestlistRepository> guestlistRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<AppLinksRepository> appLinksRepositoryProvider) {
    this.module = module;
    this.guestlistRepositoryProvider = guestlistRepositoryProvider;
    this.masterDataRepositoryProvider = masterDataRepositoryProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.friendsRepositoryProvider = friendsRepositoryProvider;
    this.appLinksRepositoryProvider = appLinksRepositoryProvider;
  }

  /**
   * Calling get again repeats all five repository lookups before calling the module.
   */
  @Override
  public GuestlistUseCase get() {
    return provideInstance(
        module,
        guestlistRepositoryProvider,
        masterDataRepositoryProvider,
        eventsRepositoryProvider,
        friendsRepositoryProvider,
        appLinksRepositoryProvider);
  }

  /**
   * Static so it can be called with any set of providers, not only those stored in a factory
   * instance; a provider that throws stops the lookups after it.
   */
  public static GuestlistUseCase provideInstance(
      EventDetailModule module,
      Provider<GuestlistRepository> guestlistRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<AppLinksRepository> appLinksRepositoryProvider) {
    return proxyProvideGuestListUseCase(
        module,
        guestlistRepositoryProvider.get(),
        masterDataRepositoryProvider.get(),
        eventsRepositoryProvider.get(),
        friendsRepositoryProvider.get(),
        appLinksRepositoryProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor; swapping two of them would not
   * compile, since each has its own repository type.
   */
  public static EventDetailModule_ProvideGuestListUseCaseFactory create(
      EventDetailModule module,
      Provider<GuestlistRepository> guestlistRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<AppLinksRepository> appLinksRepositoryProvider) {
    return new EventDetailModule_ProvideGuestListUseCaseFactory(
        module,
        guestlistRepositoryProvider,
        masterDataRepositoryProvider,
        eventsRepositoryProvider,
        friendsRepositoryProvider,
        appLinksRepositoryProvider);
  }

  /**
   * Checks only the module's return value; the repository arguments go to the module as given. A
   * null result becomes a NullPointerException with the message below.
   */
  public static GuestlistUseCase proxyProvideGuestListUseCase(
      EventDetailModule instance,
      GuestlistRepository guestlistRepository,
      MasterDataRepository masterDataRepository,
      EventsRepository eventsRepository,
      FriendsRepository friendsRepository,
      AppLinksRepository appLinksRepository) {
    return Preconditions.checkNotNull(
        instance.provideGuestListUseCase(
            guestlistRepository,
            masterDataRepository,
            eventsRepository,
            friendsRepository,
            appLinksRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
