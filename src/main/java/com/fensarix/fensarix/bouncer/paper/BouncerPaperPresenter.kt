/*
 * Presenter for the bouncer guest list. It follows the selected event and builds a FirebaseArray
 * of entries for it from "GuestList/<eventId>/Entries". It maps each snapshot to an Entry and
 * passes recycler options to the view. Check-in toggles go through BouncerUseCase. The results
 * come back on the main thread and clear the overlay. Logout sets a flag in the app state and pops
 * to the root controller.
 */
package com.fensarix.fensarix.bouncer.paper

import com.firebase.ui.database.FirebaseArray
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.google.firebase.database.FirebaseDatabase
import com.fensarix.fensarix.MVP.BasePresenter
import com.fensarix.fensarix.R
import com.fensarix.fensarix.data.Firebase.SnapshotMapperParser
import com.fensarix.fensarix.data.Model.EntryEntitiy
import com.fensarix.fensarix.domain.model.Entry
import com.fensarix.fensarix.domain.model.EventClusterEvent
import com.fensarix.fensarix.domain.usecases.AppStateUseCase
import com.fensarix.fensarix.domain.usecases.BouncerUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Date
import javax.inject.Inject

class BouncerPaperPresenter @Inject constructor(private val bouncerUseCase: BouncerUseCase,
                                                private val appStateUseCase: AppStateUseCase)
    : BasePresenter<BouncerPaperView>(), BouncerPaperContract.Presenter {

    /**
     * After each setupForEvent, both fields point to the same newly built array, which replaces
     * the previous event's array.
     */
    private lateinit var entries: FirebaseArray<Entry>
    private lateinit var filterFirebaseArray: FirebaseArray<Entry>


    override fun started() {
        // From here on, every selected-event change rebuilds the list for the newly selected
        // event.
        disposables.add(bouncerUseCase.getSelectedEventChange().subscribe(this::selectedEventChange))
        // The change subject does not replay: an event chosen before this subscription is read here.
        try { setupForEvent(bouncerUseCase.getSelectedEvent()) } catch (e: UninitializedPropertyAccessException) {}
    }

    private fun selectedEventChange(unit: Unit) {
        setupForEvent(bouncerUseCase.getSelectedEvent())
    }

    /**
     * If no view is attached, the options are built but never used.
     */
    private fun setupForEvent(event: EventClusterEvent) {
        entries = getEntriesObservableArray(event.ID)
        val options = FirebaseRecyclerOptions.Builder<Entry>()
                .setSnapshotArray(entries)
                .build()
        view?.connectRecycleView(options)
    }

    private fun getEntriesObservableArray(eventId: String): FirebaseArray<Entry> {
        // For example, eventId "e1" gives the path "GuestList/e1/Entries".
        val leasesRef = FirebaseDatabase.getInstance().getReference(String.format("GuestList/%s/Entries", eventId))
        val leaseMapper = SnapshotMapperParser<EntryEntitiy, Entry>(EntryEntitiy::class.java).apply {
            mappingFunction = { entryEntitiy: EntryEntitiy, key: String ->

                // Check-in times are stored as epoch milliseconds
                val checkIns = entryEntitiy.CheckIns.mapValues {
                    // Each stored value must be numeric, or the cast throws.
                    Date((it.value as Number).toLong())
                }

                Entry(key, checkIns, entryEntitiy.Name, entryEntitiy.NumberOfGuests)
            }
        }

        filterFirebaseArray = FirebaseArray<Entry>(leasesRef, leaseMapper)
        return filterFirebaseArray
    }


    /**
     * For removal, the key is the greatest key in natural sort order, for example "b" from "a" and
     * "b". An entry with no check-ins throws NoSuchElementException here. Results are observed on
     * the main thread because the handlers touch the view.
     */
    override fun addRemoveCheckIn(add: Boolean, entry: Entry) {
        // Removing undoes the most recent check-in
        disposables.add((if (add) bouncerUseCase.addEntryCheckIn(entry.id)
        else
        bouncerUseCase.removeEntryCheckIn((entry.id), (entry.checkIns.toSortedMap().lastKey())))
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ addRemoveCheckInFinished() }, { addRemoveCheckInError() }))
    }

    fun addRemoveCheckInFinished() {
        view?.mainActivity?.activateOverlay(false, true)
    }

    /**
     * Clears the overlay the same way as on success, then shows a toast.
     */
    fun addRemoveCheckInError() {
        view?.mainActivity?.activateOverlay(false, true)
        view?.showToast(R.string.bouncerpaper_error_entry)
    }

    override fun logout() {
        // The flag is only set on the shared app state here, and no sign-out call is made in this
        // presenter.
        appStateUseCase.getAppState().shouldLogOut = true
        context.rootRouter.popToRoot()
    }
}
