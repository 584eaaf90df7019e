/*
 * Adds one extra header row at adapter position 0 in front of the sectioned list. Setting
 * itemOffset to 1 makes the base class subtract one from each position before walking the
 * sections, and add one to each insert or remove notification, so section rows start at position
 * 1.
 */
package com.fensarix.fensarix.recyclerviewadditions

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.Filterable

abstract class SectionHeaderAdapter<T, K : Comparable<K>, VHItem : RecyclerView.ViewHolder, VHSectionHeader : RecyclerView.ViewHolder, VHHeader : RecyclerView.ViewHolder>
    (adapterData: AdapterData<T>) :
    SectionAdapter<T, K, VHItem, VHSectionHeader>(adapterData), Filterable,
    AdapterDataListener<T> {

    companion object{
        /**
         * Being -1 keeps it apart from TYPE_SECTIONHEADER (0) and TYPE_ITEM (1).
         */
        private const val TYPE_HEADER = -1
    }

    /**
     * The base getItemCount adds this offset, so an empty adapter still reports a count of 1, the
     * header.
     */
    override val itemOffset: Int = 1

    /**
     * Position 0 must be checked first: the base walk would get -1 there and, when a section
     * exists, report TYPE_ITEM.
     */
    override fun getItemViewType(position: Int): Int = if (isPositionHeader(position)) TYPE_HEADER else super.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> getHeaderViewHolder(parent)
            TYPE_SECTIONHEADER -> getSectionHeaderViewHolder(parent)
            TYPE_ITEM -> getItemViewHolder(parent)
            else -> throw RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_HEADER -> bindHeaderViewHolder(holder as VHHeader, position)
            // Both lookups take the raw position and subtract itemOffset themselves: position 2
            // becomes 1, which is the first item of the first section.
            TYPE_SECTIONHEADER -> bindSectionHeaderViewHolder(holder as VHSectionHeader, position, getSectionKey(position))
            TYPE_ITEM -> bindItemViewHolder(holder as VHItem, position, getItem(position))
            else -> throw RuntimeException("there is no type that matches the type " + getItemViewType(position) + " + make sure your using types correctly")
        }
    }

    abstract fun getHeaderViewHolder(parent: ViewGroup): VHHeader
    abstract fun bindHeaderViewHolder(viewHolder: VHHeader, position: Int)

    private fun isPositionHeader(position: Int): Boolean = position == 0
}
