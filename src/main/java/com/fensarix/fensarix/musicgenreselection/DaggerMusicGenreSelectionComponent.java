/*
 * Wires the music genre selection screen. A Builder collects an AppComponent and a
 * MusicGenreSelectionModule, and build creates the component. initialize wraps the module's
 * presenter factory in DoubleCheck, so each component keeps a single presenter instance. inject
 * then assigns that cached presenter to the view's presenter field.
 */
package com.fensarix.fensarix.musicgenreselection;

import com.fensarix.fensarix.dependencyinjection.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMusicGenreSelectionComponent implements MusicGenreSelectionComponent {
  private Provider<MusicGenreSelectionPresenter> providePresenterProvider;

  private DaggerMusicGenreSelectionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck keeps the result of the first get, so every view injected through this component
    // gets the same presenter object.
    this.providePresenterProvider =
        DoubleCheck.provider(
            MusicGenreSelectionModule_ProvidePresenterFactory.create(
                builder.musicGenreSelectionModule));
  }

  @Override
  public void inject(MusicGenreSelectionView musicGenreSelectionView) {
    injectMusicGenreSelectionView(musicGenreSelectionView);
  }

  private MusicGenreSelectionView injectMusicGenreSelectionView(
      MusicGenreSelectionView instance) {
    MusicGenreSelectionView_MembersInjector.injectPresenter(
        instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private MusicGenreSelectionModule musicGenreSelectionModule;

    private Builder() {
    }

    public MusicGenreSelectionComponent build() {
      // A missing module is replaced by a default instance, but a missing AppComponent is an
      // error: builder().build() without an appComponent call throws IllegalStateException.
      if (musicGenreSelectionModule == null) {
        this.musicGenreSelectionModule = new MusicGenreSelectionModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException("" + AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMusicGenreSelectionComponent(this);
    }

    public Builder musicGenreSelectionModule(
        MusicGenreSelectionModule musicGenreSelectionModule) {
      // checkNotNull rejects null at once, so an explicit null fails here instead of being
      // replaced by the default in build.
      this.musicGenreSelectionModule = Preconditions.checkNotNull(musicGenreSelectionModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
