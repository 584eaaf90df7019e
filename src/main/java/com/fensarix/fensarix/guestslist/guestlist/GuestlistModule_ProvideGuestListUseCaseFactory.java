/*
 * Builds a GuestlistUseCase for Dagger's object graph from GuestlistModule and five repository
 * providers. get() passes the stored module and providers to provideInstance, which resolves each
 * provider and hands the resulting repositories to proxyProvideGuestListUseCase; that method calls
 * the module's provideGuestListUseCase and rejects a null result. Nothing is cached here, so every
 * get() asks the providers and the module again.
 */
package com.fensarix.fensarix.guestslist.guestlist;

import com.fensarix.fensarix.domain.repositories.AppLinksRepository;
import com.fensarix.fensarix.domain.repositories.EventsRepository;
import com.fensarix.fensarix.domain.repositories.FriendsRepository;
import com.fensarix.fensarix.domain.repositories.GuestlistRepository;
import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.usecases.GuestlistUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GuestlistModule_ProvideGuestListUseCaseFactory implements Factory<GuestlistUseCase> {
  private final GuestlistModule module;

  private final Provider<GuestlistRepository> guestlistRepositoryProvider;

  private final Provider<MasterDataRepository> masterDataRepositoryProvider;

  private final Provider<EventsRepository> eventsRepositoryProvider;

  private final Provider<FriendsRepository> friendsRepositoryProvider;

  private final Provider<AppLinksRepository> appLinksRepositoryProvider;

  /**
   * Only stores its arguments; no provider is resolved until get() is called, so building the
   * factory does not create any repository.
   */
  public GuestlistModule_ProvideGuestListUseCaseFactory(GuestlistModule module,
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
    return provideInstance(module, guestlistRepositoryProvider, masterDataRepositoryProvider, eventsRepositoryProvider, friendsRepositoryProvider, appLinksRepositoryProvider);
  }

  /**
   * Java evaluates the arguments left to right, so the providers are resolved in the order
   * guestlist, master data, events, friends, app links before the module method runs; if a
   * provider throws, the remaining providers and the module method are not reached.
   */
  public static GuestlistUseCase provideInstance(GuestlistModule module,
      Provider<GuestlistRepository> guestlistRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<AppLinksRepository> appLinksRepositoryProvider) {
    return proxyProvideGuestListUseCase(module, guestlistRepositoryProvider.get(), masterDataRepositoryProvider.get(), eventsRepositoryProvider.get(), friendsRepositoryProvider.get(), appLinksRepositoryProvider.get());
  }

  /**
   * Returns a new factory equivalent to calling the constructor; no argument is checked, so a null
   * module or provider only shows up later, when get() dereferences it.
   */
  public static GuestlistModule_ProvideGuestListUseCaseFactory create(GuestlistModule module,
      Provider<GuestlistRepository> guestlistRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<AppLinksRepository> appLinksRepositoryProvider) {
    return new GuestlistModule_ProvideGuestListUseCaseFactory(module, guestlistRepositoryProvider, masterDataRepositoryProvider, eventsRepositoryProvider, friendsRepositoryProvider, appLinksRepositoryProvider);
  }

  public static GuestlistUseCase proxyProvideGuestListUseCase(GuestlistModule instance,
      GuestlistRepository guestlistRepository, MasterDataRepository masterDataRepository,
      EventsRepository eventsRepository, FriendsRepository friendsRepository,
      AppLinksRepository appLinksRepository) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
    // module returns null, so callers of get() never receive null.
    return Preconditions.checkNotNull(instance.provideGuestListUseCase(guestlistRepository, masterDataRepository, eventsRepository, friendsRepository, appLinksRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
