/*
 * Supplies the BouncerRepository for injection: get() goes through provideInstance to the proxy,
 * which asks the held AppDbModule for the repository and refuses a null result.
 */
package com.fensarix.fensarix.dependencyinjection;

import com.fensarix.fensarix.domain.repositories.BouncerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppDbModule_ProvideBouncerRepositoryFactory implements Factory<BouncerRepository> {
  private final AppDbModule module;

  public AppDbModule_ProvideBouncerRepositoryFactory(AppDbModule module) {
    this.module = module;
  }

  @Override
  public BouncerRepository get() {
    return provideInstance(module);
  }

  public static BouncerRepository provideInstance(AppDbModule module) {
    return proxyProvideBouncerRepository(module);
  }

  public static AppDbModule_ProvideBouncerRepositoryFactory create(AppDbModule module) {
    return new AppDbModule_ProvideBouncerRepositoryFactory(module);
  }

  /**
   * The module is called afresh on each invocation; reusing one instance is the wrapping
   * provider's job. A null from provideBouncerRepository() ends in NullPointerException with the
   * message below.
   */
  public static BouncerRepository proxyProvideBouncerRepository(AppDbModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBouncerRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
