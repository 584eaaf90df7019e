/*
 * Sets ProfileView's presenter field, either from a held provider via injectMembers or directly
 * through the static injectPresenter that DaggerProfileComponent calls.
 */
package com.fensarix.fensarix.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileView_MembersInjector implements MembersInjector<ProfileView> {
  private final Provider<ProfilePresenter> presenterProvider;

  public ProfileView_MembersInjector(Provider<ProfilePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileView> create(Provider<ProfilePresenter> presenterProvider) {
    return new ProfileView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProfileView instance) {
    // Each call asks the provider again, so whether views share a presenter depends on the
    // provider passed to create.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ProfileView instance, ProfilePresenter presenter) {
    // Writes the field directly, so the field must be accessible from this package. Any previous
    // presenter is replaced.
    instance.presenter = presenter;
  }
}
