/*
 * Builds a FriendsPresenter through FriendsModule.providePresenter from four use cases: user,
 * picture, friends and deep link. Each instance keeps the module and one provider per use case;
 * get() forwards them to provideInstance, which resolves each provider and passes the values to
 * proxyProvidePresenter. That last step calls the module and rejects a null presenter with a
 * NullPointerException.
 */
package com.fensarix.fensarix.friends.friendslist;

import com.fensarix.fensarix.domain.usecases.DeepLinkUseCase;
import com.fensarix.fensarix.domain.usecases.FriendsUseCase;
import com.fensarix.fensarix.domain.usecases.PictureUseCase;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Nothing in this class caches, so each get() resolves all four providers and asks the module
 * again.
 */
public final class FriendsModule_ProvidePresenterFactory implements Factory<FriendsPresenter> {
  private final FriendsModule module;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<PictureUseCase> pictureUseCaseProvider;

  private final Provider<FriendsUseCase> friendsUseCaseProvider;

  private final Provider<DeepLinkUseCase> deepLinkUseCaseProvider;

  public FriendsModule_ProvidePresenterFactory(
      FriendsModule module,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider,
      Provider<FriendsUseCase> friendsUseCaseProvider,
      Provider<DeepLinkUseCase> deepLinkUseCaseProvider) {
    this.module = module;
    this.userUseCaseProvider = userUseCaseProvider;
    this.pictureUseCaseProvider = pictureUseCaseProvider;
    this.friendsUseCaseProvider = friendsUseCaseProvider;
    this.deepLinkUseCaseProvider = deepLinkUseCaseProvider;
  }

  @Override
  public FriendsPresenter get() {
    return provideInstance(
        module,
        userUseCaseProvider,
        pictureUseCaseProvider,
        friendsUseCaseProvider,
        deepLinkUseCaseProvider);
  }

  /**
   * Java evaluates arguments left to right, so the providers are resolved in the order user,
   * picture, friends, deep link, and any side effects of resolving them happen in that order.
   */
  public static FriendsPresenter provideInstance(
      FriendsModule module,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider,
      Provider<FriendsUseCase> friendsUseCaseProvider,
      Provider<DeepLinkUseCase> deepLinkUseCaseProvider) {
    return proxyProvidePresenter(
        module,
        userUseCaseProvider.get(),
        pictureUseCaseProvider.get(),
        friendsUseCaseProvider.get(),
        deepLinkUseCaseProvider.get());
  }

  /**
   * Equivalent to the constructor; neither checks the module or the providers for null, so a null
   * only surfaces later, when get() runs.
   */
  public static FriendsModule_ProvidePresenterFactory create(
      FriendsModule module,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider,
      Provider<FriendsUseCase> friendsUseCaseProvider,
      Provider<DeepLinkUseCase> deepLinkUseCaseProvider) {
    return new FriendsModule_ProvidePresenterFactory(
        module,
        userUseCaseProvider,
        pictureUseCaseProvider,
        friendsUseCaseProvider,
        deepLinkUseCaseProvider);
  }

  /**
   * Parameter order here matches the order providePresenter receives its arguments and must stay
   * in step with it if the module method changes.
   */
  public static FriendsPresenter proxyProvidePresenter(
      FriendsModule instance,
      UserUseCase userUseCase,
      PictureUseCase pictureUseCase,
      FriendsUseCase friendsUseCase,
      DeepLinkUseCase deepLinkUseCase) {
    return Preconditions.checkNotNull(
        instance.providePresenter(userUseCase, pictureUseCase, friendsUseCase, deepLinkUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
