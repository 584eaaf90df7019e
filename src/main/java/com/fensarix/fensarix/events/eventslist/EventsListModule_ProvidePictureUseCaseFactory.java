/*
 * Creates a PictureUseCase from the EventsListModule and a StorageRepository provider. get() goes
 * through provideInstance, which resolves the storage repository and hands it to
 * proxyProvidePictureUseCase; that method calls the module's providePictureUseCase and rejects
 * null with a NullPointerException. No instance is cached here, so each get() builds again.
 */
package com.fensarix.fensarix.events.eventslist;

import com.fensarix.fensarix.domain.repositories.StorageRepository;
import com.fensarix.fensarix.domain.usecases.PictureUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventsListModule_ProvidePictureUseCaseFactory
    implements Factory<PictureUseCase> {
  private final EventsListModule module;

  private final Provider<StorageRepository> storageRepositoryProvider;

  public EventsListModule_ProvidePictureUseCaseFactory(
      EventsListModule module,
      Provider<StorageRepository> storageRepositoryProvider) {
    this.module = module;
    this.storageRepositoryProvider = storageRepositoryProvider;
  }

  @Override
  public PictureUseCase get() {
    return provideInstance(module, storageRepositoryProvider);
  }

  public static PictureUseCase provideInstance(
      EventsListModule module,
      Provider<StorageRepository> storageRepositoryProvider) {
    return proxyProvidePictureUseCase(module, storageRepositoryProvider.get());
  }

  /**
   * Stores the module and provider as given; a null provider fails only when get() is called.
   */
  public static EventsListModule_ProvidePictureUseCaseFactory create(
      EventsListModule module,
      Provider<StorageRepository> storageRepositoryProvider) {
    return new EventsListModule_ProvidePictureUseCaseFactory(
        module, storageRepositoryProvider);
  }

  public static PictureUseCase proxyProvidePictureUseCase(
      EventsListModule instance,
      StorageRepository storageRepository) {
    return Preconditions.checkNotNull(
        instance.providePictureUseCase(storageRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
