/*
 * Supplies the FriendsRepository for injection: get() goes through provideInstance to the static
 * proxy, which calls provideFriendsRepository() on the held AppDbModule and rejects null.
 */
package com.fensarix.fensarix.dependencyinjection;

import com.fensarix.fensarix.domain.repositories.FriendsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppDbModule_ProvideFriendsRepositoryFactory implements Factory<FriendsRepository> {
  private final AppDbModule module;

  public AppDbModule_ProvideFriendsRepositoryFactory(AppDbModule module) {
    this.module = module;
  }

  @Override
  public FriendsRepository get() {
    return provideInstance(module);
  }

  public static FriendsRepository provideInstance(AppDbModule module) {
    return proxyProvideFriendsRepository(module);
  }

  public static AppDbModule_ProvideFriendsRepositoryFactory create(AppDbModule module) {
    return new AppDbModule_ProvideFriendsRepositoryFactory(module);
  }

  /**
   * No caching happens here; every call asks the module again, and a null result is turned into
   * NullPointerException with the message below instead of being handed to callers.
   */
  public static FriendsRepository proxyProvideFriendsRepository(AppDbModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFriendsRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
