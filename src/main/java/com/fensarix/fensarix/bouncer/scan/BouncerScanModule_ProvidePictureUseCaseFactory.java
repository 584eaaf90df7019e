/*
 * Turns a StorageRepository into a PictureUseCase through the module's providePictureUseCase. get
 * passes the stored module and provider to provideInstance, which resolves the repository and
 * calls proxyProvidePictureUseCase. That step throws a NullPointerException if the module returns
 * null.
 */
package com.fensarix.fensarix.bouncer.scan;

import com.fensarix.fensarix.domain.repositories.StorageRepository;
import com.fensarix.fensarix.domain.usecases.PictureUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BouncerScanModule_ProvidePictureUseCaseFactory
    implements Factory<PictureUseCase> {
  private final BouncerScanModule module;

  private final Provider<StorageRepository> storageRepositoryProvider;

  public BouncerScanModule_ProvidePictureUseCaseFactory(
      BouncerScanModule module, Provider<StorageRepository> storageRepositoryProvider) {
    this.module = module;
    this.storageRepositoryProvider = storageRepositoryProvider;
  }

  @Override
  public PictureUseCase get() {
    return provideInstance(module, storageRepositoryProvider);
  }

  public static PictureUseCase provideInstance(
      BouncerScanModule module, Provider<StorageRepository> storageRepositoryProvider) {
    return proxyProvidePictureUseCase(module, storageRepositoryProvider.get());
  }

  public static BouncerScanModule_ProvidePictureUseCaseFactory create(
      BouncerScanModule module, Provider<StorageRepository> storageRepositoryProvider) {
    return new BouncerScanModule_ProvidePictureUseCaseFactory(module, storageRepositoryProvider);
  }

  /**
   * Takes an already resolved repository, so a caller that holds one can skip the provider. No
   * result is cached, so each call asks the module again.
   */
  public static PictureUseCase proxyProvidePictureUseCase(
      BouncerScanModule instance, StorageRepository repository) {
    return Preconditions.checkNotNull(
        instance.providePictureUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
