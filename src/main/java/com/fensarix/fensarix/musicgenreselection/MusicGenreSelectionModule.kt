/*
 * Provides one MusicGenreSelectionPresenter per screen scope; the presenter has no dependencies,
 * so it is built directly.
 */
package com.fensarix.fensarix.musicgenreselection

import com.fensarix.fensarix.dependencyinjection.PerScreen
import dagger.Module
import dagger.Provides

@Module
class MusicGenreSelectionModule {
    @PerScreen
    @Provides
    fun providePresenter(): MusicGenreSelectionPresenter {
        return MusicGenreSelectionPresenter()
    }
}
