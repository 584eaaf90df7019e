/*
 * Builds an EventsListPresenter from four use cases, each drawn from its own Provider. The
 * instance method get passes the providers held in its fields to the static provideInstance.
 * create wraps a set of providers in a new factory. newEventsListPresenter skips providers
 * entirely for callers that already hold the four use cases.
 */
package com.fensarix.fensarix.events.eventslist;

import com.fensarix.fensarix.domain.usecases.EventsUseCase;
import com.fensarix.fensarix.domain.usecases.GuestlistUseCase;
import com.fensarix.fensarix.domain.usecases.PictureUseCase;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventsListPresenter_Factory implements Factory<EventsListPresenter> {
  private final Provider<EventsUseCase> eventsUseCaseProvider;

  private final Provider<GuestlistUseCase> guestlistUseCaseProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<PictureUseCase> pictureUseCaseProvider;

  public EventsListPresenter_Factory(
      Provider<EventsUseCase> eventsUseCaseProvider,
      Provider<GuestlistUseCase> guestlistUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider) {
    this.eventsUseCaseProvider = eventsUseCaseProvider;
    this.guestlistUseCaseProvider = guestlistUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.pictureUseCaseProvider = pictureUseCaseProvider;
  }

  /**
   * Nothing is cached here, so every call creates a new presenter and asks each provider again. A
   * single shared instance has to come from wrapping this factory, as the friend-profile component
   * does with DoubleCheck.
   */
  @Override
  public EventsListPresenter get() {
    return provideInstance(
        eventsUseCaseProvider,
        guestlistUseCaseProvider,
        userUseCaseProvider,
        pictureUseCaseProvider);
  }

  public static EventsListPresenter provideInstance(
      Provider<EventsUseCase> eventsUseCaseProvider,
      Provider<GuestlistUseCase> guestlistUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider) {
    // Each provider's get runs once per presenter, in events, guestlist, user, picture order. If a
    // provider throws, construction stops before any presenter exists.
    return new EventsListPresenter(
        eventsUseCaseProvider.get(),
        guestlistUseCaseProvider.get(),
        userUseCaseProvider.get(),
        pictureUseCaseProvider.get());
  }

  public static EventsListPresenter_Factory create(
      Provider<EventsUseCase> eventsUseCaseProvider,
      Provider<GuestlistUseCase> guestlistUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider) {
    return new EventsListPresenter_Factory(
        eventsUseCaseProvider,
        guestlistUseCaseProvider,
        userUseCaseProvider,
        pictureUseCaseProvider);
  }

  public static EventsListPresenter newEventsListPresenter(
      EventsUseCase euc, GuestlistUseCase guc, UserUseCase uuc, PictureUseCase puc) {
    return new EventsListPresenter(euc, guc, uuc, puc);
  }
}
