/*
 * Callback that receives the indices of the chosen genres when selection finishes.
 */
package com.fensarix.fensarix.musicgenreselection

interface MusicGenreSelectionHandler {
    fun didFinishMusicGenreSelectionWith(selection: List<Int>)
}
