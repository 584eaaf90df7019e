/*
 * Creates MusicGenreSelectionPresenter through its no-argument constructor. get, provideInstance
 * and newMusicGenreSelectionPresenter each return a fresh presenter, and create returns one shared
 * factory.
 */
package com.fensarix.fensarix.musicgenreselection;

import dagger.internal.Factory;

public final class MusicGenreSelectionPresenter_Factory
    implements Factory<MusicGenreSelectionPresenter> {
  /**
   * The factory has no fields, so this one instance can serve every caller.
   */
  private static final MusicGenreSelectionPresenter_Factory INSTANCE =
      new MusicGenreSelectionPresenter_Factory();

  @Override
  public MusicGenreSelectionPresenter get() {
    return provideInstance();
  }

  public static MusicGenreSelectionPresenter provideInstance() {
    return new MusicGenreSelectionPresenter();
  }

  public static MusicGenreSelectionPresenter_Factory create() {
    return INSTANCE;
  }

  public static MusicGenreSelectionPresenter newMusicGenreSelectionPresenter() {
    return new MusicGenreSelectionPresenter();
  }
}
