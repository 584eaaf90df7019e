/*
 * Builds a GuestlistUseCase from guest-list, master-data, events, friends and app-links
 * repositories, passing them to FriendsModule.provideGuestListUseCase and rejecting a null result.
 * As in the other factories, construction only stores the module and providers. Each get()
 * resolves them afresh through provideInstance and then calls proxyProvideGuestListUseCase.
 */
package com.fensarix.fensarix.friends.friendslist;

import com.fensarix.fensarix.domain.repositories.AppLinksRepository;
import com.fensarix.fensarix.domain.repositories.EventsRepository;
import com.fensarix.fensarix.domain.repositories.FriendsRepository;
import com.fensarix.fensarix.domain.repositories.GuestlistRepository;
import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.usecases.GuestlistUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FriendsModule_ProvideGuestListUseCaseFactory implements Factory<GuestlistUseCase> {
  private final FriendsModule module;

  private final Provider<GuestlistRepository> guestlistRepositoryProvider;

  private final Provider<MasterDataRepository> masterDataRepositoryProvider;

  /**
   * The events repository is the one input here that the friends and deep-link factories do not
   * take.
   */
  private final Provider<EventsRepository> eventsRepositoryProvider;

  private final Provider<FriendsRepository> friendsRepositoryProvider;

  private final Provider<AppLinksRepository> appLinksRepositoryProvider;

  /**
   * Providers are stored unchecked. A null module or provider shows up as a NullPointerException
   * on the first get().
   */
  public FriendsModule_ProvideGuestListUseCaseFactory(
      FriendsModule module,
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
   * There is no caching at this level. Every call asks all five providers again and calls the
   * module again, so each call can return a different GuestlistUseCase.
   */
  @Override
  public GuestlistUseCase get() {
    return provideInstance(module, guestlistRepositoryProvider, masterDataRepositoryProvider, eventsRepositoryProvider, friendsRepositoryProvider, appLinksRepositoryProvider);
  }

  /**
   * Resolution follows parameter order, guest list first and app links last. A provider that
   * throws stops the rest, and the module is not called.
   */
  public static GuestlistUseCase provideInstance(
      FriendsModule module,
      Provider<GuestlistRepository> guestlistRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<AppLinksRepository> appLinksRepositoryProvider) {
    return proxyProvideGuestListUseCase(module, guestlistRepositoryProvider.get(), masterDataRepositoryProvider.get(), eventsRepositoryProvider.get(), friendsRepositoryProvider.get(), appLinksRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor. It takes the same five providers in the same order.
   */
  public static FriendsModule_ProvideGuestListUseCaseFactory create(
      FriendsModule module,
      Provider<GuestlistRepository> guestlistRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<AppLinksRepository> appLinksRepositoryProvider) {
    return new FriendsModule_ProvideGuestListUseCaseFactory(module, guestlistRepositoryProvider, masterDataRepositoryProvider, eventsRepositoryProvider, friendsRepositoryProvider, appLinksRepositoryProvider);
  }

  /**
   * Takes repositories that are already resolved. A null from provideGuestListUseCase is turned
   * into a NullPointerException with the given message instead of being returned.
   */
  public static GuestlistUseCase proxyProvideGuestListUseCase(
      FriendsModule instance,
      GuestlistRepository guestlistRepository,
      MasterDataRepository masterDataRepository,
      EventsRepository eventsRepository,
      FriendsRepository friendsRepository,
      AppLinksRepository appLinksRepository) {
    return Preconditions.checkNotNull(instance.provideGuestListUseCase(guestlistRepository, masterDataRepository, eventsRepository, friendsRepository, appLinksRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
