/*
 * Builds a ScannerPresenter by calling its constructor directly, without going through
 * ScannerModule. It needs the same four use cases as the module-based presenter factory. Each
 * get() resolves them from the stored providers, in the order friends, guestlist, events, picture,
 * and constructs a new presenter. create and newScannerPresenter are static routes to the factory
 * and to the presenter itself.
 */
package com.fensarix.fensarix.scanner;

import com.fensarix.fensarix.domain.usecases.EventsUseCase;
import com.fensarix.fensarix.domain.usecases.FriendsUseCase;
import com.fensarix.fensarix.domain.usecases.GuestlistUseCase;
import com.fensarix.fensarix.domain.usecases.PictureUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * One of two factories in this package that yield a ScannerPresenter; the other delegates to the
 * module's providePresenter instead.
 */
public final class ScannerPresenter_Factory implements Factory<ScannerPresenter> {
  private final Provider<FriendsUseCase> friendsUseCaseProvider;

  private final Provider<GuestlistUseCase> guestlistUseCaseProvider;

  private final Provider<EventsUseCase> eventsUseCaseProvider;

  private final Provider<PictureUseCase> pictureUseCaseProvider;

  public ScannerPresenter_Factory(Provider<FriendsUseCase> friendsUseCaseProvider,
      Provider<GuestlistUseCase> guestlistUseCaseProvider,
      Provider<EventsUseCase> eventsUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider) {
    this.friendsUseCaseProvider = friendsUseCaseProvider;
    this.guestlistUseCaseProvider = guestlistUseCaseProvider;
    this.eventsUseCaseProvider = eventsUseCaseProvider;
    this.pictureUseCaseProvider = pictureUseCaseProvider;
  }

  @Override
  public ScannerPresenter get() {
    // Returns a new presenter on every call, since provideInstance uses the constructor.
    return provideInstance(friendsUseCaseProvider, guestlistUseCaseProvider, eventsUseCaseProvider, pictureUseCaseProvider);
  }

  public static ScannerPresenter provideInstance(Provider<FriendsUseCase> friendsUseCaseProvider,
      Provider<GuestlistUseCase> guestlistUseCaseProvider,
      Provider<EventsUseCase> eventsUseCaseProvider, Provider<PictureUseCase> pictureUseCaseProvider) {
    // No null check is needed here, because a constructor never returns null. Failures can only
    // come from the providers or the constructor itself.
    return new ScannerPresenter(
        friendsUseCaseProvider.get(), guestlistUseCaseProvider.get(), eventsUseCaseProvider.get(), pictureUseCaseProvider.get());
  }

  public static ScannerPresenter_Factory create(Provider<FriendsUseCase> friendsUseCaseProvider,
      Provider<GuestlistUseCase> guestlistUseCaseProvider,
      Provider<EventsUseCase> eventsUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider) {
    return new ScannerPresenter_Factory(friendsUseCaseProvider, guestlistUseCaseProvider, eventsUseCaseProvider, pictureUseCaseProvider);
  }

  /**
   * Builds a presenter from use cases the caller already holds, skipping the providers entirely.
   */
  public static ScannerPresenter newScannerPresenter(FriendsUseCase fuc,
      GuestlistUseCase guc,
      EventsUseCase euc,
      PictureUseCase puc) {
    return new ScannerPresenter(fuc, guc, euc, puc);
  }
}
