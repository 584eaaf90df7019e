/*
 * Supplies a GuestlistUseCase for injection by resolving five repository providers and handing the
 * results to RootModule.provideGuestListUseCase. get() delegates to the static provideInstance,
 * which resolves every provider and then calls proxyProvideGuestListUseCase, where the module's
 * return value is null-checked. create takes the same six arguments as the constructor. Nothing is
 * cached here, so each get() asks the module for a fresh result; a caller that wants one shared
 * instance has to wrap the factory, as DaggerScannerComponent does with DoubleCheck.provider for
 * its own factories.
 */
package com.fensarix.fensarix.root;

import com.fensarix.fensarix.domain.repositories.AppLinksRepository;
import com.fensarix.fensarix.domain.repositories.EventsRepository;
import com.fensarix.fensarix.domain.repositories.FriendsRepository;
import com.fensarix.fensarix.domain.repositories.GuestlistRepository;
import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.usecases.GuestlistUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RootModule_ProvideGuestListUseCaseFactory implements Factory<GuestlistUseCase> {
  /**
   * The module whose provideGuestListUseCase method does the actual construction; it is kept so
   * every get() can call it again.
   */
  private final RootModule module;

  /**
   * Providers are stored unresolved, so no repository is fetched when the factory is built, only
   * when get() runs.
   */
  private final Provider<GuestlistRepository> guestlistRepositoryProvider;

  private final Provider<MasterDataRepository> masterDataRepositoryProvider;

  private final Provider<EventsRepository> eventsRepositoryProvider;

  private final Provider<FriendsRepository> friendsRepositoryProvider;

  private final Provider<AppLinksRepository> appLinksRepositoryProvider;

  public RootModule_ProvideGuestListUseCaseFactory(RootModule module,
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
    // Each call resolves all five providers again, so a provider that hands out new objects yields
    // a use case with new repositories every time.
    return provideInstance(module, guestlistRepositoryProvider, masterDataRepositoryProvider, eventsRepositoryProvider, friendsRepositoryProvider, appLinksRepositoryProvider);
  }

  public static GuestlistUseCase provideInstance(RootModule module,
      Provider<GuestlistRepository> guestlistRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<AppLinksRepository> appLinksRepositoryProvider) {
    // Java evaluates the arguments left to right, so the providers are resolved in parameter
    // order; if one throws, the later ones are not called and the module method never runs.
    return proxyProvideGuestListUseCase(module, guestlistRepositoryProvider.get(), masterDataRepositoryProvider.get(), eventsRepositoryProvider.get(), friendsRepositoryProvider.get(), appLinksRepositoryProvider.get());
  }

  public static RootModule_ProvideGuestListUseCaseFactory create(RootModule module,
      Provider<GuestlistRepository> guestlistRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<AppLinksRepository> appLinksRepositoryProvider) {
    return new RootModule_ProvideGuestListUseCaseFactory(module, guestlistRepositoryProvider, masterDataRepositoryProvider, eventsRepositoryProvider, friendsRepositoryProvider, appLinksRepositoryProvider);
  }

  /**
   * Callers that already hold the five repositories can use this method and skip providers
   * entirely.
   */
  public static GuestlistUseCase proxyProvideGuestListUseCase(RootModule instance,
      GuestlistRepository guestlistRepository, MasterDataRepository masterDataRepository,
      EventsRepository eventsRepository, FriendsRepository friendsRepository,
      AppLinksRepository appLinksRepository) {
    // Preconditions.checkNotNull makes a null from the module fail here with a
    // NullPointerException carrying this message, instead of letting null reach an injection site.
    return Preconditions.checkNotNull(instance.provideGuestListUseCase(guestlistRepository, masterDataRepository, eventsRepository, friendsRepository, appLinksRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
