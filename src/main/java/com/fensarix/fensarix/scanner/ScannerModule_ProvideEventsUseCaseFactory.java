/*
 * Supplies an EventsUseCase to Dagger by delegating to ScannerModule.provideEventsUseCase. The
 * factory holds the module and three repository providers. On each get(), provideInstance resolves
 * the repositories and hands them to proxyProvideEventsUseCase, which calls the module and rejects
 * a null result. The static create and proxy methods let other code build the factory, or call the
 * module method with repositories it already has, without going through get().
 */
package com.fensarix.fensarix.scanner;

import com.fensarix.fensarix.domain.repositories.EventsRepository;
import com.fensarix.fensarix.domain.repositories.FriendsRepository;
import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.usecases.EventsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScannerModule_ProvideEventsUseCaseFactory implements Factory<EventsUseCase> {
  /**
   * The module whose provideEventsUseCase builds the result. Nothing checks it for null here, so a
   * null module fails only at the first get(), with a NullPointerException.
   */
  private final ScannerModule module;

  private final Provider<EventsRepository> eventsRepositoryProvider;

  private final Provider<MasterDataRepository> masterDataRepositoryProvider;

  private final Provider<FriendsRepository> friendsRepositoryProvider;

  /**
   * Only stores its arguments; no provider is asked for a value until get() runs.
   */
  public ScannerModule_ProvideEventsUseCaseFactory(
      ScannerModule module,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider) {
    this.module = module;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.masterDataRepositoryProvider = masterDataRepositoryProvider;
    this.friendsRepositoryProvider = friendsRepositoryProvider;
  }

  /**
   * Each call asks every provider again, so how long the repositories live is decided by those
   * providers, not by this factory.
   */
  @Override
  public EventsUseCase get() {
    return provideInstance(
        module,
        eventsRepositoryProvider,
        masterDataRepositoryProvider,
        friendsRepositoryProvider);
  }

  public static EventsUseCase provideInstance(
      ScannerModule module,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider) {
    return proxyProvideEventsUseCase(
        module,
        eventsRepositoryProvider.get(),
        masterDataRepositoryProvider.get(),
        friendsRepositoryProvider.get());
  }

  public static ScannerModule_ProvideEventsUseCaseFactory create(
      ScannerModule module,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider) {
    return new ScannerModule_ProvideEventsUseCaseFactory(
        module,
        eventsRepositoryProvider,
        masterDataRepositoryProvider,
        friendsRepositoryProvider);
  }

  public static EventsUseCase proxyProvideEventsUseCase(
      ScannerModule instance,
      EventsRepository eventsRepository,
      MasterDataRepository masterDataRepository,
      FriendsRepository friendsRepository) {
    // If the module method returns null, checkNotNull throws a NullPointerException carrying this
    // message instead of passing null on.
    return Preconditions.checkNotNull(instance.provideEventsUseCase(
        eventsRepository, masterDataRepository, friendsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
