/*
 * Drives the detail screen of the event that eventsUseCase reports as selected; no copy is kept,
 * and each method asks for it again through getEvent(). started() opens two live streams. The
 * first carries every user's commitments to the event, which are written onto the event and passed
 * to the view. The second, opened only when the user is a Night Hero here, carries the guest list
 * with revoked invitations filtered out. getLocation() caches the loaded cluster in eventCluster,
 * and getInvitation() resolves who sent the current user's invitation. All results arrive on the
 * main thread, and their subscriptions are held in disposables.
 */
package com.fensarix.fensarix.events.eventdetail

import android.util.Log
import com.fensarix.fensarix.domain.model.Event
import com.fensarix.fensarix.domain.model.EventCluster
import com.fensarix.fensarix.domain.model.EventInvitation
import com.fensarix.fensarix.domain.model.User
import com.fensarix.fensarix.domain.usecases.EventsUseCase
import com.fensarix.fensarix.domain.usecases.FriendsUseCase
import com.fensarix.fensarix.domain.usecases.GuestlistUseCase
import com.fensarix.fensarix.domain.usecases.PictureUseCase
import com.fensarix.fensarix.domain.usecases.UserUseCase
import com.fensarix.fensarix.events.CTAButton
import com.fensarix.fensarix.events.EventPresenter
import com.fensarix.fensarix.guestslist.guestlist.GuestlistView
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * Presenter of the selected event's detail screen.
 */
class EventDetailPresenter @Inject constructor(
        eventsUseCase: EventsUseCase,
        guestlistUseCase: GuestlistUseCase,
        userUseCase: UserUseCase,
        pictureUseCase: PictureUseCase,
        private val friendsUseCase: FriendsUseCase
) : EventPresenter<EventDetailView>(eventsUseCase, guestlistUseCase, userUseCase, pictureUseCase), EventDetailContract.Presenter {

    override val logTag = "[EventDetailPresenter]"

    /**
     * Filled by the first successful getLocation() and reused after that; null means the cluster
     * has not been loaded yet.
     */
    override var eventCluster: EventCluster? = null

    /**
     * Nothing is cached here: every call asks eventsUseCase again.
     */
    override fun getEvent(): Event = eventsUseCase.getSelectedEvent()

    override fun isNightHero(): Boolean = isNightHeroAt(getEvent())

    override fun getMusicGenres(): List<String> = userUseCase.getMusics(getEvent().genres)

    override fun started() {
        super.started()
        val event = getEvent()
        // Both streams are keyed by the current user's region, not by a region stored on the
        // event.
        val region = userUseCase.currentUser.region

        disposables.add(eventsUseCase.startObservingEventCommitments(region, event.ID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The states are stored on the event read at start before the view is told, so
                    // readers of userStates on that object see what the view shows.
                    event.userStates = it
                    view?.userStatesChanged(it)
                }, { Log.e(logTag, it.localizedMessage) }))

        // The role is checked once per started(), so the guest list stream exists only if the user
        // was a Night Hero at start.
        if (isNightHero()) {
            disposables.add(guestlistUseCase.startObservingGuestlist(region, event.ID, userUseCase.getCurrentUserId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(FunctionConsumer {
                        // Items are cast to a list of invitations, and revoked ones are dropped
                        // before the view gets them.
                        @Suppress("UNCHECKED_CAST")
                        view?.guestlistChanged(guestlistUseCase.filterNotRevokedInvitations(it as List<EventInvitation>))
                    }, ObserveGuestlistChangesErrorConsumer))
        }
    }

    override fun getLocation() {
        val event = getEvent()
        val cluster = eventCluster
        // A cached cluster goes to the view at once, together with the current event's location,
        // and no request is made.
        if (cluster != null) {
            view?.updateEventCluster(cluster, event.location)
            return
        }
        disposables.add(eventsUseCase.getEventCluster(event.eventCluster)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FunctionConsumer {
                    // Cached before the view call, so a second getLocation() skips the request.
                    eventCluster = it as EventCluster
                    view?.updateEventCluster(it, event.location)
                }, GetLocationErrorConsumer))
    }

    override fun getInvitation() {
        val event = getEvent()
        // Two steps: first the current user's invitation to this event, then the user who created
        // it, fetched through friendsUseCase. A failure in either step goes to
        // GetInvitationErrorConsumer.
        disposables.add(guestlistUseCase.getInvitation(eventsUseCase.getSelectedRegion(), event.ID, userUseCase.getCurrentUserId())
                .flatMap { friendsUseCase.getUser(it.createdBy) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FunctionConsumer {
                    val inviter = it as User
                    // The view gets a storage reference to the inviter's thumbnail and the full
                    // name, not the User object itself.
                    view?.isInvited(pictureUseCase.userThumbnailReference(inviter.iD), inviter.getFullName())
                }, GetInvitationErrorConsumer))
    }

    override fun onCTAClick(isGoing: Boolean, ctaButton: CTAButton) {
        val event = getEvent()
        // Fills in the current user's region and id, plus the user's own commitment taken from the
        // event's userStates, so the shared handler works on the states that started() streamed
        // in.
        onCTAClick(userUseCase.currentUser.region, event, userUseCase.getCurrentUserId(), myCommitment(event.userStates), isGoing, ctaButton)
    }

    override fun onGuestlistClick() {
        pushView(GuestlistView())
    }
}
