/*
 * Turns PortraitCameraModule.providePictureUseCase into a Factory. get reads a StorageRepository
 * from the stored provider, passes it to the module, and rejects a null result. Each get asks both
 * the repository provider and the module again, so nothing is cached at this level.
 */
package com.fensarix.fensarix.portraitcamera;

import com.fensarix.fensarix.domain.repositories.StorageRepository;
import com.fensarix.fensarix.domain.usecases.PictureUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PortraitCameraModule_ProvidePictureUseCaseFactory
    implements Factory<PictureUseCase> {
  private final PortraitCameraModule module;

  private final Provider<StorageRepository> storageRepositoryProvider;

  public PortraitCameraModule_ProvidePictureUseCaseFactory(
      PortraitCameraModule module, Provider<StorageRepository> storageRepositoryProvider) {
    this.module = module;
    this.storageRepositoryProvider = storageRepositoryProvider;
  }

  @Override
  public PictureUseCase get() {
    return provideInstance(module, storageRepositoryProvider);
  }

  public static PictureUseCase provideInstance(
      PortraitCameraModule module, Provider<StorageRepository> storageRepositoryProvider) {
    // The repository is fetched when get runs, not at construction. This lets the factory be
    // created before any repository exists.
    return proxyProvidePictureUseCase(module, storageRepositoryProvider.get());
  }

  public static PortraitCameraModule_ProvidePictureUseCaseFactory create(
      PortraitCameraModule module, Provider<StorageRepository> storageRepositoryProvider) {
    return new PortraitCameraModule_ProvidePictureUseCaseFactory(
        module, storageRepositoryProvider);
  }

  public static PictureUseCase proxyProvidePictureUseCase(
      PortraitCameraModule instance, StorageRepository storageRepository) {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // callers of get never receive null.
    return Preconditions.checkNotNull(
        instance.providePictureUseCase(storageRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
