/*
 * Produces the FriendProfilePresenter through FriendProfileModule.providePresenter, feeding it the
 * friends and picture use cases from their providers. The component passes in its
 * DoubleCheck-wrapped use-case providers, so the presenter is built from the component's single
 * use-case instances.
 */
package com.fensarix.fensarix.friends.friendprofile;

import com.fensarix.fensarix.domain.usecases.FriendsUseCase;
import com.fensarix.fensarix.domain.usecases.PictureUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FriendProfileModule_ProvidePresenterFactory
    implements Factory<FriendProfilePresenter> {
  private final FriendProfileModule module;

  private final Provider<FriendsUseCase> friendsUseCaseProvider;

  private final Provider<PictureUseCase> pictureUseCaseProvider;

  public FriendProfileModule_ProvidePresenterFactory(
      FriendProfileModule module,
      Provider<FriendsUseCase> friendsUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider) {
    this.module = module;
    this.friendsUseCaseProvider = friendsUseCaseProvider;
    this.pictureUseCaseProvider = pictureUseCaseProvider;
  }

  @Override
  public FriendProfilePresenter get() {
    // Not memoized by itself; the component wraps this factory in DoubleCheck so that inject
    // always sees one presenter.
    return provideInstance(module, friendsUseCaseProvider, pictureUseCaseProvider);
  }

  public static FriendProfilePresenter provideInstance(
      FriendProfileModule module,
      Provider<FriendsUseCase> friendsUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider) {
    // The friends use case is resolved before the picture use case, and if either provider throws,
    // the module is never called.
    return proxyProvidePresenter(module, friendsUseCaseProvider.get(), pictureUseCaseProvider.get());
  }

  public static FriendProfileModule_ProvidePresenterFactory create(
      FriendProfileModule module,
      Provider<FriendsUseCase> friendsUseCaseProvider,
      Provider<PictureUseCase> pictureUseCaseProvider) {
    return new FriendProfileModule_ProvidePresenterFactory(
        module, friendsUseCaseProvider, pictureUseCaseProvider);
  }

  public static FriendProfilePresenter proxyProvidePresenter(
      FriendProfileModule instance,
      FriendsUseCase friendsUseCase,
      PictureUseCase pictureUseCase) {
    // Rejects a null presenter with NullPointerException, which would otherwise be written into a
    // view by the members injector.
    return Preconditions.checkNotNull(
        instance.providePresenter(friendsUseCase, pictureUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
