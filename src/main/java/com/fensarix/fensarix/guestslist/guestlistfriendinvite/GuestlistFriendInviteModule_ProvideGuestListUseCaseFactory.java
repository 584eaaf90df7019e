/*
 * Supplies a GuestlistUseCase by fetching five repositories, guestlist, master data, events,
 * friends and app links, from their providers and handing them to the module's
 * provideGuestListUseCase. The flow matches the other factories in this package: get delegates to
 * the static provideInstance, which resolves the providers, and the static proxy calls the module
 * and rejects a null result. Nothing is cached here, so every get asks all five providers again.
 */
package com.fensarix.fensarix.guestslist.guestlistfriendinvite;

import com.fensarix.fensarix.domain.repositories.AppLinksRepository;
import com.fensarix.fensarix.domain.repositories.EventsRepository;
import com.fensarix.fensarix.domain.repositories.FriendsRepository;
import com.fensarix.fensarix.domain.repositories.GuestlistRepository;
import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.usecases.GuestlistUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link GuestlistUseCase}.
 */
public final class GuestlistFriendInviteModule_ProvideGuestListUseCaseFactory implements Factory<GuestlistUseCase> {
  /**
   * Same module object the component passes to the other four factories.
   */
  private final GuestlistFriendInviteModule module;

  private final Provider<GuestlistRepository> guestlistRepositoryProvider;

  private final Provider<MasterDataRepository> masterDataRepositoryProvider;

  private final Provider<EventsRepository> eventsRepositoryProvider;

  private final Provider<FriendsRepository> friendsRepositoryProvider;

  private final Provider<AppLinksRepository> appLinksRepositoryProvider;

  /**
   * Only stores the six references; no provider is called and nothing is checked for null until
   * get runs.
   */
  public GuestlistFriendInviteModule_ProvideGuestListUseCaseFactory(GuestlistFriendInviteModule module, Provider<GuestlistRepository> guestlistRepositoryProvider, Provider<MasterDataRepository> masterDataRepositoryProvider, Provider<EventsRepository> eventsRepositoryProvider, Provider<FriendsRepository> friendsRepositoryProvider, Provider<AppLinksRepository> appLinksRepositoryProvider) {
    this.module = module;
    this.guestlistRepositoryProvider = guestlistRepositoryProvider;
    this.masterDataRepositoryProvider = masterDataRepositoryProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.friendsRepositoryProvider = friendsRepositoryProvider;
    this.appLinksRepositoryProvider = appLinksRepositoryProvider;
  }

  /**
   * In this component each call costs five AppComponent lookups, but the DoubleCheck wrapper
   * around this factory means get is normally reached only once per component instance.
   */
  @Override
  public GuestlistUseCase get() {
    return provideInstance(module, guestlistRepositoryProvider, masterDataRepositoryProvider, eventsRepositoryProvider, friendsRepositoryProvider, appLinksRepositoryProvider);
  }

  /**
   * Parameter order here must match the module method's order, guestlist before master data before
   * events; providers are fetched in that order too, so a failing events provider leaves the
   * guestlist and master data lookups already done.
   */
  public static GuestlistUseCase provideInstance(GuestlistFriendInviteModule module, Provider<GuestlistRepository> guestlistRepositoryProvider, Provider<MasterDataRepository> masterDataRepositoryProvider, Provider<EventsRepository> eventsRepositoryProvider, Provider<FriendsRepository> friendsRepositoryProvider, Provider<AppLinksRepository> appLinksRepositoryProvider) {
    return proxyProvideGuestListUseCase(module, guestlistRepositoryProvider.get(), masterDataRepositoryProvider.get(), eventsRepositoryProvider.get(), friendsRepositoryProvider.get(), appLinksRepositoryProvider.get());
  }

  /**
   * Called once from the component's initialize, which passes providers shared with the events and
   * friends use case factories.
   */
  public static GuestlistFriendInviteModule_ProvideGuestListUseCaseFactory create(GuestlistFriendInviteModule module, Provider<GuestlistRepository> guestlistRepositoryProvider, Provider<MasterDataRepository> masterDataRepositoryProvider, Provider<EventsRepository> eventsRepositoryProvider, Provider<FriendsRepository> friendsRepositoryProvider, Provider<AppLinksRepository> appLinksRepositoryProvider) {
    return new GuestlistFriendInviteModule_ProvideGuestListUseCaseFactory(module, guestlistRepositoryProvider, masterDataRepositoryProvider, eventsRepositoryProvider, friendsRepositoryProvider, appLinksRepositoryProvider);
  }

  /** Proxies {@link GuestlistFriendInviteModule#provideGuestListUseCase(GuestlistRepository, MasterDataRepository, EventsRepository, FriendsRepository, AppLinksRepository)}. */
  public static GuestlistUseCase proxyProvideGuestListUseCase(GuestlistFriendInviteModule instance, GuestlistRepository guestlistRepository, MasterDataRepository masterDataRepository, EventsRepository eventsRepository, FriendsRepository friendsRepository, AppLinksRepository appLinksRepository) {
    // A null from provideGuestListUseCase stops here with a NullPointerException instead of
    // reaching the presenter factory.
    return Preconditions.checkNotNull(instance.provideGuestListUseCase(guestlistRepository, masterDataRepository, eventsRepository, friendsRepository, appLinksRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
