/*
 * Supplies a PictureUseCase by resolving the StorageRepository provider and passing the repository
 * to GuestlistModule's providePictureUseCase, with a null result rejected. Each get() repeats the
 * provider lookup and the module call, since nothing is cached.
 */
package com.fensarix.fensarix.guestslist.guestlist;

import com.fensarix.fensarix.domain.repositories.StorageRepository;
import com.fensarix.fensarix.domain.usecases.PictureUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GuestlistModule_ProvidePictureUseCaseFactory implements Factory<PictureUseCase> {
  private final GuestlistModule module;

  private final Provider<StorageRepository> storageRepositoryProvider;

  public GuestlistModule_ProvidePictureUseCaseFactory(GuestlistModule module,
      Provider<StorageRepository> storageRepositoryProvider) {
    this.module = module;
    this.storageRepositoryProvider = storageRepositoryProvider;
  }

  @Override
  public PictureUseCase get() {
    return provideInstance(module, storageRepositoryProvider);
  }

  /**
   * The storage repository is fetched from its provider at this point, not when the factory is
   * built.
   */
  public static PictureUseCase provideInstance(GuestlistModule module,
      Provider<StorageRepository> storageRepositoryProvider) {
    return proxyProvidePictureUseCase(module, storageRepositoryProvider.get());
  }

  public static GuestlistModule_ProvidePictureUseCaseFactory create(GuestlistModule module,
      Provider<StorageRepository> storageRepositoryProvider) {
    return new GuestlistModule_ProvidePictureUseCaseFactory(module, storageRepositoryProvider);
  }

  public static PictureUseCase proxyProvidePictureUseCase(GuestlistModule instance,
      StorageRepository storageRepository) {
    // A null from providePictureUseCase becomes a NullPointerException with this message instead
    // of being returned.
    return Preconditions.checkNotNull(instance.providePictureUseCase(storageRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
