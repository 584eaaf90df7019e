/*
 * Produces a PictureUseCase by passing the storage repository from its provider to
 * FriendProfileModule.providePictureUseCase. It follows the same get, provideInstance and proxy
 * chain as the friends use-case factory.
 */
package com.fensarix.fensarix.friends.friendprofile;

import com.fensarix.fensarix.domain.repositories.StorageRepository;
import com.fensarix.fensarix.domain.usecases.PictureUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FriendProfileModule_ProvidePictureUseCaseFactory
    implements Factory<PictureUseCase> {
  private final FriendProfileModule module;

  private final Provider<StorageRepository> storageRepositoryProvider;

  public FriendProfileModule_ProvidePictureUseCaseFactory(
      FriendProfileModule module, Provider<StorageRepository> storageRepositoryProvider) {
    this.module = module;
    this.storageRepositoryProvider = storageRepositoryProvider;
  }

  @Override
  public PictureUseCase get() {
    // Each call resolves the storage repository again and builds a fresh use case, and the
    // component's DoubleCheck wrapper keeps it to one instance.
    return provideInstance(module, storageRepositoryProvider);
  }

  public static PictureUseCase provideInstance(
      FriendProfileModule module, Provider<StorageRepository> storageRepositoryProvider) {
    return proxyProvidePictureUseCase(module, storageRepositoryProvider.get());
  }

  public static FriendProfileModule_ProvidePictureUseCaseFactory create(
      FriendProfileModule module, Provider<StorageRepository> storageRepositoryProvider) {
    return new FriendProfileModule_ProvidePictureUseCaseFactory(module, storageRepositoryProvider);
  }

  public static PictureUseCase proxyProvidePictureUseCase(
      FriendProfileModule instance, StorageRepository storageRepository) {
    // A null from the module becomes a NullPointerException carrying this message rather than a
    // null use case reaching the presenter.
    return Preconditions.checkNotNull(
        instance.providePictureUseCase(storageRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
