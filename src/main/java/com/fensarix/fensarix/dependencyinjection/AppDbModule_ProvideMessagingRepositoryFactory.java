/*
 * Supplies the MessagingRepository for injection: get() forwards through provideInstance to the
 * static proxy, which asks the held AppDbModule for the repository and rejects a null result.
 */
package com.fensarix.fensarix.dependencyinjection;

import com.fensarix.fensarix.domain.repositories.MessagingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppDbModule_ProvideMessagingRepositoryFactory implements Factory<MessagingRepository> {
  private final AppDbModule module;

  public AppDbModule_ProvideMessagingRepositoryFactory(AppDbModule module) {
    this.module = module;
  }

  @Override
  public MessagingRepository get() {
    return provideInstance(module);
  }

  public static MessagingRepository provideInstance(AppDbModule module) {
    return proxyProvideMessagingRepository(module);
  }

  public static AppDbModule_ProvideMessagingRepositoryFactory create(AppDbModule module) {
    return new AppDbModule_ProvideMessagingRepositoryFactory(module);
  }

  /**
   * Each call reaches provideMessagingRepository() again, so sharing one instance is left to the
   * wrapping provider; a null return is turned into NullPointerException with the message below.
   */
  public static MessagingRepository proxyProvideMessagingRepository(AppDbModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMessagingRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
