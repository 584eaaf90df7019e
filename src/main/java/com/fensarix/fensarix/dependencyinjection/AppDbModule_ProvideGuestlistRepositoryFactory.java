/*
 * Supplies the GuestlistRepository for injection: get() passes through provideInstance to the
 * proxy, which calls provideGuestlistRepository() on the stored AppDbModule and refuses a null
 * result.
 */
package com.fensarix.fensarix.dependencyinjection;

import com.fensarix.fensarix.domain.repositories.GuestlistRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppDbModule_ProvideGuestlistRepositoryFactory implements Factory<GuestlistRepository> {
  private final AppDbModule module;

  public AppDbModule_ProvideGuestlistRepositoryFactory(AppDbModule module) {
    this.module = module;
  }

  @Override
  public GuestlistRepository get() {
    return provideInstance(module);
  }

  public static GuestlistRepository provideInstance(AppDbModule module) {
    return proxyProvideGuestlistRepository(module);
  }

  public static AppDbModule_ProvideGuestlistRepositoryFactory create(AppDbModule module) {
    return new AppDbModule_ProvideGuestlistRepositoryFactory(module);
  }

  /**
   * Callers receive exactly what the module returns on this call, with no caching; a null return
   * throws NullPointerException carrying the message below so it fails at the point of injection.
   */
  public static GuestlistRepository proxyProvideGuestlistRepository(AppDbModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGuestlistRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
