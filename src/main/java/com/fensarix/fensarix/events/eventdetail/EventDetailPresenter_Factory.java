/*
 * Builds an EventDetailPresenter by calling its constructor directly with five use cases drawn
 * from Providers, without going through EventDetailModule. get() forwards the stored providers to
 * provideInstance, which asks each one for a value and passes the values to new
 * EventDetailPresenter. newEventDetailPresenter does the same from ready-made use cases, and
 * create wraps the providers without resolving any of them. Unlike the module-based factory for
 * the same type, no null check is applied to the result, since a constructor cannot return null.
 */
package com.fensarix.fensarix.events.eventdetail;

import com.fensarix.fensarix.domain.usecases.EventsUseCase;
import com.fensarix.fensarix.domain.usecases.FriendsUseCase;
import com.fensarix.fensarix.domain.usecases.GuestlistUseCase;
import com.fensarix.fensarix.domain.usecases.PictureUseCase;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDetailPresenter_Factory implements Factory<EventDetailPresenter> {
  /**
   * Each use case is held as a Provider, so it is resolved on each get() call rather than when
   * this factory is built.
   */
  private final Provider<EventsUseCase> eventsUseCaseProvider;

  private final Provider<GuestlistUseCase> guestlistUseCaseProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<PictureUseCase> pictureUseCaseProvider;

  private final Provider<FriendsUseCase> friendsUseCaseProvider;

  public EventDetailPresenter_Factory(
      Provider<EventsUseCase> eventsUseCaseProvider,
      Provider<GuestlistUseCase> guestlistUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider,
      Provider<FriendsUseCase> friendsUseCaseProvider) {
    this.eventsUseCaseProvider = eventsUseCaseProvider;
    this.guestlistUseCaseProvider = guestlistUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.pictureUseCaseProvider = pictureUseCaseProvider;
    this.friendsUseCaseProvider = friendsUseCaseProvider;
  }

  @Override
  public EventDetailPresenter get() {
    return provideInstance(
        eventsUseCaseProvider,
        guestlistUseCaseProvider,
        userUseCaseProvider,
        pictureUseCaseProvider,
        friendsUseCaseProvider);
  }

  public static EventDetailPresenter provideInstance(
      Provider<EventsUseCase> eventsUseCaseProvider,
      Provider<GuestlistUseCase> guestlistUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider,
      Provider<FriendsUseCase> friendsUseCaseProvider) {
    // Providers are queried left to right, events through friends, matching the constructor's
    // parameter order, and a new presenter is created on every call.
    return new EventDetailPresenter(
        eventsUseCaseProvider.get(),
        guestlistUseCaseProvider.get(),
        userUseCaseProvider.get(),
        pictureUseCaseProvider.get(),
        friendsUseCaseProvider.get());
  }

  public static EventDetailPresenter_Factory create(
      Provider<EventsUseCase> eventsUseCaseProvider,
      Provider<GuestlistUseCase> guestlistUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider,
      Provider<FriendsUseCase> friendsUseCaseProvider) {
    return new EventDetailPresenter_Factory(
        eventsUseCaseProvider,
        guestlistUseCaseProvider,
        userUseCaseProvider,
        pictureUseCaseProvider,
        friendsUseCaseProvider);
  }

  /**
   * Proxies {@link EventDetailPresenter#EventDetailPresenter(EventsUseCase, GuestlistUseCase,
   * UserUseCase, PictureUseCase, FriendsUseCase)}.
   */
  public static EventDetailPresenter newEventDetailPresenter(
      EventsUseCase euc,
      GuestlistUseCase guc,
      UserUseCase uuc,
      PictureUseCase puc,
      FriendsUseCase fuc) {
    // Passes the arguments through unchanged, and nothing here checks them, so a null use case
    // reaches the constructor as is.
    return new EventDetailPresenter(euc, guc, uuc, puc, fuc);
  }
}
