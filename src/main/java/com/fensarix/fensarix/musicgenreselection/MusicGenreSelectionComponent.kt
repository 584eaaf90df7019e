/*
 * Dagger component for the genre screen: it depends on AppComponent and injects a
 * MusicGenreSelectionView with its per-screen presenter.
 */
package com.fensarix.fensarix.musicgenreselection

import com.fensarix.fensarix.dependencyinjection.AppComponent
import com.fensarix.fensarix.dependencyinjection.PerScreen
import dagger.Component

@PerScreen
@Component(dependencies = [AppComponent::class], modules = [MusicGenreSelectionModule::class])
interface MusicGenreSelectionComponent {
    fun inject(musicGenreSelectionView: MusicGenreSelectionView)
}
