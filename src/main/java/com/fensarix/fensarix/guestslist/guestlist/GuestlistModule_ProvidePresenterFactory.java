/*
 * Produces a GuestlistPresenter through GuestlistModule's providePresenter, feeding it four use
 * cases taken from their providers. The path runs from get() to provideInstance, which resolves
 * the providers, and then to proxyProvidePresenter, which makes the module call and the null
 * check. This factory keeps no presenter between calls, so each get() reaches the module again.
 */
package com.fensarix.fensarix.guestslist.guestlist;

import com.fensarix.fensarix.domain.usecases.EventsUseCase;
import com.fensarix.fensarix.domain.usecases.GuestlistUseCase;
import com.fensarix.fensarix.domain.usecases.PictureUseCase;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GuestlistModule_ProvidePresenterFactory implements Factory<GuestlistPresenter> {
  private final GuestlistModule module;

  private final Provider<EventsUseCase> eventsUseCaseProvider;

  private final Provider<GuestlistUseCase> guestlistUseCaseProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<PictureUseCase> pictureUseCaseProvider;

  /**
   * Holds the module and providers unchanged; the use cases behind them are not requested until
   * get().
   */
  public GuestlistModule_ProvidePresenterFactory(GuestlistModule module,
      Provider<EventsUseCase> eventsUseCaseProvider,
      Provider<GuestlistUseCase> guestlistUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider, Provider<PictureUseCase> pictureUseCaseProvider) {
    this.module = module;
    this.eventsUseCaseProvider = eventsUseCaseProvider;
    this.guestlistUseCaseProvider = guestlistUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.pictureUseCaseProvider = pictureUseCaseProvider;
  }

  @Override
  public GuestlistPresenter get() {
    return provideInstance(module, eventsUseCaseProvider, guestlistUseCaseProvider, userUseCaseProvider, pictureUseCaseProvider);
  }

  public static GuestlistPresenter provideInstance(GuestlistModule module,
      Provider<EventsUseCase> eventsUseCaseProvider,
      Provider<GuestlistUseCase> guestlistUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider, Provider<PictureUseCase> pictureUseCaseProvider) {
    // Providers are resolved left to right, for the events, guestlist, user and picture use cases,
    // each exactly once per call.
    return proxyProvidePresenter(module, eventsUseCaseProvider.get(), guestlistUseCaseProvider.get(), userUseCaseProvider.get(), pictureUseCaseProvider.get());
  }

  /**
   * Returns a fresh factory holding the given module and providers; nothing is validated here.
   */
  public static GuestlistModule_ProvidePresenterFactory create(GuestlistModule module,
      Provider<EventsUseCase> eventsUseCaseProvider,
      Provider<GuestlistUseCase> guestlistUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider, Provider<PictureUseCase> pictureUseCaseProvider) {
    return new GuestlistModule_ProvidePresenterFactory(module, eventsUseCaseProvider, guestlistUseCaseProvider, userUseCaseProvider, pictureUseCaseProvider);
  }

  /**
   * Callable with ready-made use cases, bypassing the providers; it still throws
   * NullPointerException with this message when providePresenter returns null.
   */
  public static GuestlistPresenter proxyProvidePresenter(GuestlistModule instance,
      EventsUseCase euc, GuestlistUseCase guc, UserUseCase uuc, PictureUseCase puc) {
    return Preconditions.checkNotNull(instance.providePresenter(euc, guc, uuc, puc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
