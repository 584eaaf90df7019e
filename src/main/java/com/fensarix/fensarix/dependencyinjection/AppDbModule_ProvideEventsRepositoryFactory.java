/*
 * Supplies the EventsRepository for injection: get() delegates through provideInstance to the
 * proxy, which asks the stored AppDbModule for the repository and refuses a null result.
 */
package com.fensarix.fensarix.dependencyinjection;

import com.fensarix.fensarix.domain.repositories.EventsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppDbModule_ProvideEventsRepositoryFactory implements Factory<EventsRepository> {
  private final AppDbModule module;

  public AppDbModule_ProvideEventsRepositoryFactory(AppDbModule module) {
    this.module = module;
  }

  @Override
  public EventsRepository get() {
    return provideInstance(module);
  }

  public static EventsRepository provideInstance(AppDbModule module) {
    return proxyProvideEventsRepository(module);
  }

  public static AppDbModule_ProvideEventsRepositoryFactory create(AppDbModule module) {
    return new AppDbModule_ProvideEventsRepositoryFactory(module);
  }

  /**
   * Each call reaches provideEventsRepository() again, so reuse of one instance depends on the
   * wrapping provider; a null return throws NullPointerException with the message below.
   */
  public static EventsRepository proxyProvideEventsRepository(AppDbModule instance) {
    return Preconditions.checkNotNull(
        instance.provideEventsRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
