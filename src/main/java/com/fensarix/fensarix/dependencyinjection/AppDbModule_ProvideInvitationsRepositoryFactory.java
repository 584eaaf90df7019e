/*
 * Supplies the InvitationsRepository for injection: get() delegates through provideInstance to the
 * static proxy, which asks the held AppDbModule for the repository and rejects a null result.
 */
package com.fensarix.fensarix.dependencyinjection;

import com.fensarix.fensarix.domain.repositories.InvitationsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppDbModule_ProvideInvitationsRepositoryFactory implements Factory<InvitationsRepository> {
  private final AppDbModule module;

  public AppDbModule_ProvideInvitationsRepositoryFactory(AppDbModule module) {
    this.module = module;
  }

  @Override
  public InvitationsRepository get() {
    return provideInstance(module);
  }

  public static InvitationsRepository provideInstance(AppDbModule module) {
    return proxyProvideInvitationsRepository(module);
  }

  public static AppDbModule_ProvideInvitationsRepositoryFactory create(AppDbModule module) {
    return new AppDbModule_ProvideInvitationsRepositoryFactory(module);
  }

  /**
   * Every invocation calls provideInvitationsRepository() again, so any single shared instance
   * must come from the provider wrapping this factory; a null result throws NullPointerException
   * with the message below.
   */
  public static InvitationsRepository proxyProvideInvitationsRepository(AppDbModule instance) {
    return Preconditions.checkNotNull(
        instance.provideInvitationsRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
