/*
 * Defines the events list screen's model-view-presenter contract. The view gets either the loaded
 * events or the error. The presenter loads, pages and refreshes events and handles selection. It
 * also lets each event cell start and stop observing user states and guest lists, getting updates
 * through EventCellView.
 */
package com.fensarix.fensarix.events.eventslist

import com.fensarix.fensarix.domain.model.Commitment
import com.fensarix.fensarix.domain.model.Event
import com.fensarix.fensarix.domain.model.EventInvitation
import com.fensarix.fensarix.events.EventPresenterContract

interface EventsListContract {

    interface View {

        fun onLoadEventsError(throwable: Throwable)

        fun onLoadEventsSuccess(events: List<Event>)
    }

    interface Presenter: EventPresenterContract, EventCellDelegate {

        fun loadMoreEvents()

        fun getEvents()

        fun refreshEvents()

        fun eventSelected(event: Event)

        fun stopObserving()

        fun observeUserStateChanges(eventRowView: EventCellView, event: Event)

        fun stopObserveUserStateChanges(eventRowView: EventCellView, event: Event)

        fun observeGuestlist(eventRowView: EventCellView, event: Event)

        fun stopObserveGuestlist(eventRowView: EventCellView, event: Event)

        /**
         * Answers through the callback with the event and a flag, not through a return value.
         */
        fun checkCloseToEvent(event: Event, callback: (Event, Boolean) -> Unit)
    }

    interface EventCellView {
        fun userStateChanged(userStates: Map<String, Commitment>)
        fun guestlistChanged(invitations: List<EventInvitation>)
    }
}
