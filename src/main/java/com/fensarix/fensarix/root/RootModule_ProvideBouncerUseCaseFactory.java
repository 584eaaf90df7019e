/*
 * Builds a BouncerUseCase from four repositories. get() hands the stored providers to
 * provideInstance, which resolves each one and passes the values to proxyProvideBouncerUseCase;
 * that method calls RootModule.provideBouncerUseCase and rejects null. The factory keeps no
 * result, so each get() repeats the whole path, and caching is left to whatever wraps it.
 */
package com.fensarix.fensarix.root;

import com.fensarix.fensarix.domain.repositories.BouncerRepository;
import com.fensarix.fensarix.domain.repositories.EventsRepository;
import com.fensarix.fensarix.domain.repositories.GuestlistRepository;
import com.fensarix.fensarix.domain.repositories.UserRepository;
import com.fensarix.fensarix.domain.usecases.BouncerUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RootModule_ProvideBouncerUseCaseFactory implements Factory<BouncerUseCase> {
  private final RootModule module;

  private final Provider<BouncerRepository> bouncerRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<EventsRepository> eventsRepositoryProvider;

  private final Provider<GuestlistRepository> guestlistRepositoryProvider;

  /**
   * The providers are stored, not resolved, so no repository is requested until get() is first
   * called.
   */
  public RootModule_ProvideBouncerUseCaseFactory(
      RootModule module,
      Provider<BouncerRepository> bouncerRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<GuestlistRepository> guestlistRepositoryProvider) {
    this.module = module;
    this.bouncerRepositoryProvider = bouncerRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.guestlistRepositoryProvider = guestlistRepositoryProvider;
  }

  @Override
  public BouncerUseCase get() {
    return provideInstance(
        module,
        bouncerRepositoryProvider,
        userRepositoryProvider,
        eventsRepositoryProvider,
        guestlistRepositoryProvider);
  }

  public static BouncerUseCase provideInstance(
      RootModule module,
      Provider<BouncerRepository> bouncerRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<GuestlistRepository> guestlistRepositoryProvider) {
    // Arguments are evaluated left to right, so the bouncer repository is fetched first and the
    // guestlist one last. If any provider throws, the later ones are not asked and the module
    // method is not called.
    return proxyProvideBouncerUseCase(
        module,
        bouncerRepositoryProvider.get(),
        userRepositoryProvider.get(),
        eventsRepositoryProvider.get(),
        guestlistRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same five arguments in the same order.
   */
  public static RootModule_ProvideBouncerUseCaseFactory create(
      RootModule module,
      Provider<BouncerRepository> bouncerRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<GuestlistRepository> guestlistRepositoryProvider) {
    return new RootModule_ProvideBouncerUseCaseFactory(
        module,
        bouncerRepositoryProvider,
        userRepositoryProvider,
        eventsRepositoryProvider,
        guestlistRepositoryProvider);
  }

  public static BouncerUseCase proxyProvideBouncerUseCase(
      RootModule module,
      BouncerRepository bouncerRepository,
      UserRepository userRepository,
      EventsRepository eventsRepository,
      GuestlistRepository guestlistRepository) {
    // The module's result must not be null; a null result raises NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideBouncerUseCase(
            bouncerRepository,
            userRepository,
            eventsRepository,
            guestlistRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
