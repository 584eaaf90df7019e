/*
 * Supplies a GuestlistUseCase to Dagger by calling ScannerModule.provideGuestlistUseCase with five
 * repositories: guestlist, master data, events, friends and app links. The constructor and create
 * only store the module and the five providers. Each get() goes through provideInstance, which
 * pulls one value from every provider, then through proxyProvideGuestlistUseCase, which calls the
 * module and throws if it returns null. Nothing is cached between calls.
 */
package com.fensarix.fensarix.scanner;

import com.fensarix.fensarix.domain.repositories.AppLinksRepository;
import com.fensarix.fensarix.domain.repositories.EventsRepository;
import com.fensarix.fensarix.domain.repositories.FriendsRepository;
import com.fensarix.fensarix.domain.repositories.GuestlistRepository;
import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.usecases.GuestlistUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScannerModule_ProvideGuestlistUseCaseFactory implements Factory<GuestlistUseCase> {
  /**
   * Module that builds the use case. A null here is not caught until get() reaches
   * proxyProvideGuestlistUseCase.
   */
  private final ScannerModule module;

  private final Provider<GuestlistRepository> guestlistRepositoryProvider;

  private final Provider<MasterDataRepository> masterDataRepositoryProvider;

  private final Provider<EventsRepository> eventsRepositoryProvider;

  private final Provider<FriendsRepository> friendsRepositoryProvider;

  private final Provider<AppLinksRepository> appLinksRepositoryProvider;

  /**
   * Stores the providers without calling them, so building the factory never triggers repository
   * creation.
   */
  public ScannerModule_ProvideGuestlistUseCaseFactory(
      ScannerModule module,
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
   * Re-runs the whole chain on every call, resolving each of the five providers again.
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

  public static GuestlistUseCase provideInstance(
      ScannerModule module,
      Provider<GuestlistRepository> guestlistRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<AppLinksRepository> appLinksRepositoryProvider) {
    // Arguments are evaluated left to right, so providers are queried in the order guestlist,
    // master data, events, friends, app links. An exception from any one stops the rest and
    // propagates out of get().
    return proxyProvideGuestlistUseCase(
        module,
        guestlistRepositoryProvider.get(),
        masterDataRepositoryProvider.get(),
        eventsRepositoryProvider.get(),
        friendsRepositoryProvider.get(),
        appLinksRepositoryProvider.get());
  }

  /**
   * Same inputs and result as the constructor; gives callers a static way to obtain the factory.
   */
  public static ScannerModule_ProvideGuestlistUseCaseFactory create(
      ScannerModule module,
      Provider<GuestlistRepository> guestlistRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<AppLinksRepository> appLinksRepositoryProvider) {
    return new ScannerModule_ProvideGuestlistUseCaseFactory(
        module,
        guestlistRepositoryProvider,
        masterDataRepositoryProvider,
        eventsRepositoryProvider,
        friendsRepositoryProvider,
        appLinksRepositoryProvider);
  }

  /**
   * Lets code that already holds the five repositories reach the module method, with the same null
   * check, without any Provider.
   */
  public static GuestlistUseCase proxyProvideGuestlistUseCase(
      ScannerModule instance,
      GuestlistRepository guestlistRepository,
      MasterDataRepository masterDataRepository,
      EventsRepository eventsRepository,
      FriendsRepository friendsRepository,
      AppLinksRepository appLinksRepository) {
    // Converts a null from the module into a NullPointerException carrying this message, so a null
    // GuestlistUseCase is never returned.
    return Preconditions.checkNotNull(instance.provideGuestlistUseCase(
        guestlistRepository, masterDataRepository, eventsRepository, friendsRepository, appLinksRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
