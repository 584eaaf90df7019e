/*
 * Supplies a PictureUseCase to Dagger by calling ScannerModule.providePictureUseCase with one
 * StorageRepository. On each get(), the storage provider is resolved once and the module's result
 * is null-checked.
 */
package com.fensarix.fensarix.scanner;

import com.fensarix.fensarix.domain.repositories.StorageRepository;
import com.fensarix.fensarix.domain.usecases.PictureUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScannerModule_ProvidePictureUseCaseFactory implements Factory<PictureUseCase> {
  private final ScannerModule module;

  private final Provider<StorageRepository> storageRepositoryProvider;

  public ScannerModule_ProvidePictureUseCaseFactory(ScannerModule module,
      Provider<StorageRepository> storageRepositoryProvider) {
    this.module = module;
    this.storageRepositoryProvider = storageRepositoryProvider;
  }

  @Override
  public PictureUseCase get() {
    // Nothing is cached; each call resolves the storage provider and asks the module again.
    return provideInstance(module, storageRepositoryProvider);
  }

  public static PictureUseCase provideInstance(ScannerModule module,
      Provider<StorageRepository> storageRepositoryProvider) {
    return proxyProvidePictureUseCase(module, storageRepositoryProvider.get());
  }

  public static ScannerModule_ProvidePictureUseCaseFactory create(ScannerModule module,
      Provider<StorageRepository> storageRepositoryProvider) {
    return new ScannerModule_ProvidePictureUseCaseFactory(module, storageRepositoryProvider);
  }

  public static PictureUseCase proxyProvidePictureUseCase(ScannerModule instance,
      StorageRepository storageRepository) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providePictureUseCase(storageRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
