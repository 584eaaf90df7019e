/*
 * Builds an EventDetailPresenter through EventDetailModule.providePresenter from five use cases:
 * events, guestlist, user, picture and friends. Each use case comes from its own Provider, and
 * none is fetched until get() runs, so the factory can be created before its dependencies are
 * available. get() passes the stored module and providers to provideInstance, which resolves them
 * and calls proxyProvidePresenter. That method invokes the module and rejects a null result. The
 * argument order follows the module method's parameter order and must be kept in step with it.
 */
package com.fensarix.fensarix.events.eventdetail;

import com.fensarix.fensarix.domain.usecases.EventsUseCase;
import com.fensarix.fensarix.domain.usecases.FriendsUseCase;
import com.fensarix.fensarix.domain.usecases.GuestlistUseCase;
import com.fensarix.fensarix.domain.usecases.PictureUseCase;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventDetailModule_ProvidePresenterFactory
    implements Factory<EventDetailPresenter> {
  /**
   * Supplies the providePresenter method that does the construction; this factory only resolves
   * the arguments and checks the result.
   */
  private final EventDetailModule module;

  private final Provider<EventsUseCase> eventsUseCaseProvider;

  private final Provider<GuestlistUseCase> guestlistUseCaseProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<PictureUseCase> pictureUseCaseProvider;

  private final Provider<FriendsUseCase> friendsUseCaseProvider;

  public EventDetailModule_ProvidePresenterFactory(
      EventDetailModule module,
      Provider<EventsUseCase> eventsUseCaseProvider,
      Provider<GuestlistUseCase> guestlistUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider,
      Provider<FriendsUseCase> friendsUseCaseProvider) {
    this.module = module;
    this.eventsUseCaseProvider = eventsUseCaseProvider;
    this.guestlistUseCaseProvider = guestlistUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.pictureUseCaseProvider = pictureUseCaseProvider;
    this.friendsUseCaseProvider = friendsUseCaseProvider;
  }

  @Override
  public EventDetailPresenter get() {
    return provideInstance(
        module,
        eventsUseCaseProvider,
        guestlistUseCaseProvider,
        userUseCaseProvider,
        pictureUseCaseProvider,
        friendsUseCaseProvider);
  }

  public static EventDetailPresenter provideInstance(
      EventDetailModule module,
      Provider<EventsUseCase> eventsUseCaseProvider,
      Provider<GuestlistUseCase> guestlistUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider,
      Provider<FriendsUseCase> friendsUseCaseProvider) {
    // Providers are resolved left to right in Java argument order, events first and friends last,
    // so an exception from one provider stops the later ones from being asked.
    return proxyProvidePresenter(
        module,
        eventsUseCaseProvider.get(),
        guestlistUseCaseProvider.get(),
        userUseCaseProvider.get(),
        pictureUseCaseProvider.get(),
        friendsUseCaseProvider.get());
  }

  /**
   * Static entry point that wraps the module and providers without calling any of them.
   */
  public static EventDetailModule_ProvidePresenterFactory create(
      EventDetailModule module,
      Provider<EventsUseCase> eventsUseCaseProvider,
      Provider<GuestlistUseCase> guestlistUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider,
      Provider<FriendsUseCase> friendsUseCaseProvider) {
    return new EventDetailModule_ProvidePresenterFactory(
        module,
        eventsUseCaseProvider,
        guestlistUseCaseProvider,
        userUseCaseProvider,
        pictureUseCaseProvider,
        friendsUseCaseProvider);
  }

  /**
   * Proxies {@link EventDetailModule#providePresenter(EventsUseCase, GuestlistUseCase, UserUseCase,
   * PictureUseCase, FriendsUseCase)}.
   */
  public static EventDetailPresenter proxyProvidePresenter(
      EventDetailModule instance,
      EventsUseCase euc,
      GuestlistUseCase guc,
      UserUseCase uuc,
      PictureUseCase puc,
      FriendsUseCase fuc) {
    // A null presenter from the module raises a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(
        instance.providePresenter(euc, guc, uuc, puc, fuc),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
