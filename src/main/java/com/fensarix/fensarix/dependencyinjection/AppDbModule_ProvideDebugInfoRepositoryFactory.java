/*
 * Supplies the DebugInfoRepository for injection: get() forwards through provideInstance to the
 * static proxy, which calls provideDebugInfoRepository() on the held AppDbModule and rejects null.
 */
package com.fensarix.fensarix.dependencyinjection;

import com.fensarix.fensarix.domain.repositories.DebugInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppDbModule_ProvideDebugInfoRepositoryFactory implements Factory<DebugInfoRepository> {
  private final AppDbModule module;

  public AppDbModule_ProvideDebugInfoRepositoryFactory(AppDbModule module) {
    this.module = module;
  }

  @Override
  public DebugInfoRepository get() {
    return provideInstance(module);
  }

  public static DebugInfoRepository provideInstance(AppDbModule module) {
    return proxyProvideDebugInfoRepository(module);
  }

  public static AppDbModule_ProvideDebugInfoRepositoryFactory create(AppDbModule module) {
    return new AppDbModule_ProvideDebugInfoRepositoryFactory(module);
  }

  /**
   * Fails with NullPointerException carrying the message below when the module yields null;
   * nothing is cached here, so each call produces whatever the module returns at that moment.
   */
  public static DebugInfoRepository proxyProvideDebugInfoRepository(AppDbModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDebugInfoRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
