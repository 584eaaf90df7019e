/*
 * Builds a UserUseCase by passing a UserRepository and a MasterDataRepository to
 * LoginModule.provideUserUseCase. get() goes through provideInstance, which resolves both
 * providers. It then calls proxyProvideUserUseCase, which calls the module and rejects null. No
 * value is kept between calls.
 */
package com.fensarix.fensarix.login;

import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.repositories.UserRepository;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideUserUseCaseFactory implements Factory<UserUseCase> {
  private final LoginModule module;

  /**
   * In the login component this is the same provider object the deep-link factory holds, so both
   * use cases draw the user repository from one AppComponent method.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MasterDataRepository> masterDataRepositoryProvider;

  public LoginModule_ProvideUserUseCaseFactory(
      LoginModule module,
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
      LoginModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider) {
    // The user repository is requested before master data; an exception from either provider stops
    // construction before the module is called.
    return proxyProvideUserUseCase(
        module, userRepositoryProvider.get(), masterDataRepositoryProvider.get());
  }

  public static LoginModule_ProvideUserUseCaseFactory create(
      LoginModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider) {
    return new LoginModule_ProvideUserUseCaseFactory(
        module, userRepositoryProvider, masterDataRepositoryProvider);
  }

  public static UserUseCase proxyProvideUserUseCase(
      LoginModule instance,
      UserRepository userRepository,
      MasterDataRepository masterDataRepository) {
    // A null from the module becomes a NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        instance.provideUserUseCase(userRepository, masterDataRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
