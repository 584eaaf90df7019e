/*
 * Creates the EventsListPresenter from the EventsListModule and four use cases. get() passes the
 * stored providers to provideInstance, which resolves them in the order events, guest list, user,
 * picture and hands the results to proxyProvidePresenter. That method calls the module's
 * providePresenter and rejects a null result. The factory caches nothing, so each get() calls the
 * module again and asks each use-case provider again.
 */
package com.fensarix.fensarix.events.eventslist;

import com.fensarix.fensarix.domain.usecases.EventsUseCase;
import com.fensarix.fensarix.domain.usecases.GuestlistUseCase;
import com.fensarix.fensarix.domain.usecases.PictureUseCase;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventsListModule_ProvidePresenterFactory
    implements Factory<EventsListPresenter> {
  private final EventsListModule module;

  private final Provider<EventsUseCase> eventsUseCaseProvider;

  private final Provider<GuestlistUseCase> guestlistUseCaseProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<PictureUseCase> pictureUseCaseProvider;

  public EventsListModule_ProvidePresenterFactory(
      EventsListModule module,
      Provider<EventsUseCase> eventsUseCaseProvider,
      Provider<GuestlistUseCase> guestlistUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider) {
    this.module = module;
    this.eventsUseCaseProvider = eventsUseCaseProvider;
    this.guestlistUseCaseProvider = guestlistUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.pictureUseCaseProvider = pictureUseCaseProvider;
  }

  @Override
  public EventsListPresenter get() {
    return provideInstance(module, eventsUseCaseProvider, guestlistUseCaseProvider, userUseCaseProvider, pictureUseCaseProvider);
  }

  public static EventsListPresenter provideInstance(
      EventsListModule module,
      Provider<EventsUseCase> eventsUseCaseProvider,
      Provider<GuestlistUseCase> guestlistUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider) {
    // In the events list component the four providers are DoubleCheck wrappers, so this step
    // builds each use case on its first request and returns the same one afterwards; if one of
    // them throws, the providers after it are not asked.
    return proxyProvidePresenter(module,
            eventsUseCaseProvider.get(),
            guestlistUseCaseProvider.get(),
            userUseCaseProvider.get(),
            pictureUseCaseProvider.get());
  }

  /**
   * Static constructor; the use-case providers must already exist when passed in, since they are
   * stored once and never replaced.
   */
  public static EventsListModule_ProvidePresenterFactory create(
      EventsListModule module,
      Provider<EventsUseCase> eventsUseCaseProvider,
      Provider<GuestlistUseCase> guestlistUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider) {
    return new EventsListModule_ProvidePresenterFactory(module,
            eventsUseCaseProvider,
            guestlistUseCaseProvider,
            userUseCaseProvider,
            pictureUseCaseProvider);
  }

  public static EventsListPresenter proxyProvidePresenter(
      EventsListModule instance,
      EventsUseCase eventsUseCase,
      GuestlistUseCase guestlistUseCase,
      UserUseCase userUseCase,
      PictureUseCase pictureUseCase) {
    // A null from the module becomes a NullPointerException with a fixed message.
    return Preconditions.checkNotNull(
        instance.providePresenter(eventsUseCase,
                guestlistUseCase,
                userUseCase,
                pictureUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
