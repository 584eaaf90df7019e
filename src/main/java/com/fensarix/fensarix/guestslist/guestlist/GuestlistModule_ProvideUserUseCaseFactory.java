/*
 * Builds a UserUseCase from a UserRepository and a MasterDataRepository by resolving both
 * providers and passing the results to GuestlistModule's provideUserUseCase. get() goes through
 * provideInstance, which does the lookups, and then proxyProvideUserUseCase, which calls the
 * module and refuses a null result.
 */
package com.fensarix.fensarix.guestslist.guestlist;

import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.repositories.UserRepository;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GuestlistModule_ProvideUserUseCaseFactory implements Factory<UserUseCase> {
  private final GuestlistModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MasterDataRepository> masterDataRepositoryProvider;

  /**
   * Stores the module and both providers without resolving them.
   */
  public GuestlistModule_ProvideUserUseCaseFactory(GuestlistModule module,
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

  public static UserUseCase provideInstance(GuestlistModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider) {
    // The user repository provider is asked before the master data one, and both are asked on
    // every call, because nothing is kept between calls.
    return proxyProvideUserUseCase(module, userRepositoryProvider.get(), masterDataRepositoryProvider.get());
  }

  public static GuestlistModule_ProvideUserUseCaseFactory create(GuestlistModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider) {
    return new GuestlistModule_ProvideUserUseCaseFactory(module, userRepositoryProvider, masterDataRepositoryProvider);
  }

  public static UserUseCase proxyProvideUserUseCase(GuestlistModule instance,
      UserRepository userRepository, MasterDataRepository masterDataRepository) {
    // Throws NullPointerException with the given message rather than passing a null from the
    // module on to the caller.
    return Preconditions.checkNotNull(instance.provideUserUseCase(userRepository, masterDataRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
