/*
 * Constructs a GuestlistPresenter directly through its constructor from four use case providers,
 * without going through GuestlistModule. get() calls provideInstance, which resolves the providers
 * and invokes the constructor; newGuestlistPresenter does the same construction from use cases
 * already in hand. A new presenter object is made on every get(), since new is used and no
 * instance is stored.
 */
package com.fensarix.fensarix.guestslist.guestlist;

import com.fensarix.fensarix.domain.usecases.EventsUseCase;
import com.fensarix.fensarix.domain.usecases.GuestlistUseCase;
import com.fensarix.fensarix.domain.usecases.PictureUseCase;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuestlistPresenter_Factory implements Factory<GuestlistPresenter> {
  private final Provider<EventsUseCase> eventsUseCaseProvider;

  private final Provider<GuestlistUseCase> guestlistUseCaseProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<PictureUseCase> pictureUseCaseProvider;

  /**
   * Only keeps the providers; they are not resolved here.
   */
  public GuestlistPresenter_Factory(Provider<EventsUseCase> eventsUseCaseProvider,
      Provider<GuestlistUseCase> guestlistUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider, Provider<PictureUseCase> pictureUseCaseProvider) {
    this.eventsUseCaseProvider = eventsUseCaseProvider;
    this.guestlistUseCaseProvider = guestlistUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.pictureUseCaseProvider = pictureUseCaseProvider;
  }

  @Override
  public GuestlistPresenter get() {
    return provideInstance(eventsUseCaseProvider, guestlistUseCaseProvider, userUseCaseProvider, pictureUseCaseProvider);
  }

  public static GuestlistPresenter provideInstance(Provider<EventsUseCase> eventsUseCaseProvider,
      Provider<GuestlistUseCase> guestlistUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider, Provider<PictureUseCase> pictureUseCaseProvider) {
    // There is no null check as on the module route, because a constructor call cannot yield null;
    // each provider is resolved once, left to right, per call.
    return new GuestlistPresenter(eventsUseCaseProvider.get(), guestlistUseCaseProvider.get(), userUseCaseProvider.get(), pictureUseCaseProvider.get());
  }

  public static GuestlistPresenter_Factory create(Provider<EventsUseCase> eventsUseCaseProvider,
      Provider<GuestlistUseCase> guestlistUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider, Provider<PictureUseCase> pictureUseCaseProvider) {
    return new GuestlistPresenter_Factory(eventsUseCaseProvider, guestlistUseCaseProvider, userUseCaseProvider, pictureUseCaseProvider);
  }

  /**
   * Skips the providers entirely, so the caller decides which use case instances the presenter
   * receives.
   */
  public static GuestlistPresenter newGuestlistPresenter(EventsUseCase euc, GuestlistUseCase guc,
      UserUseCase uuc, PictureUseCase puc) {
    return new GuestlistPresenter(euc, guc, uuc, puc);
  }
}
