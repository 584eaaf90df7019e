/*
 * Builds a PictureUseCase by asking its StorageRepository provider for a repository on each get()
 * call and passing it to EventDetailModule.providePictureUseCase. The static provideInstance and
 * proxyProvidePictureUseCase let callers skip the factory object: the first takes providers and
 * the second takes a ready repository.
 */
package com.fensarix.fensarix.events.eventdetail;

import com.fensarix.fensarix.domain.repositories.StorageRepository;
import com.fensarix.fensarix.domain.usecases.PictureUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventDetailModule_ProvidePictureUseCaseFactory
    implements Factory<PictureUseCase> {
  private final EventDetailModule module;

  private final Provider<StorageRepository> storageRepositoryProvider;

  public EventDetailModule_ProvidePictureUseCaseFactory(
      EventDetailModule module, Provider<StorageRepository> storageRepositoryProvider) {
    this.module = module;
    this.storageRepositoryProvider = storageRepositoryProvider;
  }

  @Override
  public PictureUseCase get() {
    return provideInstance(module, storageRepositoryProvider);
  }

  public static PictureUseCase provideInstance(
      EventDetailModule module, Provider<StorageRepository> storageRepositoryProvider) {
    // The repository is fetched here, at request time, so each get() asks the provider again.
    return proxyProvidePictureUseCase(module, storageRepositoryProvider.get());
  }

  public static EventDetailModule_ProvidePictureUseCaseFactory create(
      EventDetailModule module, Provider<StorageRepository> storageRepositoryProvider) {
    return new EventDetailModule_ProvidePictureUseCaseFactory(
        module, storageRepositoryProvider);
  }

  /** Proxies {@link EventDetailModule#providePictureUseCase(StorageRepository)}. */
  public static PictureUseCase proxyProvidePictureUseCase(
      EventDetailModule instance, StorageRepository storageRepository) {
    // Turns a null from the module method into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providePictureUseCase(storageRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
