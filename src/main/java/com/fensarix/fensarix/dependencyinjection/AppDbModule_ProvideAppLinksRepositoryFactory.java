/*
 * Supplies the AppLinksRepository for dependency injection: get() passes through provideInstance
 * to the static proxy, which calls provideAppLinksRepository() on the held AppDbModule and rejects
 * a null result.
 */
package com.fensarix.fensarix.dependencyinjection;

import com.fensarix.fensarix.domain.repositories.AppLinksRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppDbModule_ProvideAppLinksRepositoryFactory implements Factory<AppLinksRepository> {
  private final AppDbModule module;

  public AppDbModule_ProvideAppLinksRepositoryFactory(AppDbModule module) {
    this.module = module;
  }

  @Override
  public AppLinksRepository get() {
    return provideInstance(module);
  }

  public static AppLinksRepository provideInstance(AppDbModule module) {
    return proxyProvideAppLinksRepository(module);
  }

  public static AppDbModule_ProvideAppLinksRepositoryFactory create(AppDbModule module) {
    return new AppDbModule_ProvideAppLinksRepositoryFactory(module);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null; every call asks
   * the module again, so any caching is left to whatever provider wraps this factory.
   */
  public static AppLinksRepository proxyProvideAppLinksRepository(AppDbModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAppLinksRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
