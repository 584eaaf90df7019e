/*
 * Builds a GuestlistFriendInvitePresenter by calling its constructor directly with five use cases,
 * without going through GuestlistFriendInviteModule. On every call, get reads one value from each
 * of the five providers and passes them to the constructor in the order events, user, picture,
 * friends, guestlist. create only stores the providers. newGuestlistFriendInvitePresenter skips
 * providers entirely, for callers that already hold the use cases.
 */
package com.fensarix.fensarix.guestslist.guestlistfriendinvite;

import com.fensarix.fensarix.domain.usecases.EventsUseCase;
import com.fensarix.fensarix.domain.usecases.FriendsUseCase;
import com.fensarix.fensarix.domain.usecases.GuestlistUseCase;
import com.fensarix.fensarix.domain.usecases.PictureUseCase;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuestlistFriendInvitePresenter_Factory
    implements Factory<GuestlistFriendInvitePresenter> {
  /**
   * Providers are stored as given and only read inside provideInstance, so any sharing of use
   * cases comes from the providers themselves; this class adds no caching.
   */
  private final Provider<EventsUseCase> eventsUseCaseProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<PictureUseCase> pictureUseCaseProvider;

  private final Provider<FriendsUseCase> friendsUseCaseProvider;

  private final Provider<GuestlistUseCase> guestlistUseCaseProvider;

  public GuestlistFriendInvitePresenter_Factory(
      Provider<EventsUseCase> eventsUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider,
      Provider<FriendsUseCase> friendsUseCaseProvider,
      Provider<GuestlistUseCase> guestlistUseCaseProvider) {
    this.eventsUseCaseProvider = eventsUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.pictureUseCaseProvider = pictureUseCaseProvider;
    this.friendsUseCaseProvider = friendsUseCaseProvider;
    this.guestlistUseCaseProvider = guestlistUseCaseProvider;
  }

  @Override
  public GuestlistFriendInvitePresenter get() {
    return provideInstance(
        eventsUseCaseProvider,
        userUseCaseProvider,
        pictureUseCaseProvider,
        friendsUseCaseProvider,
        guestlistUseCaseProvider);
  }

  public static GuestlistFriendInvitePresenter provideInstance(
      Provider<EventsUseCase> eventsUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider,
      Provider<FriendsUseCase> friendsUseCaseProvider,
      Provider<GuestlistUseCase> guestlistUseCaseProvider) {
    // Unlike the module route there is no null check, since a constructor cannot return null;
    // every call yields a new presenter.
    return new GuestlistFriendInvitePresenter(
        eventsUseCaseProvider.get(),
        userUseCaseProvider.get(),
        pictureUseCaseProvider.get(),
        friendsUseCaseProvider.get(),
        guestlistUseCaseProvider.get());
  }

  public static GuestlistFriendInvitePresenter_Factory create(
      Provider<EventsUseCase> eventsUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider,
      Provider<FriendsUseCase> friendsUseCaseProvider,
      Provider<GuestlistUseCase> guestlistUseCaseProvider) {
    return new GuestlistFriendInvitePresenter_Factory(
        eventsUseCaseProvider,
        userUseCaseProvider,
        pictureUseCaseProvider,
        friendsUseCaseProvider,
        guestlistUseCaseProvider);
  }

  public static GuestlistFriendInvitePresenter newGuestlistFriendInvitePresenter(
      EventsUseCase euc,
      UserUseCase uuc,
      PictureUseCase puc,
      FriendsUseCase fuc,
      GuestlistUseCase guc) {
    // Argument order must match the presenter constructor (euc, uuc, puc, fuc, guc); because all
    // five types differ, swapping two would not compile.
    return new GuestlistFriendInvitePresenter(euc, uuc, puc, fuc, guc);
  }
}
