/*
 * Supplies a GuestlistFriendInvitePresenter by handing five use cases (events, user, picture,
 * friends, guestlist) to the module's providePresenter method. The instance path runs from get to
 * provideInstance, which pulls one value from each provider. It then goes to
 * proxyProvidePresenter, which calls the module and rejects a null result. The static create
 * method only wires the module and the providers into a new factory, so nothing is built until get
 * is called.
 */
package com.fensarix.fensarix.guestslist.guestlistfriendinvite;

import com.fensarix.fensarix.domain.usecases.EventsUseCase;
import com.fensarix.fensarix.domain.usecases.FriendsUseCase;
import com.fensarix.fensarix.domain.usecases.GuestlistUseCase;
import com.fensarix.fensarix.domain.usecases.PictureUseCase;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GuestlistFriendInviteModule_ProvidePresenterFactory
    implements Factory<GuestlistFriendInvitePresenter> {
  /**
   * The module whose providePresenter does the actual construction; every get call goes through
   * this same object.
   */
  private final GuestlistFriendInviteModule module;

  private final Provider<EventsUseCase> eventsUseCaseProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<PictureUseCase> pictureUseCaseProvider;

  private final Provider<FriendsUseCase> friendsUseCaseProvider;

  private final Provider<GuestlistUseCase> guestlistUseCaseProvider;

  public GuestlistFriendInviteModule_ProvidePresenterFactory(
      GuestlistFriendInviteModule module,
      Provider<EventsUseCase> eventsUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider,
      Provider<FriendsUseCase> friendsUseCaseProvider,
      Provider<GuestlistUseCase> guestlistUseCaseProvider) {
    this.module = module;
    this.eventsUseCaseProvider = eventsUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.pictureUseCaseProvider = pictureUseCaseProvider;
    this.friendsUseCaseProvider = friendsUseCaseProvider;
    this.guestlistUseCaseProvider = guestlistUseCaseProvider;
  }

  @Override
  public GuestlistFriendInvitePresenter get() {
    // Each call asks every provider again, so whether callers share one presenter depends on the
    // providers passed in and on the module, not on this class.
    return provideInstance(
        module,
        eventsUseCaseProvider,
        userUseCaseProvider,
        pictureUseCaseProvider,
        friendsUseCaseProvider,
        guestlistUseCaseProvider);
  }

  public static GuestlistFriendInvitePresenter provideInstance(
      GuestlistFriendInviteModule module,
      Provider<EventsUseCase> eventsUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider,
      Provider<FriendsUseCase> friendsUseCaseProvider,
      Provider<GuestlistUseCase> guestlistUseCaseProvider) {
    // Java evaluates arguments left to right, so the providers are asked in the order events,
    // user, picture, friends, guestlist, and an exception from one stops the later ones from being
    // asked.
    return proxyProvidePresenter(
        module,
        eventsUseCaseProvider.get(),
        userUseCaseProvider.get(),
        pictureUseCaseProvider.get(),
        friendsUseCaseProvider.get(),
        guestlistUseCaseProvider.get());
  }

  public static GuestlistFriendInviteModule_ProvidePresenterFactory create(
      GuestlistFriendInviteModule module,
      Provider<EventsUseCase> eventsUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider,
      Provider<FriendsUseCase> friendsUseCaseProvider,
      Provider<GuestlistUseCase> guestlistUseCaseProvider) {
    return new GuestlistFriendInviteModule_ProvidePresenterFactory(
        module,
        eventsUseCaseProvider,
        userUseCaseProvider,
        pictureUseCaseProvider,
        friendsUseCaseProvider,
        guestlistUseCaseProvider);
  }

  public static GuestlistFriendInvitePresenter proxyProvidePresenter(
      GuestlistFriendInviteModule instance,
      EventsUseCase euc,
      UserUseCase uuc,
      PictureUseCase puc,
      FriendsUseCase fuc,
      GuestlistUseCase guc) {
    // A null from the module is turned into a failure with this message instead of reaching
    // whoever asked for the presenter.
    return Preconditions.checkNotNull(
        instance.providePresenter(euc, uuc, puc, fuc, guc),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
