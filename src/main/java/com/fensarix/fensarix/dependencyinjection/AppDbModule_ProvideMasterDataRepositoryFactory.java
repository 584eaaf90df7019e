/*
 * Supplies the MasterDataRepository for injection: get() goes through provideInstance to the
 * proxy, which calls provideMasterDataRepository() on the stored AppDbModule and refuses to return
 * null.
 */
package com.fensarix.fensarix.dependencyinjection;

import com.fensarix.fensarix.domain.repositories.MasterDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppDbModule_ProvideMasterDataRepositoryFactory implements Factory<MasterDataRepository> {
  private final AppDbModule module;

  public AppDbModule_ProvideMasterDataRepositoryFactory(AppDbModule module) {
    this.module = module;
  }

  @Override
  public MasterDataRepository get() {
    return provideInstance(module);
  }

  public static MasterDataRepository provideInstance(AppDbModule module) {
    return proxyProvideMasterDataRepository(module);
  }

  public static AppDbModule_ProvideMasterDataRepositoryFactory create(AppDbModule module) {
    return new AppDbModule_ProvideMasterDataRepositoryFactory(module);
  }

  /**
   * Nothing is remembered between calls; the module is asked each time, and a null result raises
   * NullPointerException with the message below rather than reaching the caller.
   */
  public static MasterDataRepository proxyProvideMasterDataRepository(AppDbModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMasterDataRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
