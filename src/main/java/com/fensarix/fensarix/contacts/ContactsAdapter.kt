/*
 * Shows contacts in a RecyclerView, grouped under initial-letter headers, with multi-selection and
 * a name search. updateContacts flattens the filtered contacts into items, a list of (view type,
 * payload) pairs: the payload is an initial String for a header row or a ContactModel for a
 * contact row. It also records each contact's row position. getItemViewType and onBindViewHolder
 * read that list to pick and fill the row holders. Selection is a set of row positions that row
 * clicks and selectAll change and search clears. Each of these calls the lateinit
 * selectionChanged, so it must be assigned before any of them run.
 */
package com.fensarix.fensarix.contacts

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fensarix.fensarix.R
import com.fensarix.fensarix.StringHelper

class ContactsAdapter(private val contacts: List<ContactModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	companion object {
        private const val TYPE_CONTACT = 0
        private const val TYPE_CHAR = 1
    }

    lateinit var selectionChanged: (() -> Unit)
    val minSearchChars = 2
    private lateinit var filteredContacts: List<ContactModel>
    private lateinit var initialContacts: Map<String, List<ContactModel>>
    private lateinit var sortedInitials: List<String>
    private val items = mutableListOf<Pair<Int, Any>>()
    /**
     * Row position of each contact row; selectAll takes its values as the full selection.
     */
    private val contactsPosition = mutableMapOf<ContactModel, Int>()
    private var filter = ""
    /**
     * Holds adapter positions, not contacts, so a search, which rebuilds the rows, clears it.
     */
    internal var selectedIndices = mutableSetOf<Int>()

    init {
        updateContacts()
    }

    fun isSelected(position: Int):Boolean {
        return (position in selectedIndices)
    }

    fun getSelectedItems(): List<ContactModel> {
        // Every stored index comes from a contact-row click or from contactsPosition, so the cast
        // in getContact holds.
        return selectedIndices.map { getContact(it) }
    }

    fun getSelectionCount():Int {
        return selectedIndices.size
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private fun getContact(position: Int): ContactModel {
        return items[position].second as ContactModel
    }

    private fun getIinitial(position: Int): String {
        return items[position].second as String
    }


	/**
	 * Example: contacts Bob, Anna and Ben give the rows A, Anna, B, Ben, Bob at positions 0 to 4,
	 * with contactsPosition Anna→1, Ben→3, Bob→4.
	 */
	private fun updateContacts() {
        items.clear()
        contactsPosition.clear()

        // Filtering starts only at minSearchChars characters; a shorter filter keeps every
        // contact.
        filteredContacts = if (filter.length >= minSearchChars)
            contacts.filter { StringHelper.containsIgnoreCase(it.getDisplayName(), filter) }
        else
            contacts

        initialContacts = filteredContacts.groupBy { getCharForGrouping(it.getDisplayName()) }
        sortedInitials = initialContacts.keys.sorted()

        var pos = 0
        sortedInitials.forEach { initial ->
            items.add(TYPE_CHAR to initial)
            // pos counts header rows too, so the stored positions equal adapter positions.
            pos++

            initialContacts[initial]!!.sortedBy { it.getDisplayName() }.forEach {
                items.add(TYPE_CONTACT to it)
                contactsPosition[it] = pos
                pos++
            }
        }
    }

    /**
     * Groups by the first character after StringHelper.stripDiacritics and uses "#" when
     * StringHelper.isRoman rejects it. "#" then sorts among the other keys by plain String order.
     */
    private fun getCharForGrouping(string: String): String {
        val char = (string.firstOrNull() ?: '\u0000').toString()
        val stripped = StringHelper.stripDiacritics(char)
        return if (StringHelper.isRoman(stripped))
            stripped
        else
            "#"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_CONTACT -> getContactViewHolder(parent)
            TYPE_CHAR -> getSectionViewHolder(parent)
            else -> throw RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].first
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        when (viewType) {
            TYPE_CONTACT -> bindContactViewHolder(holder as ContactViewHolder, getContact(position))
            TYPE_CHAR -> bindSectionViewHolder(holder as SectionViewHolder, getIinitial(position))
            else -> throw RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly")
        }
    }

    private fun getContactViewHolder(parent: ViewGroup): ContactViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_contact, parent, false)
        val viewHolder = ContactViewHolder(view)
        view.isClickable = true
        // Toggles this row's position in selectedIndices, updates the check mark at once, then
        // reports the change. adapterPosition is read at click time, so it follows the row's
        // current place in the list.
        view.setOnClickListener {
            val selected = isSelected(viewHolder.adapterPosition)
            if (selected) {
                selectedIndices.remove(viewHolder.adapterPosition)
            } else {
                selectedIndices.add(viewHolder.adapterPosition)
            }
            viewHolder.setSelected(!selected)
            selectionChanged()
        }

        return viewHolder
    }

    private fun getSectionViewHolder(parent: ViewGroup): SectionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sectionheader, parent, false)
        return SectionViewHolder(view)
    }

    private fun bindContactViewHolder(viewHolder: ContactViewHolder, model: ContactModel) {
        viewHolder.bind(model)
        // Restores the check mark from selectedIndices, since the holder may have been recycled
        // from a selected row.
        viewHolder.setSelected(isSelected(viewHolder.adapterPosition))
    }

    private fun bindSectionViewHolder(viewHolder: SectionViewHolder, model: String) {
        viewHolder.bind(model)
    }

    fun selectAll(recyclerView: RecyclerView) {
        // Replaces the selection with every contact row position; header rows are left out.
        selectedIndices = contactsPosition.map { it.value }.toMutableSet()

        val layout = recyclerView.layoutManager as LinearLayoutManager
        // Only rows on screen are updated directly; rows off screen take their state from
        // bindContactViewHolder when they are bound.
        for (i in layout.findFirstVisibleItemPosition()..layout.findLastVisibleItemPosition()) {
            val holder = recyclerView.findViewHolderForLayoutPosition(i)
            if (holder is ContactViewHolder)
                holder.setSelected(true)
        }

        selectionChanged()
    }

    fun search(newFilter: String) {
        // Rebuilds only when the filter changes and either the new or the stored filter reaches
        // minSearchChars. Example with 2: "" to "a" is skipped and filter stays ""; "an" then
        // rebuilds; going back to "a" rebuilds to the full list.
        if (newFilter != filter &&
                (newFilter.length >= minSearchChars || newFilter.length < minSearchChars && filter.length >= minSearchChars)) {
            filter= newFilter
            // Positions point to the old rows, so the selection is dropped before the rows are
            // rebuilt.
            selectedIndices.clear()
            updateContacts()
            notifyDataSetChanged()
            selectionChanged()
        }
    }
}
