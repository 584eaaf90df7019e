/*
 * Declares the two halves of the event-detail screen. The presenter exposes the event, its music
 * genres and the current cluster, and takes user actions such as CTA taps and guestlist clicks.
 * The view receives pushed updates: a new cluster with an optional location, the guestlist, who
 * sent an invitation, and a map of commitments.
 */
package com.fensarix.fensarix.events.eventdetail

import com.google.firebase.storage.StorageReference
import com.fensarix.fensarix.domain.model.Commitment
import com.fensarix.fensarix.domain.model.Event
import com.fensarix.fensarix.domain.model.EventCluster
import com.fensarix.fensarix.domain.model.EventInvitation
import com.fensarix.fensarix.domain.model.Location
import com.fensarix.fensarix.events.CTAButton

interface EventDetailContract {
    interface Presenter {
        fun isNightHero(): Boolean

        /**
         * Nullable, so implementers must handle the state before any cluster has been assigned.
         */
        var eventCluster: EventCluster?

        fun getMusicGenres(): List<String>
        fun getEvent(): Event

        fun onCTAClick(isGoing: Boolean, ctaButton: CTAButton)

        /**
         * Returns Unit, so whatever it looks up is not handed back to the caller here.
         */
        fun getLocation()

        fun getInvitation()

        fun onGuestlistClick()
    }

    interface View {
        /**
         * The location may be null, so the view has to render a cluster without one.
         */
        fun updateEventCluster(eventCluster: EventCluster, location: Location?)

        fun guestlistChanged(guestlistItems: List<EventInvitation>)

        fun isInvited(byStorageReference: StorageReference, byName: String)

        /**
         * Each String key maps to exactly one Commitment, so a key cannot appear twice.
         */
        fun userStatesChanged(userStates: Map<String, Commitment>)

    }
}
