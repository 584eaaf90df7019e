/*
 * Supplies a PictureUseCase by fetching the storage repository from its provider and passing it to
 * the module's providePictureUseCase, rejecting a null result.
 */
package com.fensarix.fensarix.guestslist.guestlistfriendinvite;

import com.fensarix.fensarix.domain.repositories.StorageRepository;
import com.fensarix.fensarix.domain.usecases.PictureUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link PictureUseCase}.
 */
public final class GuestlistFriendInviteModule_ProvidePictureUseCaseFactory implements Factory<PictureUseCase> {
  private final GuestlistFriendInviteModule module;

  /**
   * The only dependency, making this the smallest factory of the component: one AppComponent
   * lookup per get.
   */
  private final Provider<StorageRepository> storageRepositoryProvider;

  public GuestlistFriendInviteModule_ProvidePictureUseCaseFactory(GuestlistFriendInviteModule module, Provider<StorageRepository> storageRepositoryProvider) {
    this.module = module;
    this.storageRepositoryProvider = storageRepositoryProvider;
  }

  /**
   * Returns a newly resolved use case on every call; sharing one instance depends on the
   * DoubleCheck wrapper the component adds.
   */
  @Override
  public PictureUseCase get() {
    return provideInstance(module, storageRepositoryProvider);
  }

  public static PictureUseCase provideInstance(GuestlistFriendInviteModule module, Provider<StorageRepository> storageRepositoryProvider) {
    return proxyProvidePictureUseCase(module, storageRepositoryProvider.get());
  }

  public static GuestlistFriendInviteModule_ProvidePictureUseCaseFactory create(GuestlistFriendInviteModule module, Provider<StorageRepository> storageRepositoryProvider) {
    return new GuestlistFriendInviteModule_ProvidePictureUseCaseFactory(module, storageRepositoryProvider);
  }

  /** Proxies {@link GuestlistFriendInviteModule#providePictureUseCase(StorageRepository)}. */
  public static PictureUseCase proxyProvidePictureUseCase(GuestlistFriendInviteModule instance, StorageRepository storageRepository) {
    // Same null rule as the other proxies in this package, applied after the storage repository
    // has already been fetched.
    return Preconditions.checkNotNull(instance.providePictureUseCase(storageRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
