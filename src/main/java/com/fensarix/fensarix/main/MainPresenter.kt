/*
 * Runs the main screen's flow for the signed-in user: once the current user is fetched, it watches
 * incoming messages, the friends list and user changes, and handles any pending deep link. Each
 * message event asks the messaging use case for the next message and shows a dialog for its type.
 * A reply through changeMessageState sends the answer and then pulls the next message, so queued
 * messages are shown in turn. Subscriptions go into the shared disposables, except
 * userSubscription, which cleanup disposes itself along with stopping the message and friends
 * observers.
 */
package com.fensarix.fensarix.main

import android.support.v7.app.AppCompatActivity
import android.util.Log
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.VerticalChangeHandler
import com.fensarix.fensarix.R
import com.fensarix.fensarix.MVP.BasePresenter
import com.fensarix.fensarix.MVP.MVPPresenter
import com.fensarix.fensarix.dialog.ImageDialogFragment
import com.fensarix.fensarix.dialog.NightHeroDialogFragment
import com.fensarix.fensarix.domain.model.User
import com.fensarix.fensarix.domain.model.invitations.FriendInvitationEligibility
import com.fensarix.fensarix.domain.model.invitations.GuestListInvitationEligibility
import com.fensarix.fensarix.domain.model.links.ReferralType
import com.fensarix.fensarix.domain.model.messages.Message
import com.fensarix.fensarix.domain.model.messages.MessageFriendshipInvitation
import com.fensarix.fensarix.domain.model.messages.MessageGuestListInvitation
import com.fensarix.fensarix.domain.model.messages.MessageHeroInvitation
import com.fensarix.fensarix.domain.usecases.AppStateUseCase
import com.fensarix.fensarix.domain.usecases.DeepLinkUseCase
import com.fensarix.fensarix.domain.usecases.EventsUseCase
import com.fensarix.fensarix.domain.usecases.FriendsUseCase
import com.fensarix.fensarix.domain.usecases.MessagingUseCase
import com.fensarix.fensarix.domain.usecases.PictureUseCase
import com.fensarix.fensarix.domain.usecases.UserUseCase
import com.fensarix.fensarix.events.eventdetail.EventDetailView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Presenter for MainView that turns message and deep-link results into dialogs, and event
 * invitations into a pushed event detail screen; the use cases come in through constructor
 * injection.
 */
