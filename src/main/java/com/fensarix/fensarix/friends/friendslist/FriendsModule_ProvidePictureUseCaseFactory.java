/*
 * Supplies a PictureUseCase by handing a StorageRepository to FriendsModule.providePictureUseCase.
 * The path runs from get() to provideInstance, which fetches the repository from its provider,
 * then to proxyProvidePictureUseCase, which calls the module and throws if it returns null.
 */
package com.fensarix.fensarix.friends.friendslist;

import com.fensarix.fensarix.domain.repositories.StorageRepository;
import com.fensarix.fensarix.domain.usecases.PictureUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FriendsModule_ProvidePictureUseCaseFactory implements Factory<PictureUseCase> {
  private final FriendsModule module;

  private final Provider<StorageRepository> storageRepositoryProvider;

  public FriendsModule_ProvidePictureUseCaseFactory(
      FriendsModule module, Provider<StorageRepository> storageRepositoryProvider) {
    this.module = module;
    this.storageRepositoryProvider = storageRepositoryProvider;
  }

  @Override
  public PictureUseCase get() {
    return provideInstance(module, storageRepositoryProvider);
  }

  /**
   * No caching here: every call reads storageRepositoryProvider again and asks the module again.
   */
  public static PictureUseCase provideInstance(
      FriendsModule module, Provider<StorageRepository> storageRepositoryProvider) {
    return proxyProvidePictureUseCase(module, storageRepositoryProvider.get());
  }

  public static FriendsModule_ProvidePictureUseCaseFactory create(
      FriendsModule module, Provider<StorageRepository> storageRepositoryProvider) {
    return new FriendsModule_ProvidePictureUseCaseFactory(module, storageRepositoryProvider);
  }

  /**
   * Static entry that skips providers, for callers already holding a StorageRepository; a null
   * from the module ends in NullPointerException.
   */
  public static PictureUseCase proxyProvidePictureUseCase(
      FriendsModule instance, StorageRepository storageRepository) {
    return Preconditions.checkNotNull(
        instance.providePictureUseCase(storageRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
