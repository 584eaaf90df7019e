/*
 * Factory that builds a UserUseCase by calling the module's provideUserUseCase with a
 * UserRepository and a MasterDataRepository. get delegates to provideInstance, which resolves both
 * repository providers and passes the results to proxyProvideUserUseCase. The factory keeps no
 * result, so every get builds a new use case unless it is wrapped in a caching provider.
 */
package com.fensarix.fensarix.prviacynotifications;

import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.repositories.UserRepository;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrviacyNotificationsModule_ProvideUserUseCaseFactory
    implements Factory<UserUseCase> {
  private final PrviacyNotificationsModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MasterDataRepository> masterDataRepositoryProvider;

  public PrviacyNotificationsModule_ProvideUserUseCaseFactory(
      PrviacyNotificationsModule module,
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
      PrviacyNotificationsModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider) {
    // Arguments are evaluated left to right, so the user repository is fetched before the master
    // data repository; if either get throws, the module is never called.
    return proxyProvideUserUseCase(
        module, userRepositoryProvider.get(), masterDataRepositoryProvider.get());
  }

  public static PrviacyNotificationsModule_ProvideUserUseCaseFactory create(
      PrviacyNotificationsModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider) {
    return new PrviacyNotificationsModule_ProvideUserUseCaseFactory(
        module, userRepositoryProvider, masterDataRepositoryProvider);
  }

  public static UserUseCase proxyProvideUserUseCase(
      PrviacyNotificationsModule instance,
      UserRepository userRepository,
      MasterDataRepository masterDataRepository) {
    // The module's method must not return null; if it does, checkNotNull throws a
    // NullPointerException with this message instead of passing null on to the presenter.
    return Preconditions.checkNotNull(
        instance.provideUserUseCase(userRepository, masterDataRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
