/*
 * Keeps a RecyclerView list in step with an AdapterData source. Each entry of the source map is
 * copied into fullList, and the entries that pass filterFunction are kept in sortedList, ordered
 * by compareFunction; adapter positions are indexes into sortedList. The source reports changes
 * through the AdapterDataListener methods, which update both collections and send the matching
 * RecyclerView notification. Subclasses supply the ordering, the filtering and holder creation and
 * binding, and this class always creates and binds item holders.
 */
package com.fensarix.fensarix.friends.friendslist

import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import com.fensarix.fensarix.SortedMutableList
import com.fensarix.fensarix.recyclerviewadditions.AdapterData
import com.fensarix.fensarix.recyclerviewadditions.AdapterDataListener
import com.fensarix.fensarix.sortedMutableListOf

abstract class AdapterBase<T : Any, VHItem : RecyclerView.ViewHolder>(private val adapterData: AdapterData<T>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(), AdapterDataListener<T>, Filterable {

    private var mCustomFilter: CustomFilter? = null

    companion object {
        private const val TAG = "AdapterBase"

        const val TYPE_ITEM = 1
        const val TYPE_SECTIONHEADER = 0
    }

    /* ---------------------------------------------------------- comparator */

    private val comparator = Comparator<T> { o: T, o1: T ->
        compareFunction(o, o1)
    }

    abstract fun compareFunction(item1: T, item2: T): Int

    /* ---------------------------------------------------------- lists */
    protected val fullList: MutableMap<String, T> = mutableMapOf()

    private val sortedList: SortedMutableList<T> = sortedMutableListOf(comparator)

    /**
     * Runs after fullList and sortedList are initialised, because Kotlin runs property
     * initialisers and init blocks in declaration order.
     */
    init {
        adapterData.adapterDataListener = this
        initList()
    }

    /**
     * Rebuilds both collections from scratch and redraws the whole list; items that fail
     * filterFunction stay in fullList but not in sortedList.
     */
    private fun initList() {
        fullList.clear()
        fullList.putAll(adapterData.fullMap)

        var tmpList = fullList.values.filter { filterFunction(it) }

        sortedList.clear()
        sortedList.addRange(tmpList)

        notifyDataSetChanged()
    }

    abstract fun filterFunction(item: T): Boolean

    private fun getItem(itemId: String): T {
        val item: T = fullList[itemId]!!
        return item
    }

    private fun getListItemPosition(itemId: String): Int {
        val item = fullList[itemId]
        return sortedList.indexOf(item)
    }

    /* ---------------------------------------------------------- adapterdatalistener */

    override fun dataChanged() {
        initList()
    }

    /**
     * The key is stored even when the item is filtered out, so a later changeItem or removeItem
     * can still find it; only shown items get an insert notification, at the index that
     * sortedList.add returns.
     */
    override fun addItem(key: String, model: T) {
        fullList[key] = model
        if (!filterFunction(model)) return

        val position = sortedList.add(model)
        notifyInserted(position)
    }

    /**
     * Precondition: key must already be in fullList, or the !! throws. Filtered-out items were
     * never in sortedList, so nothing is removed or notified for them.
     */
    override fun removeItem(key: String) {
        val item = fullList[key]!!
        if (!sortedList.contains(item)) return

        val position = sortedList.remove(item)
        notifyRemoved(position)
    }

    /**
     * removeItem must run before addItem, because it finds the old item through fullList[key],
     * which addItem then overwrites. Equal models are skipped. For example, a friend renamed from
     * Bob to Zed is taken out at the old index and reinserted at the new sorted one.
     */
    override fun changeItem(key: String, model: T) {
        val item = fullList[key]!!
        if (item == model) return

        removeItem(key)
        addItem(key, model)
    }

    override fun moveItem(key: String, model: T, newIndex: Int, oldIndex: Int) {

    }

    /* ---------------------------------------------------------- adapter */

    fun getItem(position: Int): T {
        return sortedList[position]
    }

    override fun getItemCount(): Int {
        return sortedList.size
    }

    /**
     * Creates one CustomFilter on first use and returns that same instance afterwards.
     */
    override fun getFilter(): Filter {
        if (mCustomFilter == null) {
            mCustomFilter = CustomFilter()
        }
        return mCustomFilter!!
    }

    inner class CustomFilter : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            return FilterResults()
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            initList()
        }
    }

    fun notifyInserted(position: Int) {
        Log.d(TAG, "notifyInserted at " + position)
        notifyItemInserted(position)
    }

    fun notifyRemoved(position: Int) {
        Log.d(TAG, "notifyRemoved at " + position)
        notifyItemRemoved(position)
    }

    /* ---------------------------------------------------------- ViewHolder */

    abstract fun getItemViewHolder(parent: ViewGroup): VHItem

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return getItemViewHolder(parent)
    }

    abstract fun bindItemViewHolder(viewHolder: VHItem, position: Int, model: T)

    /**
     * The cast to VHItem is unchecked, so the holder must be one made by getItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = getItem(position)
        val vhItem = holder as VHItem
        bindItemViewHolder(vhItem, position, model)
    }
}
