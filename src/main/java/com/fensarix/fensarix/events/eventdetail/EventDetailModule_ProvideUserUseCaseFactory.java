/*
 * Builds a UserUseCase through EventDetailModule.provideUserUseCase from a UserRepository and a
 * MasterDataRepository. Both repositories sit behind Providers and are requested only when get()
 * runs, user repository first. get() calls provideInstance, which resolves both and passes them to
 * proxyProvideUserUseCase, where the module's result is checked for null.
 */
package com.fensarix.fensarix.events.eventdetail;

import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.repositories.UserRepository;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventDetailModule_ProvideUserUseCaseFactory implements Factory<UserUseCase> {
  private final EventDetailModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Second dependency of the use case; it is resolved after the user repository on every get().
   */
  private final Provider<MasterDataRepository> masterDataRepositoryProvider;

  public EventDetailModule_ProvideUserUseCaseFactory(
      EventDetailModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.masterDataRepositoryProvider = masterDataRepositoryProvider;
  }

  @Override
  public UserUseCase get() {
    return provideInstance(module, userRepositoryProvider, masterDataRepositoryProvider);
  }

  public static UserUseCase provideInstance(
      EventDetailModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider) {
    // The argument order must match provideUserUseCase(userRepository, masterDataRepository); the
    // two have different types, so swapping them would not compile.
    return proxyProvideUserUseCase(
        module, userRepositoryProvider.get(), masterDataRepositoryProvider.get());
  }

  public static EventDetailModule_ProvideUserUseCaseFactory create(
      EventDetailModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider) {
    return new EventDetailModule_ProvideUserUseCaseFactory(
        module, userRepositoryProvider, masterDataRepositoryProvider);
  }

  /**
   * Proxies {@link EventDetailModule#provideUserUseCase(UserRepository, MasterDataRepository)}.
   */
  public static UserUseCase proxyProvideUserUseCase(
      EventDetailModule instance,
      UserRepository userRepository,
      MasterDataRepository masterDataRepository) {
    // If provideUserUseCase returns null, this throws a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        instance.provideUserUseCase(userRepository, masterDataRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