class MainPresenter @Inject constructor(private val messagingUserCase: MessagingUseCase,
                                        private val userUseCase: UserUseCase,
                                        private val friendsUseCase: FriendsUseCase,
                                        private val pictureUseCase: PictureUseCase,
                                        private val deepLinkUseCase: DeepLinkUseCase,
                                        private val eventsUseCase: EventsUseCase,
                                        private val appStateUseCase: AppStateUseCase
) : BasePresenter<MainView>(), MainContract.Presenter {

    /**
     * Kept apart from disposables so that cleanup can dispose this one subscription together with
     * stopping the message observer.
     */
    lateinit var userSubscription: Disposable

    /**
     * Everything else starts from here: the current user is fetched once and handed to
     * userFetched, and no scheduler is set, so userFetched runs on whatever thread currentUser
     * delivers on.
     */
    fun initialize() {

        disposables.add(userUseCase.currentUser().subscribe{ user: User -> userFetched(user)})
    }

    fun cleanup() {
        // Stopped on every call, even if userFetched never ran.
        friendsUseCase.stopObservingFriends()
        // userSubscription is only assigned in userFetched, after the messages are observed, so
        // both are stopped only once it is set.
        if (::userSubscription.isInitialized) {
            messagingUserCase.stopObseringMessages()
            userSubscription.dispose()
        }
    }

    /**
     * Starts the per-user observers in a set order: messages first, then friends, then user
     * changes, and finally a pending deep link if there is one.
     */
    private fun userFetched(user: User) {

        observeMessages(user)
        friendsUseCase.getObservableFriendsArray(user.iD)
        // Each user change is moved to the main thread and only triggers a refresh through
        // userChanged; the emitted value itself is not used.
        userSubscription = userUseCase.observeUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { userChanged(it) }

        // The deep link is checked once, when the user is fetched, and only handled when the use
        // case reports one waiting.
        if(deepLinkUseCase.getHasDeepLink()) {

             disposables.add(deepLinkUseCase.handleNextDeepLinkForAuthenticatedUser()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The type of it.message depends on the referral type: an eligibility
                        // value for the two shared invites, and for HeroInvite a value that is
                        // formatted into the dialog text; other referral types are only logged.
                        when(it.referralType) {
                            ReferralType.SharedFriendInvite -> {
                                showSharedFriendInvitationFeedback(it.message as FriendInvitationEligibility)
                            }
                            ReferralType.SharedEventInvite -> {

                                showSharedGuestListInvitationFeedback(it.message as GuestListInvitationEligibility)
                            }
                            ReferralType.HeroInvite -> {

                                val heroDialog = NightHeroDialogFragment()
                                // The deep link's message is placed into the night hero invitation
                                // text, and the dialog uses the same fragment tag as an in-app
                                // hero invitation.
                                heroDialog.message = mainActivity.getString(R.string.dialog_nightheroinvite_message, it.message)
                                heroDialog.okButtonText = mainActivity.getString(R.string.dialog_nightheroinvite_ok)
                                heroDialog.show(mainActivity.supportFragmentManager, "handleNightHeroInvitation")
                            }
                            else -> Log.w(logTag,"No handling for Deeplink refferaltype ${it.referralType}")
                        }
                    }, {
                        // Log.e rejects a null message, so the error itself is logged when there is
                        // no message text.
                        Log.e(logTag, it.message ?: it.toString())
                    }))
        }
    }

    /**
     * Only IsOwnInvitation and IsAlreadyFriend give the user feedback, each as a single-button
     * dialog; any other value only writes a debug log.
     */
    private fun showSharedFriendInvitationFeedback(eligibility: FriendInvitationEligibility) {
        // Strings here are read from the presenter's resources, while the dialog is shown on
        // mainActivity's fragment manager.
        val context = resources
        when(eligibility) {
            FriendInvitationEligibility.IsOwnInvitation -> {
                val imageDialog = ImageDialogFragment()
                imageDialog.title = context.getString(R.string.process_shared_friend_invitation_own_invitation_title)
                imageDialog.message = context.getString(R.string.process_shared_friend_invitation_own_invitation_message)
                imageDialog.okButtonText = context.getString(R.string.ok)
                imageDialog.singleOption = true
                imageDialog.show(mainActivity.supportFragmentManager, "FriendInvitationEligibility.IsOwnInvitation")
            }

            FriendInvitationEligibility.IsAlreadyFriend -> {

                val imageDialog = ImageDialogFragment()
                imageDialog.title = context.getString(R.string.process_shared_friend_invitation_already_friend_title)
                imageDialog.message = context.getString(R.string.process_shared_friend_invitation_already_friend_message)
                imageDialog.okButtonText = context.getString(R.string.ok)
                imageDialog.singleOption = true
                imageDialog.show(mainActivity.supportFragmentManager, "FriendInvitationEligibility.IsAlreadyFriend")
            }

            else -> {
                Log.d(logTag, "Shared friend invitation accepted")
            }

        }


    }

    /**
     * Each of the four handled outcomes shows a single-button dialog with its own title, message,
     * button text and fragment tag; any other value is taken as a redeemed invitation and only
     * logged.
     */
    private fun showSharedGuestListInvitationFeedback(eligibility: GuestListInvitationEligibility) {

        val context = resources
        when (eligibility) {
            GuestListInvitationEligibility.InvitationNotFound -> {
                val imageDialog = ImageDialogFragment()
                imageDialog.title = context.getString(R.string.process_shared_guestlist_invitation_not_found_title)
                imageDialog.message = context.getString(R.string.process_shared_guestlist_invitation_not_found_message)
                imageDialog.okButtonText = context.getString(R.string.process_shared_guestlist_invitation_not_found_dimiss)
                imageDialog.singleOption = true
                imageDialog.show(mainActivity.supportFragmentManager, "handleSharedGuestListInviteNotFound")
            }

            GuestListInvitationEligibility.IsAlreadyNightHero -> {

                val imageDialog = ImageDialogFragment()
                imageDialog.title = context.getString(R.string.process_shared_guestlist_invitation_already_nighthero_title)
                imageDialog.message = context.getString(R.string.process_shared_guestlist_invitation_already_nighthero_message)
                imageDialog.okButtonText = context.getString(R.string.process_shared_guestlist_invitation_already_nighthero_dismiss)
                imageDialog.singleOption = true
                imageDialog.show(mainActivity.supportFragmentManager, "handleSharedGuestListInviteAlreadyNightHero")
            }

            GuestListInvitationEligibility.IsAlreadyOnGuestList -> {

                val imageDialog = ImageDialogFragment()
                imageDialog.title = context.getString(R.string.process_shared_guestlist_invitation_already_on_guestlist_title)
                imageDialog.message = context.getString(R.string.process_shared_guestlist_invitation_already_on_guestlist_message)
                imageDialog.okButtonText = context.getString(R.string.process_shared_guestlist_invitation_already_on_guestlist_dimiss)
                imageDialog.singleOption = true
                imageDialog.show(mainActivity.supportFragmentManager, "handleSharedGuestListInviteAlreadyGuest")
            }

            GuestListInvitationEligibility.IsOwnInvitation -> {

                val imageDialog = ImageDialogFragment()
                imageDialog.title = context.getString(R.string.process_shared_guestlist_invitation_own_invitation_title)
                imageDialog.message = context.getString(R.string.process_shared_guestlist_invitation_own_invitation_message)
                imageDialog.okButtonText = context.getString(R.string.process_shared_guestlist_invitation_own_invitation_dimiss)
                imageDialog.singleOption = true
                imageDialog.show(mainActivity.supportFragmentManager, "handleSharedGuestListInviteOwn")
            }

            else -> {
                Log.d(logTag, "Shared invitation redeemed")
            }
        }

    }

    /**
     * The Unit from observeUser carries no data; every change calls MVPPresenter.refresh.
     */
    private fun userChanged(unit: Unit) {
        MVPPresenter.refresh()
    }

    /**
     * Every emission from the message stream calls messageArrived on the main thread, and a stream
     * error is only logged, so messages are no longer handled after it.
     */
    private fun observeMessages(user: User) {
        disposables.add(messagingUserCase.startObservingMessages(user.iD)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( { messageArrived() },  {errorObservingMessages( it )}))
    }

    private fun errorObservingMessages(throwable: Throwable) {
        Log.e(logTag, "Error observing messages", throwable)
    }

    /**
     * Accepting an event invitation replies to the message first, which also moves on to the next
     * message, and then fetches the event the invitation points to.
     */
    private fun showEvent(messageGuestListInvitation: MessageGuestListInvitation) {

        changeMessageState(messageGuestListInvitation, true)
        // The overlay is turned on before the asynchronous fetch and stays on until the detail
        // view is pushed or the fetch fails.
        mainActivity.activateOverlay(true, true)
        disposables.add(eventsUseCase.getEvent(region = messageGuestListInvitation.region,
                eventId = messageGuestListInvitation.eventID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( {
                    // The region and event are stored as selected before the detail view is
                    // pushed, so the selection is already set when EventDetailView is created.
                    eventsUseCase.setSelectedRegion(messageGuestListInvitation.region)
                    eventsUseCase.setSelectedEvent(it)
                    router.pushController(RouterTransaction.with(EventDetailView())
                            .pushChangeHandler(VerticalChangeHandler())
                            .popChangeHandler(VerticalChangeHandler(true)))
                },  {errorFetchingEvent( it )}))
    }

    /**
     * Turns off the overlay that showEvent turned on, so the screen is not left covered after a
     * failed fetch.
     */
    private fun errorFetchingEvent(throwable: Throwable) {
        Log.e(logTag, "Error fetching event", throwable)
        mainActivity.activateOverlay(false, false)
    }

    /**
     * Takes one message from the messaging use case and shows the dialog for its type; null means
     * nothing is waiting and ends the chain. A message of any other type is logged and skipped by
     * calling this method again, so for a queue of an unknown message followed by a hero
     * invitation, the first is logged and the hero dialog is shown.
     */
    private fun messageArrived() {

        val nextMessage: Message? = messagingUserCase.getNextMessage()
        if(nextMessage != null) {
            if (nextMessage is MessageHeroInvitation) {
                handleMessageHeroInvitation(nextMessage)
            } else if (nextMessage is MessageGuestListInvitation) {
                handleMessageGuestListInvitation(nextMessage)
            }  else if (nextMessage is MessageFriendshipInvitation) {
                handleMessageFriendshipInvitation(nextMessage)
            } else {
                Log.d(logTag, "Unhandled Message arrived ${nextMessage.messageType}")
                messageArrived()
            }
        }
    }

    /**
     * Reached after a reply is sent, so handling one message leads straight to the next.
     */
    private fun messageHandled() {

        messageArrived()
    }

    /**
     * Fetches the current user once and replies with that user's id, the message id and the
     * accepted flag, then moves on to the next message; message.id must not be null, as the !!
     * throws otherwise.
     */
    private fun changeMessageState(message: Message, accepted: Boolean) {
        userUseCase.currentUser().subscribeBy( onSuccess =  {
            messagingUserCase.replyMessage(it.iD, message.id!!, accepted)
            messageHandled()
        })
    }

    /**
     * Accepting goes through showEvent, which replies with accepted and opens the event;
     * cancelling replies with declined.
     */
    private fun handleMessageGuestListInvitation(messageGuestListInvitation: MessageGuestListInvitation) {

        Log.d(logTag, "MessageGuestListInvitation Message arrived")
        // The view's activity provides the fragment manager for this dialog, where other dialogs
        // use mainActivity.
        val activity = (view?.getActivity() as AppCompatActivity)
        val inviteDialog = ImageDialogFragment()
        inviteDialog.message = resources.getString(R.string.dialog_guestlistinvite_message, messageGuestListInvitation.invitedByName, messageGuestListInvitation.eventName)
        inviteDialog.title = mainActivity.getString(R.string.dialog_guestlistinvite_title)
        inviteDialog.okButtonText = resources.getString(R.string.dialog_guestlistinvite_ok)
        inviteDialog.cancelButtonText = resources.getString(R.string.dialog_guestlistinvite_cancel)
        inviteDialog.positivCallback = {
            showEvent(messageGuestListInvitation)
        }
        inviteDialog.cancelCallback = {
            changeMessageState(messageGuestListInvitation, false)
        }
        // The dialog image is the thumbnail of the user who sent the invitation.
        inviteDialog.imageStorageReference = pictureUseCase.userThumbnailReference(messageGuestListInvitation.invitedBy)
        inviteDialog.show(activity.supportFragmentManager, "handleMessageGuestListInvitation")
    }

    /**
     * Builds one of two dialogs from the friendship state: a request the user can accept or
     * decline, or a notice that a request was accepted.
     */
    private fun handleMessageFriendshipInvitation(messageFriendshipInvitation: MessageFriendshipInvitation) {

        Log.d(logTag, "MessageFriendshipInvitation Message arrived")
        val activity = (view?.getActivity() as AppCompatActivity)
        val inviteDialog = ImageDialogFragment()
        val message : String
        // A Requested friendship gets two buttons, and the cancel button declines and is marked
        // destructive.
        if(messageFriendshipInvitation.frienshipState == MessageFriendshipInvitation.FriendshipState.Requested) {
            inviteDialog.okButtonText = resources.getString(R.string.dialog_friendshiprequest_ok)
            inviteDialog.cancelButtonText = resources.getString(R.string.dialog_friendshiprequest_cancel)
            inviteDialog.cancelCallback = {
                changeMessageState(messageFriendshipInvitation, false)
            }
            inviteDialog.destructiveCancel = true
            inviteDialog.title = mainActivity.getString(R.string.dialog_friendshiprequest_title)
            message = resources.getString(R.string.dialog_friendshiprequest_message, messageFriendshipInvitation.invitedByName)

        } else {
            // For any other state the dialog has one option, and cancel also replies with
            // accepted, so dismissing the notice still acknowledges the message.
            inviteDialog.singleOption = true
            inviteDialog.okButtonText = resources.getString(R.string.dialog_friendshipaccepted_ok)
            inviteDialog.cancelCallback = {
                changeMessageState(messageFriendshipInvitation, true)
            }
            inviteDialog.title = mainActivity.getString(R.string.dialog_friendshipaccepted_title)
            message = resources.getString(R.string.dialog_friendshipaccepted_message, messageFriendshipInvitation.invitedByName)
        }

        inviteDialog.message = message
        // The positive button accepts in both forms of the dialog.
        inviteDialog.positivCallback = {
            changeMessageState(messageFriendshipInvitation, true)
        }
        inviteDialog.imageStorageReference = pictureUseCase.userThumbnailReference(messageFriendshipInvitation.invitedBy)
        inviteDialog.show(activity.supportFragmentManager, "handleMessageGuestListInvitation")
    }

    /**
     * Only a positive callback is set, so the hero invitation is answered, and the next message
     * pulled, only when the user confirms.
     */
    private fun handleMessageHeroInvitation(messageHeroInvitation: MessageHeroInvitation) {

        Log.d(logTag, "MessageFriendshipInvitation Message arrived")
        val heroDialog = NightHeroDialogFragment()
        // The event cluster name is placed into the same invitation text used for a hero deep
        // link.
        heroDialog.message = mainActivity.getString(R.string.dialog_nightheroinvite_message, messageHeroInvitation.eventClusterName)
        heroDialog.okButtonText = mainActivity.getString(R.string.dialog_nightheroinvite_ok)
        heroDialog.positiveCallback = {
            changeMessageState(messageHeroInvitation, true)
        }
        heroDialog.show(mainActivity.supportFragmentManager, "handleNightHeroInvitation")
    }




    /**
     * Tag used for all of this presenter's log output.
     */
    override val logTag: String
        get() = "MainPresenter"
}
