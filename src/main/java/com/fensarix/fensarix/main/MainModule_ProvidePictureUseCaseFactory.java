/*
 * Yields a PictureUseCase by resolving the StorageRepository provider and passing the result to
 * MainModule.providePictureUseCase. A null result is rejected, and no instance is kept between
 * calls.
 */
package com.fensarix.fensarix.main;

import com.fensarix.fensarix.domain.repositories.StorageRepository;
import com.fensarix.fensarix.domain.usecases.PictureUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidePictureUseCaseFactory implements Factory<PictureUseCase> {
  private final MainModule module;
  private final Provider<StorageRepository> storageRepositoryProvider;
  public MainModule_ProvidePictureUseCaseFactory(MainModule module, Provider<StorageRepository> storageRepositoryProvider) {
    this.module = module;
    this.storageRepositoryProvider = storageRepositoryProvider;
  }

  @Override 
  public PictureUseCase get() {
    return provideInstance(module, storageRepositoryProvider);
  }

  public static PictureUseCase provideInstance(MainModule module, Provider<StorageRepository> storageRepositoryProvider) {
    // The storage repository is resolved once per call, not when the factory is built.
    return proxyProvidePictureUseCase(module, storageRepositoryProvider.get());
  }

  public static MainModule_ProvidePictureUseCaseFactory create(MainModule module, Provider<StorageRepository> storageRepositoryProvider) {
    return new MainModule_ProvidePictureUseCaseFactory(module, storageRepositoryProvider);
  }

  public static PictureUseCase proxyProvidePictureUseCase(MainModule instance, StorageRepository storageRepository) {
    // checkNotNull converts a null return from the module into a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(instance.providePictureUseCase(storageRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
