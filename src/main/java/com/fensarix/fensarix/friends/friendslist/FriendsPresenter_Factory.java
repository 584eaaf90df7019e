/*
 * Creates FriendsPresenter by calling its constructor directly with user, picture, friends and
 * deep link use cases, with no module involved. get() passes the four stored providers to
 * provideInstance, which resolves them and invokes the constructor; newFriendsPresenter does the
 * same for callers that already hold the use cases. Unlike the module-based factories, no null
 * check is applied to the result, since a constructor cannot return null.
 */
package com.fensarix.fensarix.friends.friendslist;

import com.fensarix.fensarix.domain.usecases.DeepLinkUseCase;
import com.fensarix.fensarix.domain.usecases.FriendsUseCase;
import com.fensarix.fensarix.domain.usecases.PictureUseCase;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new FriendsPresenter, because provideInstance calls new on every call.
 */
public final class FriendsPresenter_Factory implements Factory<FriendsPresenter> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<PictureUseCase> pictureUseCaseProvider;

  private final Provider<FriendsUseCase> friendsUseCaseProvider;

  private final Provider<DeepLinkUseCase> deepLinkUseCaseProvider;

  public FriendsPresenter_Factory(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider,
      Provider<FriendsUseCase> friendsUseCaseProvider,
      Provider<DeepLinkUseCase> deepLinkUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.pictureUseCaseProvider = pictureUseCaseProvider;
    this.friendsUseCaseProvider = friendsUseCaseProvider;
    this.deepLinkUseCaseProvider = deepLinkUseCaseProvider;
  }

  @Override
  public FriendsPresenter get() {
    return provideInstance(
        userUseCaseProvider,
        pictureUseCaseProvider,
        friendsUseCaseProvider,
        deepLinkUseCaseProvider);
  }

  /**
   * Providers are resolved left to right as Java evaluates arguments, so the user use case is
   * obtained first and the deep link one last.
   */
  public static FriendsPresenter provideInstance(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider,
      Provider<FriendsUseCase> friendsUseCaseProvider,
      Provider<DeepLinkUseCase> deepLinkUseCaseProvider) {
    return new FriendsPresenter(
        userUseCaseProvider.get(),
        pictureUseCaseProvider.get(),
        friendsUseCaseProvider.get(),
        deepLinkUseCaseProvider.get());
  }

  public static FriendsPresenter_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider,
      Provider<FriendsUseCase> friendsUseCaseProvider,
      Provider<DeepLinkUseCase> deepLinkUseCaseProvider) {
    return new FriendsPresenter_Factory(
        userUseCaseProvider,
        pictureUseCaseProvider,
        friendsUseCaseProvider,
        deepLinkUseCaseProvider);
  }

  /**
   * Bypasses providers entirely; the caller supplies already-built use cases and gets a fresh
   * presenter.
   */
  public static FriendsPresenter newFriendsPresenter(
      UserUseCase userUseCase,
      PictureUseCase pictureUseCase,
      FriendsUseCase friendsUseCase,
      DeepLinkUseCase deepLinkUseCase) {
    return new FriendsPresenter(userUseCase, pictureUseCase, friendsUseCase, deepLinkUseCase);
  }
}
