/*
 * Empty marker interfaces that the genre screen's view and presenter implement.
 */
package com.fensarix.fensarix.musicgenreselection

interface MusicGenreSelectionContract {
    interface View

    interface Presenter
}
