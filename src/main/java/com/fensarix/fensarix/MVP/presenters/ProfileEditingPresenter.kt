/*
 * Shared base for profile-editing presenters. It turns the loaded master data into screens for
 * picking a home base and music genres. Region names are made into display strings once and cached
 * in the presenter instance. The home-base dialog then reuses that cached list, so a dialog index
 * is also a region's position in the master data. The genre screen is pushed on the root router
 * with this presenter as its selection handler.
 */
package com.fensarix.fensarix.MVP.presenters

import android.content.Context
import android.content.DialogInterface
import android.support.v7.app.AlertDialog
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.VerticalChangeHandler
import com.fensarix.fensarix.MVP.BasePresenter
import com.fensarix.fensarix.MVP.BaseView
import com.fensarix.fensarix.R
import com.fensarix.fensarix.domain.usecases.UserUseCase
import com.fensarix.fensarix.musicgenreselection.MusicGenreSelectionHandler
import com.fensarix.fensarix.musicgenreselection.MusicGenreSelectionView

abstract class ProfileEditingPresenter<V: BaseView> : BasePresenter<V>(),
    MusicGenreSelectionHandler
{

    // Null until the first getLocalizedRegions call, then kept for the presenter's lifetime, so
    // changes to master data made later are not picked up.
    private var localizedRegions: List<String>? = null

    // Keeps the master data order, so index i here is region i there.
    fun getLocalizedRegions(userUseCase: UserUseCase): List<String> {
        if (localizedRegions == null) {
            val region = userUseCase.getLoadedSharedMasterData().Region
            val regions = mutableListOf<String>()
            region.forEach {
                // Use the localized string resource named after the region, if one exists
                var res: Int = resources.getIdentifier(it.toLowerCase(), "string", mainActivity.applicationContext!!.packageName)
                // getIdentifier returns 0 when no resource matches, so the raw name is used with
                // its first letter upper-cased, for example "berlin" becomes "Berlin".
                if (res != 0) {
                    val region_ = resources.getString(res)
                    regions.add(region_)
                } else {
                    regions.add(it.capitalize())
                }
            }
            localizedRegions = regions
        }
        return localizedRegions!!


    }

    fun showHomebaseSelectionDialog(activity: Context,
                                    selected: Int,
                                    userUseCase: UserUseCase,
                                    onSelected: ((Int) -> Unit)?) {
        val localizedRegions = getLocalizedRegions(userUseCase)
        AlertDialog.Builder(activity).apply {
            setTitle(R.string.homebase)
            // The index i is the position in the cached region list. A selected value of -1 shows
            // no item checked. The callback runs before the dialog is dismissed.
            setSingleChoiceItems(localizedRegions.toTypedArray(), selected) { dialog: DialogInterface, i: Int ->
                onSelected?.invoke(i)
                dialog.dismiss()
            }
            create().show()
        }
    }

    fun showMusicGenresSelection(selected: List<Int>?, userUseCase: UserUseCase) {
        val musicGenres = userUseCase.getLoadedSharedMasterData().MusicGenre
        MusicGenreSelectionView().also {
            it.musicGenres = musicGenres
            // A null selection starts the screen with nothing chosen, and a non-null one is copied
            // into a new mutable list.
            it.selected = selected?.toMutableList() ?: mutableListOf()
            it.selectionHandler = this
            mainActivity.rootRouter.pushController(RouterTransaction.with(it)
                .pushChangeHandler(VerticalChangeHandler())
                .popChangeHandler(VerticalChangeHandler()))
        }
    }


    override fun didFinishMusicGenreSelectionWith(selection: List<Int>) {
        TODO("not implemented")
    }
}
