/*
 * Builds a GuestlistUseCase from five repositories by routing through
 * MainModule.provideGuestListUseCase. get() forwards the module and the stored providers to
 * provideInstance, which pulls one repository from each provider. proxyProvideGuestListUseCase
 * then invokes the module method and turns a null return into an exception. The providers are held
 * unresolved, and each get() repeats the whole lookup, so whether two calls share repositories
 * depends on the providers passed in.
 */
package com.fensarix.fensarix.main;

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
 * Acts as a Provider<GuestlistUseCase>, letting consumers depend on this factory instead of on
 * MainModule directly.
 */
public final class MainModule_ProvideGuestListUseCaseFactory implements Factory<GuestlistUseCase> {
  private final MainModule module;
  private final Provider<GuestlistRepository> guestlistRepositoryProvider;
  private final Provider<MasterDataRepository> masterDataRepositoryProvider;
  private final Provider<EventsRepository> eventsRepositoryProvider;
  private final Provider<FriendsRepository> friendsRepositoryProvider;
  private final Provider<AppLinksRepository> appLinksRepositoryProvider;
  /**
   * The parameter order must match create and provideInstance. The providers are kept as given, so
   * repository construction is deferred until get().
   */
  public MainModule_ProvideGuestListUseCaseFactory(MainModule module, Provider<GuestlistRepository> guestlistRepositoryProvider, Provider<MasterDataRepository> masterDataRepositoryProvider, Provider<EventsRepository> eventsRepositoryProvider, Provider<FriendsRepository> friendsRepositoryProvider, Provider<AppLinksRepository> appLinksRepositoryProvider) {
    this.module = module;
    this.guestlistRepositoryProvider = guestlistRepositoryProvider;
    this.masterDataRepositoryProvider = masterDataRepositoryProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.friendsRepositoryProvider = friendsRepositoryProvider;
    this.appLinksRepositoryProvider = appLinksRepositoryProvider;
  }

  @Override 
  public GuestlistUseCase get() {
    // Delegates to the static path so that instance and static callers share one implementation.
    return provideInstance(module, guestlistRepositoryProvider, masterDataRepositoryProvider, eventsRepositoryProvider, friendsRepositoryProvider, appLinksRepositoryProvider);
  }

  public static GuestlistUseCase provideInstance(MainModule module, Provider<GuestlistRepository> guestlistRepositoryProvider, Provider<MasterDataRepository> masterDataRepositoryProvider, Provider<EventsRepository> eventsRepositoryProvider, Provider<FriendsRepository> friendsRepositoryProvider, Provider<AppLinksRepository> appLinksRepositoryProvider) {
    // The repositories are fetched in argument order: guest list, master data, events, friends,
    // then app links. If any provider throws, the rest are skipped.
    return proxyProvideGuestListUseCase(module, guestlistRepositoryProvider.get(), masterDataRepositoryProvider.get(), eventsRepositoryProvider.get(), friendsRepositoryProvider.get(), appLinksRepositoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same arguments in the same order.
   */
  public static MainModule_ProvideGuestListUseCaseFactory create(MainModule module, Provider<GuestlistRepository> guestlistRepositoryProvider, Provider<MasterDataRepository> masterDataRepositoryProvider, Provider<EventsRepository> eventsRepositoryProvider, Provider<FriendsRepository> friendsRepositoryProvider, Provider<AppLinksRepository> appLinksRepositoryProvider) {
    return new MainModule_ProvideGuestListUseCaseFactory(module, guestlistRepositoryProvider, masterDataRepositoryProvider, eventsRepositoryProvider, friendsRepositoryProvider, appLinksRepositoryProvider);
  }

  public static GuestlistUseCase proxyProvideGuestListUseCase(MainModule instance, GuestlistRepository guestlistRepository, MasterDataRepository masterDataRepository, EventsRepository eventsRepository, FriendsRepository friendsRepository, AppLinksRepository appLinksRepository) {
    // A null from provideGuestListUseCase makes checkNotNull throw a NullPointerException with
    // this message rather than return null.
    return Preconditions.checkNotNull(instance.provideGuestListUseCase(guestlistRepository, masterDataRepository, eventsRepository, friendsRepository, appLinksRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
