/*
 * Injectable presenter that answers event screens by delegating to use cases: eventsUseCase,
 * inherited from CTAPresenter, handles commitment filtering, userUseCase supplies the current
 * user, and pictureUseCase builds storage references. Commitment queries are scoped to the current
 * user id read at call time.
 */
package com.fensarix.fensarix.events

import com.google.firebase.storage.StorageReference
import com.fensarix.fensarix.CTAPresenter
import com.fensarix.fensarix.domain.model.Commitment
import com.fensarix.fensarix.domain.model.Event
import com.fensarix.fensarix.domain.usecases.EventsUseCase
import com.fensarix.fensarix.domain.usecases.GuestlistUseCase
import com.fensarix.fensarix.domain.usecases.PictureUseCase
import com.fensarix.fensarix.domain.usecases.UserUseCase
import com.fensarix.fensarix.location.LocationView
import javax.inject.Inject

open class EventPresenter<V : LocationView> @Inject constructor(
        eventsUseCase: EventsUseCase,
        guestlistUseCase: GuestlistUseCase,
        protected val userUseCase: UserUseCase,
        protected val pictureUseCase: PictureUseCase): CTAPresenter<V>(eventsUseCase, guestlistUseCase), EventPresenterContract {

    /**
     * True when the current user's nightHeroAt map has a key equal to the event's eventCluster;
     * the map's values are ignored.
     */
    override fun isNightHeroAt(event: Event) : Boolean {
        return userUseCase.currentUser.nightHeroAt.containsKey(event.eventCluster)
    }

    /**
     * The result depends on who is logged in, because the current user id is passed along with the
     * map.
     */
    override fun filterForFriendsCommitments(commitments: Map<String, Commitment>) : Map<String, Commitment> {
        return eventsUseCase.filterForGoingFriendsCommitments(userUseCase.getCurrentUserId(), commitments)
    }

    override fun myCommitment(commitments: Map<String, Commitment>) : Commitment {
        return eventsUseCase.myCommitment(userUseCase.getCurrentUserId(), commitments)
    }

    /**
     * Plain pass-throughs to pictureUseCase; no caching happens here.
     */
    override fun getUserThumbnailReference(userId: String): StorageReference {
        return pictureUseCase.userThumbnailReference(userId)
    }

    override fun geteventPictureReference(eventId: String): StorageReference {
        return pictureUseCase.eventPictureReference(eventId)
    }
}
