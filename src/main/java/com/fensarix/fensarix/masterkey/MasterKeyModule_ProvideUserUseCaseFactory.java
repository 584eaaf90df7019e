/*
 * Creates a UserUseCase by calling MasterKeyModule.provideUserUseCase with a UserRepository and a
 * MasterDataRepository, each taken from its own provider. get goes through the static
 * provideInstance, which resolves both repositories at call time and passes them to
 * proxyProvideUserUseCase. That method rejects a null result. The factory holds no state beyond
 * its three references and does not cache, so sharing one instance depends on the caller wrapping
 * the factory, as the component does with DoubleCheck.
 */
package com.fensarix.fensarix.masterkey;

import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.repositories.UserRepository;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MasterKeyModule_ProvideUserUseCaseFactory implements Factory<UserUseCase> {
  private final MasterKeyModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MasterDataRepository> masterDataRepositoryProvider;

  public MasterKeyModule_ProvideUserUseCaseFactory(
      MasterKeyModule module,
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
      MasterKeyModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider) {
    // The user repository is fetched before the master-data repository. In the component, both
    // come from the AppComponent adapters, so a null from either one fails here before the module
    // is called.
    return proxyProvideUserUseCase(
        module, userRepositoryProvider.get(), masterDataRepositoryProvider.get());
  }

  public static MasterKeyModule_ProvideUserUseCaseFactory create(
      MasterKeyModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider) {
    return new MasterKeyModule_ProvideUserUseCaseFactory(
        module, userRepositoryProvider, masterDataRepositoryProvider);
  }

  public static UserUseCase proxyProvideUserUseCase(
      MasterKeyModule instance,
      UserRepository userRepository,
      MasterDataRepository masterDataRepository) {
    // Both repositories are passed to the module in the same order as the parameters. A null
    // return becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideUserUseCase(userRepository, masterDataRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
