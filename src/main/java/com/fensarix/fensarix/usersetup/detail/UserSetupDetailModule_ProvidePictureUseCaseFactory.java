/*
 * Creates PictureUseCase instances by passing the StorageRepository from its provider to
 * UserSetupDetailModule.providePictureUseCase. get() delegates to the static provideInstance,
 * which resolves the repository and calls proxyProvidePictureUseCase. The component obtains this
 * factory through create().
 */
package com.fensarix.fensarix.usersetup.detail;

import com.fensarix.fensarix.domain.repositories.StorageRepository;
import com.fensarix.fensarix.domain.usecases.PictureUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserSetupDetailModule_ProvidePictureUseCaseFactory implements Factory<PictureUseCase> {
  private final UserSetupDetailModule module;

  private final Provider<StorageRepository> storageRepositoryProvider;

  public UserSetupDetailModule_ProvidePictureUseCaseFactory(
      UserSetupDetailModule module, Provider<StorageRepository> storageRepositoryProvider) {
    this.module = module;
    this.storageRepositoryProvider = storageRepositoryProvider;
  }

  @Override
  public PictureUseCase get() {
    return provideInstance(module, storageRepositoryProvider);
  }

  public static PictureUseCase provideInstance(
      UserSetupDetailModule module, Provider<StorageRepository> storageRepositoryProvider) {
    // The repository is fetched on every call; caching happens only in the DoubleCheck wrapper the
    // component places around this factory.
    return proxyProvidePictureUseCase(module, storageRepositoryProvider.get());
  }

  public static UserSetupDetailModule_ProvidePictureUseCaseFactory create(
      UserSetupDetailModule module, Provider<StorageRepository> storageRepositoryProvider) {
    return new UserSetupDetailModule_ProvidePictureUseCaseFactory(module, storageRepositoryProvider);
  }

  /**
   * A null result from the module is rejected with NullPointerException, so a null use case never
   * reaches the presenter factory.
   */
  public static PictureUseCase proxyProvidePictureUseCase(
      UserSetupDetailModule instance, StorageRepository uploadRepository) {
    return Preconditions.checkNotNull(
        instance.providePictureUseCase(uploadRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
