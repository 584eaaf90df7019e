/*
 * Presenter for the genre screen; it adds nothing beyond BasePresenter and the empty contract.
 */
package com.fensarix.fensarix.musicgenreselection

import com.fensarix.fensarix.MVP.BasePresenter
import javax.inject.Inject

class MusicGenreSelectionPresenter @Inject constructor() : BasePresenter<MusicGenreSelectionView>(), MusicGenreSelectionContract.Presenter
