/*
 * Builds a ScannerPresenter through ScannerModule.providePresenter from four use cases: friends,
 * guestlist, events and picture. These are the types the other scanner module factories produce.
 * get() passes the stored providers to provideInstance, which resolves one use case from each and
 * calls proxyProvidePresenter. That method invokes the module and rejects a null presenter.
 */
package com.fensarix.fensarix.scanner;

import com.fensarix.fensarix.domain.usecases.EventsUseCase;
import com.fensarix.fensarix.domain.usecases.FriendsUseCase;
import com.fensarix.fensarix.domain.usecases.GuestlistUseCase;
import com.fensarix.fensarix.domain.usecases.PictureUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScannerModule_ProvidePresenterFactory implements Factory<ScannerPresenter> {
  /**
   * Module that assembles the presenter. It is not null-checked until get() calls into it.
   */
  private final ScannerModule module;

  private final Provider<FriendsUseCase> friendsUseCaseProvider;

  private final Provider<GuestlistUseCase> guestlistUseCaseProvider;

  private final Provider<EventsUseCase> eventsUseCaseProvider;

  private final Provider<PictureUseCase> pictureUseCaseProvider;

  /**
   * Keeps the providers unresolved; no use case is created until get() runs.
   */
  public ScannerModule_ProvidePresenterFactory(ScannerModule module,
      Provider<FriendsUseCase> friendsUseCaseProvider,
      Provider<GuestlistUseCase> guestlistUseCaseProvider,
      Provider<EventsUseCase> eventsUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider) {
    this.module = module;
    this.friendsUseCaseProvider = friendsUseCaseProvider;
    this.guestlistUseCaseProvider = guestlistUseCaseProvider;
    this.eventsUseCaseProvider = eventsUseCaseProvider;
    this.pictureUseCaseProvider = pictureUseCaseProvider;
  }

  /**
   * Each call resolves all four use cases again and asks the module for a presenter; nothing is
   * held between calls.
   */
  @Override
  public ScannerPresenter get() {
    return provideInstance(
        module, friendsUseCaseProvider, guestlistUseCaseProvider, eventsUseCaseProvider, pictureUseCaseProvider);
  }

  public static ScannerPresenter provideInstance(ScannerModule module,
      Provider<FriendsUseCase> friendsUseCaseProvider,
      Provider<GuestlistUseCase> guestlistUseCaseProvider,
      Provider<EventsUseCase> eventsUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider) {
    // Providers are queried left to right: friends, guestlist, events, picture. A failure in one
    // prevents the later ones from running.
    return proxyProvidePresenter(
        module,
        friendsUseCaseProvider.get(),
        guestlistUseCaseProvider.get(),
        eventsUseCaseProvider.get(),
        pictureUseCaseProvider.get());
  }

  public static ScannerModule_ProvidePresenterFactory create(ScannerModule module,
      Provider<FriendsUseCase> friendsUseCaseProvider,
      Provider<GuestlistUseCase> guestlistUseCaseProvider,
      Provider<EventsUseCase> eventsUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider) {
    return new ScannerModule_ProvidePresenterFactory(
        module, friendsUseCaseProvider, guestlistUseCaseProvider, eventsUseCaseProvider, pictureUseCaseProvider);
  }

  /**
   * The short parameter names follow the same order as the use-case providers, and are passed
   * unchanged to providePresenter.
   */
  public static ScannerPresenter proxyProvidePresenter(ScannerModule instance,
      FriendsUseCase fuc,
      GuestlistUseCase guc,
      EventsUseCase euc,
      PictureUseCase puc) {
    // A null presenter from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePresenter(fuc, guc, euc, puc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
