/*
 * Builds the UserUseCase for the guest-list friend invite screen by passing a UserRepository and a
 * MasterDataRepository to the module's provideUserUseCase. get delegates to provideInstance, which
 * reads one repository from each provider. It hands both to proxyProvideUserUseCase, where a null
 * result from the module is rejected.
 */
package com.fensarix.fensarix.guestslist.guestlistfriendinvite;

import com.fensarix.fensarix.domain.repositories.MasterDataRepository;
import com.fensarix.fensarix.domain.repositories.UserRepository;
import com.fensarix.fensarix.domain.usecases.UserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GuestlistFriendInviteModule_ProvideUserUseCaseFactory
    implements Factory<UserUseCase> {
  private final GuestlistFriendInviteModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MasterDataRepository> masterDataRepositoryProvider;

  public GuestlistFriendInviteModule_ProvideUserUseCaseFactory(
      GuestlistFriendInviteModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.masterDataRepositoryProvider = masterDataRepositoryProvider;
  }

  @Override
  public UserUseCase get() {
    // No caching happens here: every call reads both providers and asks the module again.
    return provideInstance(module, userRepositoryProvider, masterDataRepositoryProvider);
  }

  public static UserUseCase provideInstance(
      GuestlistFriendInviteModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider) {
    // The user repository is fetched before the master data repository, matching the parameter
    // order of provideUserUseCase.
    return proxyProvideUserUseCase(
        module, userRepositoryProvider.get(), masterDataRepositoryProvider.get());
  }

  public static GuestlistFriendInviteModule_ProvideUserUseCaseFactory create(
      GuestlistFriendInviteModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider) {
    return new GuestlistFriendInviteModule_ProvideUserUseCaseFactory(
        module, userRepositoryProvider, masterDataRepositoryProvider);
  }

  public static UserUseCase proxyProvideUserUseCase(
      GuestlistFriendInviteModule instance,
      UserRepository userRepository,
      MasterDataRepository masterDataRepository) {
    // Fails with the given message if the module returns null, so consumers of UserUseCase can
    // rely on a non-null value.
    return Preconditions.checkNotNull(
        instance.provideUserUseCase(userRepository, masterDataRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
