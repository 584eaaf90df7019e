/*
 * Turns a StorageRepository into a PictureUseCase by way of ProfileModule.providePictureUseCase.
 * The instance get path and the static provideInstance path both end in
 * proxyProvidePictureUseCase, and nothing is remembered between calls.
 */
package com.fensarix.fensarix.profile;

import com.fensarix.fensarix.domain.repositories.StorageRepository;
import com.fensarix.fensarix.domain.usecases.PictureUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvidePictureUseCaseFactory implements Factory<PictureUseCase> {
  private final ProfileModule module;

  private final Provider<StorageRepository> storageRepositoryProvider;

  public ProfileModule_ProvidePictureUseCaseFactory(
      ProfileModule module, Provider<StorageRepository> storageRepositoryProvider) {
    this.module = module;
    this.storageRepositoryProvider = storageRepositoryProvider;
  }

  @Override
  public PictureUseCase get() {
    return provideInstance(module, storageRepositoryProvider);
  }

  public static PictureUseCase provideInstance(
      ProfileModule module, Provider<StorageRepository> storageRepositoryProvider) {
    // The picture use case is fed the storage repository, and that provider is resolved again on
    // every call.
    return proxyProvidePictureUseCase(module, storageRepositoryProvider.get());
  }

  public static ProfileModule_ProvidePictureUseCaseFactory create(
      ProfileModule module, Provider<StorageRepository> storageRepositoryProvider) {
    return new ProfileModule_ProvidePictureUseCaseFactory(module, storageRepositoryProvider);
  }

  /**
   * Rejects a null return from the module with NullPointerException.
   */
  public static PictureUseCase proxyProvidePictureUseCase(
      ProfileModule instance, StorageRepository storageRepository) {
    return Preconditions.checkNotNull(
        instance.providePictureUseCase(storageRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
