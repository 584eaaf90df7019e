/*
 * Binds Firebase-backed guest entries to list rows, each showing the name, the guest count, the
 * time of the first check-in and the check-in count. The adapter passes the constructor callback
 * to each holder when it binds it. The check-in area reports (true, entry) to that callback and
 * the check-out button reports (false, entry). filter() builds a predicate that keeps either
 * entries with room left or full ones, optionally narrowed by name, and hands it to setFilter.
 */
package com.fensarix.fensarix.bouncer.paper

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.fensarix.fensarix.R
import com.fensarix.fensarix.domain.model.Entry
import com.fensarix.fensarix.formatHHMM
import com.fensarix.fensarix.recyclerviewadditions.FilterFirebaseRecyclerAdapter
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_entry.*

class EntriesAdapter(
        options: FirebaseRecyclerOptions<Entry>,
        private val onEntryAddRemoveCheck: (Boolean, Entry) -> Unit
) : FilterFirebaseRecyclerAdapter<Entry, EntriesAdapter.EntriesViewHolder>(options) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EntriesViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_entry, parent, false)
        return EntriesViewHolder(view)
    }

    class EntriesViewHolder(val view: View) : RecyclerView.ViewHolder(view), LayoutContainer {
        private var entry: Entry? = null

        override val containerView: View?
            get() = view

        /**
         * Listeners are replaced on every bind, so a reused row always reports the entry it
         * currently shows.
         */
        fun bindEntry(entry: Entry, onEntryAddRemoveCheck: (Boolean, Entry) -> Unit) {
            this.entry = entry

            val checkedInCount = entry.checkIns.size

            textViewName.text = entry.name
            textViewAllCount.text = entry.numberOfGuests.toString()
            // Shows the time of the first check-in; blank when nobody has checked in.
            textViewTime.text = if (checkedInCount != 0) entry.checkIns.values.minOrNull()!!.formatHHMM() else ""

            // Example: with 3 guests and 3 check-ins, 3 - 3 = 0 ≤ 0, so the check-in area gets the
            // disabled background and stops taking clicks.
            val isForbidden = entry.numberOfGuests - checkedInCount <= 0

            constraintLayout_checkIn.background = if (isForbidden) {
                constraintLayout_checkIn.isClickable = false
                view.resources.getDrawable(R.drawable.bg_button_rect_disabled)
            } else {
                constraintLayout_checkIn.isClickable = true
                view.resources.getDrawable(R.drawable.bg_button_rect)
            }

            buttonCheckOut.background = if (checkedInCount == 0) {
                buttonCheckOut.isEnabled = false
                view.resources.getDrawable(R.drawable.bg_button_rect_gray)
            } else {
                buttonCheckOut.isEnabled = true
                view.resources.getDrawable(R.drawable.bg_button_rect_red)
            }


            textView_checkIn.text = entry.checkIns.size.toString()
            buttonCheckOut.isEnabled = checkedInCount > 0
            constraintLayout_checkIn.isClickable = !(checkedInCount >= entry.numberOfGuests) // zaleznie od max osob

            // The handlers test the counts captured at bind time, so a click on a full or empty
            // entry calls nothing even if the view still reacts.
            constraintLayout_checkIn.setOnClickListener {
                if (checkedInCount < entry.numberOfGuests)
                    onEntryAddRemoveCheck(true, entry)
            }
            buttonCheckOut.setOnClickListener {
                if (checkedInCount > 0)
                    onEntryAddRemoveCheck(false, entry)
            }
        }
    }

    override fun onBindViewHolder(holder: EntriesViewHolder, position: Int, model: Entry) {
        holder.bindEntry(model, onEntryAddRemoveCheck)
    }

    // These fields remember the last filter call; filterSet stays false until the first call, so
    // that call is always applied.
    private var lastOpen = true
    private var lastFilterString: String = ""
    private var wasFilteringByString: Boolean = false
    private var filterSet = false

    // Repeating the previous arguments returns early. A filterString shorter than 2 characters
    // skips name matching: filter(true, "a") keeps every entry with room left, while filter(true,
    // "an") also needs "an" in the name, ignoring case.
    fun filter(open: Boolean, filterString: String) {
        val filteringByString = filterString.length >= 2
        if (filterSet && open == lastOpen && filterString == lastFilterString) {
            return
        }
        filterSet = true
        wasFilteringByString = filteringByString
        lastOpen = open
        lastFilterString = filterString

        currentFilter = if (filteringByString)
            if (open)
                { e: Entry -> e.checkIns.size < e.numberOfGuests && e.name.contains(filterString, true) }
            else
                { e: Entry -> e.checkIns.size >= e.numberOfGuests && e.name.contains(filterString, true) }
        else
            if (open)
                { e: Entry -> e.checkIns.size < e.numberOfGuests }
            else
                { e: Entry -> e.checkIns.size >= e.numberOfGuests }
        setFilter(currentFilter)
    }
}
