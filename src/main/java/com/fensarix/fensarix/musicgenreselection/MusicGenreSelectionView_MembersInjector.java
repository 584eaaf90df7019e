/*
 * Sets the presenter field of a MusicGenreSelectionView. injectMembers takes one presenter from
 * the stored provider on each call. The static injectPresenter takes a presenter the caller
 * already has, which is how the component passes in its cached one.
 */
package com.fensarix.fensarix.musicgenreselection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicGenreSelectionView_MembersInjector
    implements MembersInjector<MusicGenreSelectionView> {
  private final Provider<MusicGenreSelectionPresenter> presenterProvider;

  public MusicGenreSelectionView_MembersInjector(
      Provider<MusicGenreSelectionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MusicGenreSelectionView> create(
      Provider<MusicGenreSelectionPresenter> presenterProvider) {
    return new MusicGenreSelectionView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MusicGenreSelectionView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      MusicGenreSelectionView instance, MusicGenreSelectionPresenter presenter) {
    // This is a direct field write, so presenter must be a field visible in this package, and any
    // earlier value is overwritten.
    instance.presenter = presenter;
  }
}
