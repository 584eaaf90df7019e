/*
 * Builds a UserUseCase from a user repository and a master-data repository through
 * PortraitCameraModule.provideUserUseCase. The constructor only stores the module and the two
 * providers. Each get resolves both repositories, in that order, and hands them to the module,
 * whose result must not be null. proxyProvideUserUseCase is the step that takes already resolved
 * repositories.
 */
package com.fensarix.fensarix.portraitcamera;

import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.repositories.UserRepository;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PortraitCameraModule_ProvideUserUseCaseFactory
    implements Factory<UserUseCase> {
  private final PortraitCameraModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MasterDataRepository> masterDataRepositoryProvider;

  public PortraitCameraModule_ProvideUserUseCaseFactory(
      PortraitCameraModule module,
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
      PortraitCameraModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider) {
    // A failure in either repository provider surfaces here, before the module is called. An
    // example is the NullPointerException from the component's Expose adapters when AppComponent
    // returns null.
    return proxyProvideUserUseCase(
        module, userRepositoryProvider.get(), masterDataRepositoryProvider.get());
  }

  public static PortraitCameraModule_ProvideUserUseCaseFactory create(
      PortraitCameraModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider) {
    return new PortraitCameraModule_ProvideUserUseCaseFactory(
        module, userRepositoryProvider, masterDataRepositoryProvider);
  }

  public static UserUseCase proxyProvideUserUseCase(
      PortraitCameraModule instance,
      UserRepository userRepository,
      MasterDataRepository masterDataRepository) {
    // Null from the module triggers NullPointerException with this message, so get never returns
    // null.
    return Preconditions.checkNotNull(
        instance.provideUserUseCase(userRepository, masterDataRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
