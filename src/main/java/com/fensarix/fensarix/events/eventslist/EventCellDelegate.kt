/*
 * Receives an event row's taps on its guestlist area, call-to-action button and whole cell.
 */
package com.fensarix.fensarix.events.eventslist

import com.fensarix.fensarix.domain.model.Event
import com.fensarix.fensarix.events.CTAButton

interface EventCellDelegate {
    fun onManageGuestlistClick(event: Event)
    fun onCTAClick(event: Event, checkIn: Boolean, cTAButton: CTAButton)
    fun onItemClick(event: Event)
}
