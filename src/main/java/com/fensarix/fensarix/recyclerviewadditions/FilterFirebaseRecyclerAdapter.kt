/*
 * RecyclerView adapter that mirrors a Firebase snapshot array and shows only the items that pass a
 * predicate. Child events arrive through onChildChanged. They keep fullList in snapshot order and
 * update filteredList, whose positions are the adapter positions, with fine-grained notify calls.
 * Lifecycle events start and stop listening. setFilter swaps the predicate and rebuilds
 * filteredList from fullList on the UI thread. The predicate must be set before any ADDED or
 * CHANGED event arrives.
 */
package com.fensarix.fensarix.recyclerviewadditions

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.OnLifecycleEvent
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.widget.Filter
import android.widget.Filterable
import com.firebase.ui.common.ChangeEventType
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.firebase.ui.database.ObservableSnapshotArray
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.fensarix.fensarix.sortedMutableListOf
import org.apache.commons.collections4.map.ListOrderedMap

abstract class FilterFirebaseRecyclerAdapter<T, VH : RecyclerView.ViewHolder>
constructor(options: FirebaseRecyclerOptions<T>) :
        RecyclerView.Adapter<VH>(),
        FirebaseAdapter<T>, Filterable {

    companion object {
        private const val TAG = "FilterFBRecyclerAdapter"
    }

    private var mCustomFilter: CustomFilter? = null
    override val snapshots: ObservableSnapshotArray<T>
    /**
     * Read by addItem, replaceItem and publishResults; reading it before setFilter throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var currentFilter: ((T) -> Boolean)


    private val orderedKeys = sortedMutableListOf<String>()
    /**
     * Holds only the models that match. A newly matching key is appended at the end, so its order
     * can drift from snapshot order until publishResults rebuilds it in fullList order.
     */
    private val filteredList = ListOrderedMap<String, T>()
    /**
     * Every child, keyed by snapshot key, at the index the snapshot events report.
     */
    private val fullList = ListOrderedMap<String, T>()


    init {
        snapshots = options.snapshots
        if (options.owner != null) {
            // Registering as an observer is what lets the ON_START, ON_STOP and ON_DESTROY methods
            // below be called.
            options.owner!!.lifecycle.addObserver(this)
        }
    }

    fun setFilter(filter: (T) -> Boolean) {
        currentFilter = filter
        // Filter.filter runs asynchronously: performFiltering runs on a worker thread and
        // publishResults runs later on the UI thread, so the list is not yet updated when this
        // returns. The empty constraint is ignored.
        getFilter().filter("")
    }

    override fun onDataChanged() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun startListening() {
        // Skips a second registration, which would double every event and duplicate the list
        // contents.
        if (!snapshots.isListening(this)) {
            // Existing children are sent again as ADDED when listening starts, so the lists start empty.
            fullList.clear()
            filteredList.clear()
            notifyDataSetChanged()
            snapshots.addChangeEventListener(this)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun stopListening() {
        snapshots.removeChangeEventListener(this)
        // Both lists are kept, so the last items stay on screen until listening starts again and
        // clears them.
        notifyDataSetChanged()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    internal fun cleanup(source: LifecycleOwner) {
        // Removing the observer stops further lifecycle callbacks to this adapter.
        source.lifecycle.removeObserver(this)
    }

    override fun onChildChanged(type: ChangeEventType, snapshot: DataSnapshot, newIndex: Int, oldIndex: Int) {
        // The model is read lazily, so REMOVED events never read it at newIndex.
        val currModel by lazy { snapshots[newIndex] }
        when (type) {
            ChangeEventType.ADDED -> {
                addItem(snapshot.key!!, currModel, newIndex)
            }
            ChangeEventType.CHANGED -> {
                replaceItem(snapshot.key!!, currModel, newIndex)
            }
            ChangeEventType.REMOVED -> {
                removeItem(snapshot.key!!)
            }
            ChangeEventType.MOVED -> {
                moveItem(snapshot.key!!, currModel, newIndex, oldIndex)
            }
            else -> throw IllegalStateException("Incomplete case statement")
        }
    }

    private fun moveItem(key: String, t: T, newIndex: Int, oldIndex: Int) {
        // Only fullList changes. Filtered positions and the RecyclerView are left as they are
        // until publishResults rebuilds filteredList.
        fullList.remove(oldIndex)
        fullList.put(newIndex, key, t)
    }

    private fun removeItem(key: String) {
        if (filteredList.containsKey(key)) {
            // The index is taken before removal, so notifyItemRemoved gets the position the row
            // had.
            val index = filteredList.indexOf(key)
            filteredList.remove(key)
            notifyItemRemoved(index)
        }
        fullList.remove(key)
    }

    private fun replaceItem(key: String, t: T, newIndex: Int) {
        // If the model already stored at that position is equal to the new one, nothing changes,
        // fullList included.
        if (fullList.getValue(newIndex) == t) {
            return
        }
        val containsKey = filteredList.containsKey(key)
        val matchesFilter = currentFilter(t)
        // There are four cases. If the item starts matching, it is appended and inserted. If it
        // stops matching, it is removed at its old position. If it still matches, put keeps its
        // position and the row is changed. If it still does not match, the filtered list is
        // untouched.
        if (containsKey != matchesFilter) {
            if (matchesFilter) {
                filteredList.put(key, t)
                notifyItemInserted(filteredList.indexOf(key))
            } else {
                val index = filteredList.indexOf(key)
                filteredList.remove(key)
                notifyItemRemoved(index)
            }
        } else if (matchesFilter) {
            filteredList.put(key, t)
            notifyItemChanged(filteredList.indexOf(key))
        }
        // ListOrderedMap.put with an index removes an existing mapping for the key and inserts the
        // new one at that index.
        fullList.put(newIndex, key, t)

    }

    private fun addItem(key: String, t: T, newIndex: Int) {
        // Example: keys a, b and c arrive and only a and c match. filteredList becomes [a, c], and
        // c triggers notifyItemInserted(1).
        if (currentFilter(t)) {
            filteredList.put(key, t)
            notifyItemInserted(filteredList.indexOf(key))
        }
        fullList.put(newIndex, key, t)
    }

    override fun onError(error: DatabaseError) {
        // Errors are only logged; the lists and the display are not changed.
        Log.w(TAG, error.toException())
    }

    override fun getItem(position: Int): T {
        // The position is a filtered position, not a snapshot index.
        return filteredList.getValue(position)
    }

    override fun getItemCount(): Int {
        return filteredList.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        onBindViewHolder(holder, position, getItem(position))
    }


    protected abstract fun onBindViewHolder(holder: VH, position: Int, model: T)

    override fun getFilter(): Filter {
        if (mCustomFilter == null) {
            // Created once and reused, so every setFilter call goes through the same Filter.
            mCustomFilter = CustomFilter()
        }
        return mCustomFilter!!
    }

    inner class CustomFilter : Filter() {
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            // NOTE: this function is *always* called from a background thread, and
            // may take time.
            val filterResults = FilterResults()
            // fullList is changed by child events on the UI thread, so it is read in
            // publishResults instead of here.
            return filterResults
        }

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // NOTE: this function is *always* called from the UI thread.
            filteredList.clear()
            // Rebuilt in fullList order, so after a refilter the filtered order matches snapshot
            // order again.
            for (t in fullList.entries) {
                if (currentFilter(t.value)) {
                    filteredList.put(t.key, t.value)
                }
            }
            notifyDataSetChanged()
        }
    }
}
