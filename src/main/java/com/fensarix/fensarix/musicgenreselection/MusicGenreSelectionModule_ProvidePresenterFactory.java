/*
 * Adapts MusicGenreSelectionModule.providePresenter to the Factory interface. get passes through
 * provideInstance to proxyProvidePresenter, which calls the module on every call, so this factory
 * caches nothing itself. Any caching comes from a wrapper such as DoubleCheck.
 */
package com.fensarix.fensarix.musicgenreselection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MusicGenreSelectionModule_ProvidePresenterFactory
    implements Factory<MusicGenreSelectionPresenter> {
  private final MusicGenreSelectionModule module;

  public MusicGenreSelectionModule_ProvidePresenterFactory(MusicGenreSelectionModule module) {
    this.module = module;
  }

  @Override
  public MusicGenreSelectionPresenter get() {
    return provideInstance(module);
  }

  public static MusicGenreSelectionPresenter provideInstance(MusicGenreSelectionModule module) {
    return proxyProvidePresenter(module);
  }

  public static MusicGenreSelectionModule_ProvidePresenterFactory create(
      MusicGenreSelectionModule module) {
    return new MusicGenreSelectionModule_ProvidePresenterFactory(module);
  }

  public static MusicGenreSelectionPresenter proxyProvidePresenter(
      MusicGenreSelectionModule instance) {
    // A null from providePresenter raises NullPointerException with this message instead of
    // reaching the view.
    return Preconditions.checkNotNull(
        instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
