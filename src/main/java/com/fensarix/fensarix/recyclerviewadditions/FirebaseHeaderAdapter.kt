/*
 * Puts one header row at adapter position 0 in front of a FirebaseRecyclerAdapter's items. The
 * count grows by one, snapshot change indexes shift up by one and getItem shifts down by one, so
 * row p shows snapshot p-1. The view type chosen for each position decides which of the four
 * abstract methods a subclass implements will create or bind that row.
 */
package com.fensarix.fensarix.recyclerviewadditions

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.firebase.ui.common.ChangeEventType
import com.firebase.ui.database.FirebaseRecyclerAdapter
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.google.firebase.database.DataSnapshot

abstract class FirebaseHeaderAdapter<T, VHItem : RecyclerView.ViewHolder, VHHeader : RecyclerView.ViewHolder> (options: FirebaseRecyclerOptions<T>) : FirebaseRecyclerAdapter<T, RecyclerView.ViewHolder>(options) {
    companion object {
        /**
         * getItemViewType returns these values, and onCreateViewHolder and onBindViewHolder branch
         * on them.
         */
        private val TYPE_HEADER = 0
        private var TYPE_ITEM = 1
    }

    override fun getItemCount(): Int {
        // For example, 3 snapshots give 4 rows: the header at 0 and items at rows 1 to 3.
        return super.getItemCount() + 1
    }

    // Snapshot indexes are shifted by one so notifications match the rows after the header.
    override fun onChildChanged(type: ChangeEventType, snapshot: DataSnapshot, newIndex: Int, oldIndex: Int) {
        // For example, a snapshot added at index 0 is announced as an insert at row 1.
        super.onChildChanged(type, snapshot, newIndex + 1, oldIndex + 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ITEM -> getItemViewHolder(parent)
            TYPE_HEADER -> getHeaderViewHolder(parent)
            else -> throw RuntimeException("there is no type that matches the type $viewType" + " + make sure your using types correctly")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder was created by onCreateViewHolder for this same view type, so the casts below
        // match.
        val viewType = getItemViewType(position)

        if (viewType == TYPE_ITEM) {
            // The adapter position is passed unchanged; getItem subtracts one to reach the
            // snapshot.
            bindItemViewHolder(holder as VHItem, position, getItem(position))
        } else if (viewType == TYPE_HEADER) {
            bindHeaderViewHolder(holder as VHHeader, position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isPositionHeader(position)) {
            TYPE_HEADER
        } else TYPE_ITEM
    }

    // position 0 is taken by the header
    override fun getItem(position: Int): T {
        return super.getItem(position - 1)
    }

    abstract fun getItemViewHolder(parent: ViewGroup): VHItem
    abstract fun getHeaderViewHolder(parent: ViewGroup): VHHeader
    abstract fun bindItemViewHolder(viewHolder: VHItem, position: Int, model: T)
    abstract fun bindHeaderViewHolder(viewHolder: VHHeader, position: Int)

    /**
     * The two-argument onBindViewHolder above replaces the base binding, so it never calls this
     * override.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, model: T) {
        /* not used */
    }

    private fun isPositionHeader(position: Int) = position == 0
}
