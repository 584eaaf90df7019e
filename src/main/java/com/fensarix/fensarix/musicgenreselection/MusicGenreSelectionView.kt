/*
 * Shows genre names as selectable text views in a flexbox and tracks the chosen indices, with at
 * most five chosen at once. Dagger injection happens in injectDependencies. onViewBound starts the
 * presenter, adds one child per genre in list order and wires the done button. Because children
 * are added in musicGenres order, a child's flexbox position equals its genre index, and
 * musicGenreSelected relies on that. musicGenres must be set before binding, because reading it
 * uninitialised throws.
 */
package com.fensarix.fensarix.musicgenreselection

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.fensarix.fensarix.MVP.BaseView
import com.fensarix.fensarix.FensaRixApp
import com.fensarix.fensarix.R
import javax.inject.Inject

class MusicGenreSelectionView : BaseView(), MusicGenreSelectionContract.View {
    lateinit var musicGenres: List<String>

    @Inject
    override lateinit var presenter: MusicGenreSelectionPresenter
    var selectionHandler: MusicGenreSelectionHandler? = null
    override fun getLayoutID(): Int = R.layout.view_musicgenreselection

    var selected: MutableList<Int> = ArrayList()

    override fun injectDependencies() {
        DaggerMusicGenreSelectionComponent.builder().appComponent(FensaRixApp.component)
                .musicGenreSelectionModule(MusicGenreSelectionModule())
                .build()
                .inject(this)
    }

    override fun onViewBound(view: android.view.View) {
        super.onViewBound(view)

        presenter.start(this)

        musicGenres.forEachIndexed { index, musicGenre ->
            val tv = mainActivity.layoutInflater.inflate(R.layout.textview_musicselection, null) as TextView
            // Entries already in selected start highlighted, e.g. selected = [2] highlights the
            // third genre.
            tv.isSelected = selected.contains(index)

            tv.setOnClickListener { musicGenreSelected(index) }

            tv.text = musicGenre
            containerView!!.findViewById<FlexboxLayout>(R.id.musicGenres_flexboxLayout).addView(tv)
        }

        containerView!!.findViewById<Button>(R.id.done_button).setOnClickListener {
            // The handler gets the selected list object itself, not a copy.
            selectionHandler?.didFinishMusicGenreSelectionWith(selected)
            presenter.goBack()
        }
    }

    // toggles a genre; at most 5 genres can be selected at once
    private fun musicGenreSelected(iD: Int) {
        val tv = containerView!!.findViewById<FlexboxLayout>(R.id.musicGenres_flexboxLayout).getChildAt(iD)

        if (selected.contains(iD)) {
            // Removes the matching value, not the entry at that position.
            selected.remove(iD)
            tv.isSelected = false
        } else if (selected.size < 5) {
            selected.add(iD)
            tv.isSelected = true
        } else {
            showToast(R.string.error_musicgenreselection_limit)
        }
    }

    override val containerView: android.view.View?
        get() = view
}
