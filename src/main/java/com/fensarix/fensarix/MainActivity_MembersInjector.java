/*
 * Fills MainActivity's userRepository field from a provider when injection is requested.
 * injectMembers takes a value from the provider on each call and passes it to the static
 * injectUserRepository, which sets the field directly, so the field must stay visible to this
 * package.
 */
package com.fensarix.fensarix;

import com.fensarix.fensarix.domain.repositories.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  public MainActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new MainActivity_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The provider decides whether the same repository comes back on each call.
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(MainActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
