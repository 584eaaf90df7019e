/*
 * Supplies the StorageRepository for injection: get() passes through provideInstance to the proxy,
 * which calls provideStorageRepository() on the stored AppDbModule and refuses a null result.
 */
package com.fensarix.fensarix.dependencyinjection;

import com.fensarix.fensarix.domain.repositories.StorageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppDbModule_ProvideStorageRepositoryFactory implements Factory<StorageRepository> {
  private final AppDbModule module;

  public AppDbModule_ProvideStorageRepositoryFactory(AppDbModule module) {
    this.module = module;
  }

  @Override
  public StorageRepository get() {
    return provideInstance(module);
  }

  public static StorageRepository provideInstance(AppDbModule module) {
    return proxyProvideStorageRepository(module);
  }

  public static AppDbModule_ProvideStorageRepositoryFactory create(AppDbModule module) {
    return new AppDbModule_ProvideStorageRepositoryFactory(module);
  }

  /**
   * The module is asked on every call with no caching here; if it returns null,
   * NullPointerException with the message below is thrown instead.
   */
  public static StorageRepository proxyProvideStorageRepository(AppDbModule instance) {
    return Preconditions.checkNotNull(
        instance.provideStorageRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
