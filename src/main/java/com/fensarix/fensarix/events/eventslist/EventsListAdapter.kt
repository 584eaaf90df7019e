/*
 * Turns a flat list of events into the rows of a RecyclerView: ad slots, date-label headers and
 * event rows. updateEvents stores the list, groupEvents rebuilds the rows in items and the
 * position index, and the adapter is then told the whole data set changed. onCreateViewHolder and
 * onBindViewHolder switch on the type stored with each row. Bound event holders are kept in a list
 * until recycled, so that locationChanged can refresh the ones on screen.
 */
package com.fensarix.fensarix.events.eventslist

import android.content.res.Resources
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.fensarix.fensarix.DateHelper
import com.fensarix.fensarix.R
import com.fensarix.fensarix.domain.model.Event
import com.fensarix.fensarix.events.AdViewHolder
import com.fensarix.fensarix.formatDay
import com.fensarix.fensarix.isToday
import com.fensarix.fensarix.isTomorrow

import java.util.Date

import kotlinx.android.extensions.LayoutContainer

class EventsListAdapter(
    val resources: Resources,
    val eventsPresenter: EventsListContract.Presenter)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the list last passed to updateEvents in its given order; sorting only happens on the
     * copy made in groupEvents.
     */
    private val eventList: MutableList<Event> = mutableListOf()
    /**
     * Maps each label to its events in row order.
     */
    private val dateEvents: MutableMap<String, MutableList<Event>> = mutableMapOf()
    /**
     * Labels in the order their headers appear; keyDates holds, at the same index, the start date
     * of the first event under that label.
     */
    private val dateKeys: MutableList<String> = mutableListOf()
    private val keyDates: MutableList<Date> = mutableListOf()
    /**
     * Each row is a view type paired with a payload: null for an ad, a (label, formatted day) pair
     * for a header, or the Event for an event row.
     */
    private val items: MutableList<Pair<Int, Any?>> = mutableListOf()
    /**
     * Maps an event ID to its adapter position; if two events share an ID, the later row wins.
     */
    private val eventsPosition: MutableMap<String, Int> = mutableMapOf()
    /**
     * Event holders that have been bound and not yet recycled.
     */
    private val visibleEventViewHolder: MutableList<EventViewHolder> = mutableListOf()

    val events get() = eventList

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Throws NullPointerException if the event's ID was not in the last grouping.
     */
    fun getPositionOfItem(event: Event): Int = eventsPosition[event.ID]!!

    private fun getItem(position: Int) = items[position]

    /**
     * Only valid at event rows; at any other row the cast throws ClassCastException.
     */
    private fun getEvent(position: Int) = items[position].second as Event

    override fun getItemViewType(position: Int) = getItem(position).first

    /**
     * Rows must be rebuilt before the notify call, or the RecyclerView would read counts and types
     * from the old rows.
     */
    fun updateEvents(events: List<Event>) {
        eventList.clear()
        eventList.addAll(events)
        groupEvents()
        this.notifyDataSetChanged()
    }

    /**
     * Dropping the holder here stops locationChanged from updating views no longer shown.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is EventViewHolder) {
            holder.recycle()
            visibleEventViewHolder.remove(holder)
        }
    }

    fun locationChanged() {
        for ( viewHolder in visibleEventViewHolder) {
            viewHolder.updateCTA()
        }
    }

    private fun groupEvents() {
        items.clear()
        dateEvents.clear()
        dateKeys.clear()
        keyDates.clear()
        eventsPosition.clear()
        // Counts event rows only, so ads and headers do not shift the ad spacing.
        var iterator = 0
        // Sorting by start date sets the order of headers: each label's header goes before the
        // first event that gets that label. Grouping keeps the label's later events under it, and
        // each event's label is worked out once.
        val now = Date()
        val events = eventList.sortedBy { it.startDate }.groupBy { labelOf(it, now) }
                .flatMap { (key, group) -> group.map { it to key } }
        // With no events, no rows are made at all, not even an ad.
        events.forEach { (event, key) ->
            // an ad slot before every ITEMS_PER_AD events
            if (iterator % ITEMS_PER_AD == 0) {
                items.add(TYPE_AD to null)
            }

            if (!dateKeys.contains(key)) {
                dateKeys.add(key)
                keyDates.add(event.startDate)
                items.add(TYPE_DATE to (key to event.startDate.formatDay()))
            }
            items.add(TYPE_EVENT to event)
            addEvent(event, key)
            iterator++
        }
    }

    /**
     * The order of cases matters: an event running at now is labelled as now even if it started
     * today, and both bounds of the running check are inclusive.
     */
    private fun labelOf(event: Event, now: Date): String = when {
        now >= event.startDate && now <= event.endDate -> resources.getString(R.string.events_now)
        event.startDate.isToday() -> resources.getString(R.string.events_today)
        event.startDate.isTomorrow() -> resources.getString(R.string.events_tomorrow)
        else -> DateHelper.getMediumDate(event.startDate)
    }

    /**
     * Must be called right after the event's own row is added to items, or the stored position
     * would point at another row.
     */
    private fun addEvent(event: Event, key: String) {
        if (dateEvents[key] == null) {
            dateEvents[key] = mutableListOf()
        }
        dateEvents[key]!!.add(event)
        // Records the index of the last row present when this is called, which is this event's own
        // row.
        eventsPosition[event.ID] = items.size - 1
    }

    /**
     * Any view type other than the three constants throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_AD -> getAdViewHolder(parent)
            TYPE_DATE -> getDateViewHolder(parent)
            TYPE_EVENT -> getItemViewHolder(parent)
            else -> throw RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly")
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_AD -> bindAdViewHolder(viewHolder as AdViewHolder)
            // The cast relies on groupEvents storing a (label, formatted day) pair for every
            // header row.
            TYPE_DATE -> bindDateViewHolder(viewHolder as DateViewHolder, getItem(position).second as Pair<String, String>)
            TYPE_EVENT -> bindEventViewHolder(viewHolder as EventViewHolder, getItem(position).second as Event)
        }
    }

    private fun getAdViewHolder(parent: ViewGroup): AdViewHolder {
        val context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.item_ad, parent, false)
        return AdViewHolder(view, context)
    }

    private fun getDateViewHolder(parent: ViewGroup): DateViewHolder {
        val context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.item_sectionheader, parent, false)
        return DateViewHolder(view)
    }

    private fun getItemViewHolder(parent: ViewGroup): EventViewHolder {
        val context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.item_event, parent, false)
        // The presenter serves both as the holder's constructor argument and as its cell delegate.
        return EventViewHolder(view, eventsPresenter).apply {
            eventCellDelegate = eventsPresenter
        }
    }

    private fun bindAdViewHolder(viewHolder: AdViewHolder) {
        viewHolder.bind()
    }

    private fun bindDateViewHolder(viewHolder: DateViewHolder, model: Pair<String, String>) {
        viewHolder.bind(model)
    }

    private fun bindEventViewHolder(viewHolder: EventViewHolder, model: Event) {
        // Registered on each bind; onViewRecycled takes the holder out again.
        visibleEventViewHolder.add(viewHolder)
        viewHolder.bind(model)
    }

    /**
     * Shows a header: the label in date_textView and the formatted day in day_textView.
     */
    class DateViewHolder(val view: View) : RecyclerView.ViewHolder(view), LayoutContainer {

        override val containerView: View?
            get() = view

        fun bind(model: Pair<String, String>) {
            containerView?.let {
                val dateTextView = it.findViewById<TextView>(R.id.date_textView)
                dateTextView.text = model.first
                val dayTextView = it.findViewById<TextView>(R.id.day_textView)
                dayTextView.text = model.second
            }
        }
    }

    companion object {
        /**
         * Counted in event rows, not in all rows.
         */
        private val ITEMS_PER_AD = 2

        private val TYPE_AD = 0
        private val TYPE_DATE = 1
        private val TYPE_EVENT = 2
    }
}
