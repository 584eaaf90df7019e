/*
 * Builds EventPresenter instances for Dagger from four providers: the events, guest list, user and
 * picture use cases. create only stores the providers. get hands them to provideInstance, which
 * calls each provider once and passes the results to the EventPresenter constructor.
 * newEventPresenter does the same from instances the caller already holds. The factory keeps no
 * presenter, so each get yields a new one unless the caller wraps the factory in a caching
 * provider.
 */
package com.fensarix.fensarix.events;

import com.fensarix.fensarix.domain.usecases.EventsUseCase;
import com.fensarix.fensarix.domain.usecases.GuestlistUseCase;
import com.fensarix.fensarix.domain.usecases.PictureUseCase;
import com.fensarix.fensarix.domain.usecases.UserUseCase;
import com.fensarix.fensarix.location.LocationView;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The type parameter V is only passed through to EventPresenter; the factory never uses a V
 * itself.
 */
public final class EventPresenter_Factory<V extends LocationView> implements Factory<EventPresenter<V>> {
  private final Provider<EventsUseCase> eventsUseCaseProvider;

  private final Provider<GuestlistUseCase> guestlistUseCaseProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<PictureUseCase> pictureUseCaseProvider;

  public EventPresenter_Factory(Provider<EventsUseCase> eventsUseCaseProvider,
      Provider<GuestlistUseCase> guestlistUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider, Provider<PictureUseCase> pictureUseCaseProvider) {
    this.eventsUseCaseProvider = eventsUseCaseProvider;
    this.guestlistUseCaseProvider = guestlistUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.pictureUseCaseProvider = pictureUseCaseProvider;
  }

  /**
   * Delegates to provideInstance, so repeated calls build separate presenters and ask for each use
   * case again.
   */
  @Override
  public EventPresenter<V> get() {
    return provideInstance(
        eventsUseCaseProvider, guestlistUseCaseProvider, userUseCaseProvider, pictureUseCaseProvider);
  }

  public static <V extends LocationView> EventPresenter<V> provideInstance(
      Provider<EventsUseCase> eventsUseCaseProvider,
      Provider<GuestlistUseCase> guestlistUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider) {
    return new EventPresenter<V>(
        eventsUseCaseProvider.get(),
        guestlistUseCaseProvider.get(),
        userUseCaseProvider.get(),
        pictureUseCaseProvider.get());
  }

  /**
   * Only stores the providers; none of them is called until get.
   */
  public static <V extends LocationView> EventPresenter_Factory<V> create(
      Provider<EventsUseCase> eventsUseCaseProvider,
      Provider<GuestlistUseCase> guestlistUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider) {
    return new EventPresenter_Factory<V>(
        eventsUseCaseProvider,
        guestlistUseCaseProvider,
        userUseCaseProvider,
        pictureUseCaseProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold the four use cases.
   */
  public static <V extends LocationView> EventPresenter<V> newEventPresenter(
      EventsUseCase eventsUseCase,
      GuestlistUseCase guestlistUseCase,
      UserUseCase userUseCase,
      PictureUseCase pictureUseCase) {
    return new EventPresenter<V>(
        eventsUseCase, guestlistUseCase, userUseCase, pictureUseCase);
  }
}
