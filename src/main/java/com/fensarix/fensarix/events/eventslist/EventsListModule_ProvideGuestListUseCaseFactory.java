/*
 * Creates a GuestlistUseCase from the EventsListModule and five repositories: guest list, master
 * data, events, friends and app links. get() delegates to the static provideInstance, which calls
 * get() on each provider in that order and passes the five results to
 * proxyProvideGuestListUseCase. That method calls the module's provideGuestListUseCase and rejects
 * a null result. The factory keeps no instance, so each get() resolves all five providers and
 * calls the module again.
 */
package com.fensarix.fensarix.events.eventslist;

import com.fensarix.fensarix.domain.repositories.AppLinksRepository;
import com.fensarix.fensarix.domain.repositories.EventsRepository;
import com.fensarix.fensarix.domain.repositories.FriendsRepository;
import com.fensarix.fensarix.domain.repositories.GuestlistRepository;
import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.usecases.GuestlistUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventsListModule_ProvideGuestListUseCaseFactory
    implements Factory<GuestlistUseCase> {
  private final EventsListModule module;

  private final Provider<GuestlistRepository> guestlistRepositoryProvider;

  private final Provider<MasterDataRepository> masterDataRepositoryProvider;

  private final Provider<EventsRepository> eventsRepositoryProvider;

  private final Provider<FriendsRepository> friendsRepositoryProvider;

  private final Provider<AppLinksRepository> appLinksRepositoryProvider;

  public EventsListModule_ProvideGuestListUseCaseFactory(
      EventsListModule module,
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

  @Override
  public GuestlistUseCase get() {
    // Forwards the stored fields; in the events list component this runs at most once because the
    // factory sits behind DoubleCheck.
    return provideInstance(module,
            guestlistRepositoryProvider,
            masterDataRepositoryProvider,
            eventsRepositoryProvider,
            friendsRepositoryProvider,
            appLinksRepositoryProvider);
  }

  public static GuestlistUseCase provideInstance(
      EventsListModule module,
      Provider<GuestlistRepository> guestlistRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<AppLinksRepository> appLinksRepositoryProvider) {
    // Providers are resolved before the module is called, so a failing provider, such as an
    // AppComponent accessor returning null, throws before any use case is built and leaves the
    // later providers unasked.
    return proxyProvideGuestListUseCase(module,
            guestlistRepositoryProvider.get(),
            masterDataRepositoryProvider.get(),
            eventsRepositoryProvider.get(),
            friendsRepositoryProvider.get(),
            appLinksRepositoryProvider.get());
  }

  /**
   * Static constructor used by the events list component; arguments are stored without null
   * checks, so a null provider only fails when get() is first called.
   */
  public static EventsListModule_ProvideGuestListUseCaseFactory create(
      EventsListModule module,
      Provider<GuestlistRepository> guestlistRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<AppLinksRepository> appLinksRepositoryProvider) {
    return new EventsListModule_ProvideGuestListUseCaseFactory(module,
            guestlistRepositoryProvider,
            masterDataRepositoryProvider,
            eventsRepositoryProvider,
            friendsRepositoryProvider,
            appLinksRepositoryProvider);
  }

  public static GuestlistUseCase proxyProvideGuestListUseCase(
      EventsListModule instance,
      GuestlistRepository guestlistRepository,
      MasterDataRepository masterDataRepository,
      EventsRepository eventsRepository,
      FriendsRepository friendsRepository,
      AppLinksRepository appLinksRepository) {
    // A null from the module throws NullPointerException with a fixed message; a non-null use case
    // is returned unchanged.
    return Preconditions.checkNotNull(
        instance.provideGuestListUseCase(guestlistRepository,
                masterDataRepository,
                eventsRepository,
                friendsRepository,
                appLinksRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
