/*
 * Creates a PictureUseCase by passing a StorageRepository, taken from a provider, to
 * MasterKeyModule.providePictureUseCase. get delegates to the static provideInstance, which
 * resolves the repository and hands it to proxyProvidePictureUseCase. Callers that already hold a
 * repository can call that method directly. Nothing is cached, so every get() calls the module
 * again; in this document, caching comes from the component wrapping this factory in DoubleCheck.
 */
package com.fensarix.fensarix.masterkey;

import com.fensarix.fensarix.domain.repositories.StorageRepository;
import com.fensarix.fensarix.domain.usecases.PictureUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MasterKeyModule_ProvidePictureUseCaseFactory
    implements Factory<PictureUseCase> {
  private final MasterKeyModule module;

  private final Provider<StorageRepository> storageRepositoryProvider;

  public MasterKeyModule_ProvidePictureUseCaseFactory(
      MasterKeyModule module,
      Provider<StorageRepository> storageRepositoryProvider) {
    this.module = module;
    this.storageRepositoryProvider = storageRepositoryProvider;
  }

  @Override
  public PictureUseCase get() {
    return provideInstance(module, storageRepositoryProvider);
  }

  public static PictureUseCase provideInstance(
      MasterKeyModule module,
      Provider<StorageRepository> storageRepositoryProvider) {
    // The repository is resolved only when an instance is requested, not when the factory is
    // built.
    return proxyProvidePictureUseCase(module, storageRepositoryProvider.get());
  }

  public static MasterKeyModule_ProvidePictureUseCaseFactory create(
      MasterKeyModule module,
      Provider<StorageRepository> storageRepositoryProvider) {
    return new MasterKeyModule_ProvidePictureUseCaseFactory(
        module, storageRepositoryProvider);
  }

  public static PictureUseCase proxyProvidePictureUseCase(
      MasterKeyModule instance,
      StorageRepository storageRepository) {
    // A null from the module method becomes a NullPointerException with this message, so callers
    // never receive a null use case.
    return Preconditions.checkNotNull(
        instance.providePictureUseCase(storageRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
