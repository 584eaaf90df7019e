/*
 * Builds a FriendProfilePresenter by calling its constructor directly with the friends and picture
 * use cases. This differs from the module-based presenter factory, which goes through
 * FriendProfileModule.providePresenter. get and provideInstance pull both use cases from
 * providers, while newFriendProfilePresenter takes ready-made instances.
 */
package com.fensarix.fensarix.friends.friendprofile;

import com.fensarix.fensarix.domain.usecases.FriendsUseCase;
import com.fensarix.fensarix.domain.usecases.PictureUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendProfilePresenter_Factory
    implements Factory<FriendProfilePresenter> {
  private final Provider<FriendsUseCase> friendsUseCaseProvider;

  private final Provider<PictureUseCase> pictureUseCaseProvider;

  public FriendProfilePresenter_Factory(
      Provider<FriendsUseCase> friendsUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider) {
    this.friendsUseCaseProvider = friendsUseCaseProvider;
    this.pictureUseCaseProvider = pictureUseCaseProvider;
  }

  @Override
  public FriendProfilePresenter get() {
    // Each call creates a new presenter and resolves both providers again, since nothing here is
    // cached.
    return provideInstance(friendsUseCaseProvider, pictureUseCaseProvider);
  }

  public static FriendProfilePresenter provideInstance(
      Provider<FriendsUseCase> friendsUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider) {
    return new FriendProfilePresenter(
        friendsUseCaseProvider.get(), pictureUseCaseProvider.get());
  }

  public static FriendProfilePresenter_Factory create(
      Provider<FriendsUseCase> friendsUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider) {
    return new FriendProfilePresenter_Factory(friendsUseCaseProvider, pictureUseCaseProvider);
  }

  public static FriendProfilePresenter newFriendProfilePresenter(
      FriendsUseCase fuc, PictureUseCase puc) {
    // Skips providers, so a caller that already holds both use cases can build a presenter without
    // wrapping them.
    return new FriendProfilePresenter(fuc, puc);
  }
}
