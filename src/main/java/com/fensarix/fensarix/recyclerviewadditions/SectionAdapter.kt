package com.fensarix.fensarix.recyclerviewadditions

import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import com.fensarix.fensarix.SortedMutableList
import com.fensarix.fensarix.sortedMutableList
import com.fensarix.fensarix.sortedMutableListOf

/**
 * Adapter that shows items grouped into sections: each section is one header row followed by its
 * items, with sections ordered by K and items ordered by compareFunction. Adapter positions are
 * shifted by itemOffset, so rows before the first section can be reserved.
 */
abstract class SectionAdapter<T, K : Comparable<K>, VHItem : RecyclerView.ViewHolder, VHSectionHeader : RecyclerView.ViewHolder>(protected val adapterData: AdapterData<T>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable,
    AdapterDataListener<T> {

    open val itemOffset: Int = 0

    companion object {
        private const val TAG = "SectionFBRecAda"

        const val TYPE_SECTIONHEADER = 0
        const val TYPE_ITEM = 1
    }

    private fun positionWithoutOffset(position: Int): Int {
        return position - itemOffset
    }

    //handle filter
    private var mCustomFilter: CustomFilter? = null

    //holds the models with the key as model id
    private var fullList = mutableMapOf<String, T>()

    //use this keys to have all keys sorted to get values from sectionedList
    private var sortedKeys: SortedMutableList<K> = sortedMutableList()
    //updated when sortedKeys is updated
    private var sectionedList: MutableMap<K, SortedMutableList<String>> = mutableMapOf()

    protected var currentFilter: (T) -> Boolean = { true }

    /**
     * Orders item ids by looking up their models in fullList, so an id must already be in fullList
     * before it is added to a section list.
     */
    private val comparator = Comparator<String> { s, s1 ->
        compareFunction(getItem(s), getItem(s1))
    }

    abstract fun compareFunction(item1: T, item2: T): Int

    fun setFilter(filter: (T) -> Boolean) {
        currentFilter = filter
        // Rebuilding goes through the Filter, so publishResults swaps in the new section data
        // rather than this method doing it directly.
        getFilter().filter("")
    }

    init {
        // Registers before the first build, so later add, remove and change calls are routed here.
        adapterData.adapterDataListener = this
        initList()
    }

    private fun initList() {
        fullList.clear()
        fullList.putAll(adapterData.fullMap)

        // The new section data is built into locals first, so the live fields are replaced
        // together only once the build is complete.
        val (sortedKeys, sectionedList) = createSectionData()

        //only now do we update the data
        this.sortedKeys = sortedKeys
        this.sectionedList = sectionedList
        notifyDataSetChanged()
    }

    private fun createSectionData(): Pair<SortedMutableList<K>, MutableMap<K, SortedMutableList<String>>> {
        var sortedKeys = sortedMutableList<K>()
        val sectionedList = mutableMapOf<K, SortedMutableList<String>>()

        // Only models that pass currentFilter get a section; a section is created on its first
        // matching model, so empty sections never exist.
        fullList.forEach { entry ->
            val model = entry.value//get the model
            if (currentFilter(model)) {

                //get the key for this group that this model belongs to
                val key = getKey(model)

                if (!sectionedList.containsKey(key)) {
                    sectionedList[key] = sortedMutableListOf(comparator)
                    sortedKeys.add(key)
                }

                //push the model id to the section list
                sectionedList[key]!!.add(entry.key)//key in this case is the model id
            }
        }
        return Pair(sortedKeys, sectionedList)
    }

    private fun getItem(itemId: String): T =
        fullList[itemId]!!

    /**
     * Returns the unshifted row index: every earlier section counts its header plus its items. For
     * example, with sections of sizes 2 and 3, the second item of the second section is 1+2+1+1 =
     * 5.
     */
    private fun getListItemPosition(itemId: String): Int {
        val item = fullList[itemId]!!//get the model

        //get the key for the group
        val key = groupFunction(item)

        var position = 0

        sortedKeys.forEach {
            val list = sectionedList[it]!! //list of item ids for this group
            position++//count the header, ie for this section
            if (key != it) {
                //we havent found the section group id, add list size and continue search
                position += list.size
            } else {
                //we have found the section group id, now get the position of the item
                position += list.indexOf(itemId)
                return position
            }
        }

        //if we get here, there is a problem
        return position
    }

    override fun dataChanged() {
        initList()
    }


    /**
     * when the adapter data changes, make the same changes in the sectionedList
     */

    override fun addItem(key: String, model: T) {
        // fullList must be updated before the sorted insert below, because the comparator reads
        // models from it.
        fullList[key] = model//update fullList
        val itemKey = getKey(model)//note this is the group key

        if (currentFilter(model)) {

            val newSection = !sectionedList.containsKey(itemKey)

            //if its a new addition, then add new key (ie a new section, thats what each unique group id is)
            //if the item we added is a new section, then add its position to list of section
            if (newSection) {
                //need to add a new array list for this new section
                sectionedList[itemKey] = sortedMutableListOf(comparator)
                //keep track of the groups, in order to find the item most efficiently
                sortedKeys.add(itemKey)
            }

            //get the list for this group and append the key
            sectionedList[itemKey]!!.add(key)

            val itemPosition = getListItemPosition(key)

            if (newSection)
                // The header sits directly above the first item of a new section, so its row is
                // itemPosition - 1.
                this.notifyInserted(itemPosition - 1)//notify that a new header was added
            this.notifyInserted(itemPosition)
        }
    }

    override fun removeItem(key: String) {
        // Throws if the key is unknown. The position is read before anything is removed, because
        // the lookup needs the item to still be in its section.
        val model = fullList[key]!!//get the removed item model

        if (currentFilter(model)) {

            val itemPosition = getListItemPosition(key)

            val itemKey = getKey(model)
            val list = sectionedList[itemKey]!!
            val wasOnlyItem = list.size == 1

            // When this was the section's only item, the whole section goes away, so both the
            // header row and the item row are reported as removed.
            if (list.size == 1) {
                //if this is the last item in the group of its section, then remove the section
                sortedKeys.remove(itemKey)//remove it from the group
                sectionedList.remove(itemKey)//remove the list from the section as well
                // The header is reported first. The item then shifts up to itemPosition - 1, which
                // is reported below.
                this.notifyRemoved(itemPosition - 1)//notify that a new header was taken out
            } else {
                sectionedList[itemKey]!!.remove(key)
            }

            fullList.remove(key)//remove the item we need to remove

            this.notifyRemoved(if (wasOnlyItem) itemPosition - 1 else itemPosition)
        } else {
            //the item is not shown, only drop it from the full list
            fullList.remove(key)
        }
    }

    override fun changeItem(key: String, model: T) {
        val currentModel = fullList[key]!!
        // Re-adding an item places it again by key and by sort order, so a change to either one
        // moves the row.
        if (currentModel != model) { // no need to continue if old data and new data are the same
            removeItem(key)
            addItem(key, model)
        }
    }

    override fun moveItem(key: String, model: T, newIndex: Int, oldIndex: Int) {
        /*
         * Since this is a sorted list the indexes aren't relevant, so moves are ignored
         */
    }

    //return the group identifier that each model belongs to
    abstract fun groupFunction(item: T): K

    private fun getKey(item: T) = groupFunction(item)

    open fun getSectionKey(position: Int): K {

        var listPosition = 0
        var sectionKey: K? = null

        for (key in sortedKeys) {
            val list = sectionedList[key]!!

            // A difference of 0 lands on this section's header, and 1 through size land on its
            // items. For example, with sizes 2 and 3, rows 0 through 2 give the first key and rows
            // 3 through 6 give the second.
            if (positionWithoutOffset(position) - listPosition <= list.size) {
                sectionKey = key
                break
            } else {
                //remember about the header list.size+1 instead of just list.size
                listPosition += list.size + 1
            }
        }
        return sectionKey!!
    }

    fun getItem(position: Int): T {

        var listPosition = 0
        var item: T? = null

        sortedKeys.forEach {
            val list = sectionedList[it]!! //list of item ids for this group
            listPosition++//count the header, ie for this section

            val offset = positionWithoutOffset(position) - listPosition

            // An offset of -1 would mean the header row. The callers only pass item rows here,
            // which getItemViewType decides.
            if (offset < list.size) {

                val id = list[offset]
                //get data model from the big map
                item = fullList[id]!!

                return item!!
            } else {
                //we haven't found the section group id, add list size and continue search
                listPosition += list.size
            }
        }
        return item!!
    }

    override fun getItemCount(): Int {
        // Each section adds one header row on top of its items, and itemOffset adds the rows that
        // come before all sections.
        return sectionedList.values.sumBy { it.size + 1 } + itemOffset
    }

    /**
     * returns the view type for the given position
     */
    override fun getItemViewType(position: Int): Int {

        // Walks the sections, consuming one header row and then the section's items, until the
        // position falls inside one.
        var listPosition = positionWithoutOffset(position)

        for (key in sortedKeys) {

            if (listPosition == 0) {
                return TYPE_SECTIONHEADER
            }

            listPosition--

            val list = sectionedList[key]!!  //list of item ids for this group
            if (listPosition < list.size) {
                return TYPE_ITEM
            } else {
                listPosition -= list.size
            }
        }

        //should never get here
        return TYPE_SECTIONHEADER
    }

    /**
     * call to display the filtered list of items.
     * right now mCustomFilter just publishes the original filtered list.
     */

    inner class CustomFilter : Filter() {

        /**
         * The constraint is ignored; filtering comes only from currentFilter, and publishResults
         * builds the same section data that initList builds.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {

            val filterResults = FilterResults()

            // Section data is built in publishResults on the main thread, where fullList is changed.
            return filterResults
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {

            // Built here so it reads fullList on the same thread that changes it.
            val (first, second) = createSectionData()

            sortedKeys = (first)
            sectionedList = (second)

            notifyDataSetChanged()
        }
    }

    override fun getFilter(): Filter {

        if (mCustomFilter == null) {
            mCustomFilter = CustomFilter()
        }

        return mCustomFilter!!
    }

    /**
     * notify the adapter when the section data changes
     */
    private fun notifyInserted(position: Int) {

        // Positions inside this class leave out the leading rows, but RecyclerView needs absolute
        // positions.
        val notifyPosition = position + itemOffset

        Log.d(TAG, "notifyInserted at $position")

        //shift the position by the item offset before notifying
        this.notifyItemInserted(notifyPosition)
    }

    private fun notifyRemoved(position: Int) {

        val notifyPosition = position + itemOffset


        Log.d(TAG, "notifyRemoved at $position")

        //shift the position by the item offset before notifying
        this.notifyItemRemoved(notifyPosition)
    }

    //bind data based on the viewHolder's type
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_SECTIONHEADER -> bindSectionHeaderViewHolder(holder as VHSectionHeader, position, getSectionKey(position))
            TYPE_ITEM -> bindItemViewHolder(holder as VHItem, position, getItem(position))
            else -> throw RuntimeException("there is no type that matches the type " + getItemViewType(position) + " + make sure your using types correctly")
        }
    }

    //create the appropriate view holder for the type
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_SECTIONHEADER -> getSectionHeaderViewHolder(parent)
            TYPE_ITEM -> getItemViewHolder(parent)
            else -> throw RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly")
        }
    }

    abstract fun bindSectionHeaderViewHolder(viewHolder: VHSectionHeader, position: Int, model: K)


    abstract fun bindItemViewHolder(viewHolder: VHItem, position: Int, model: T)

    abstract fun getSectionHeaderViewHolder(parent: ViewGroup): VHSectionHeader
    abstract fun getItemViewHolder(parent: ViewGroup): VHItem
}
