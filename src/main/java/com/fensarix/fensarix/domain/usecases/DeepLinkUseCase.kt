/*
 * Routes queued deep links to handlers picked by the integer "type" query parameter of each link,
 * and each handler returns a Single of DeepLinkHandlerCallback that pairs a ReferralType with its
 * outcome. addDeepLink skips links that are already queued or already listed in
 * prcessedDeepLinksInSession, and removeDeepLink moves a link from the queue into that list.
 * handleDeepLinkBouncerLogin searches the whole queue for a bouncer login link from newest to
 * oldest. handleNextDeepLinkForAuthenticatedUser handles only the newest link, dispatching to
 * handlers that chain user, invitation, friends, guest list and messaging repository calls.
 */
package com.fensarix.fensarix.domain.usecases

import android.net.Uri
import android.util.Log

import com.fensarix.fensarix.domain.Code
import com.fensarix.fensarix.domain.CodeType
import com.fensarix.fensarix.domain.model.User
import com.fensarix.fensarix.domain.model.invitations.DeepLinkHandlerCallback
import com.fensarix.fensarix.domain.model.invitations.FriendInvitationEligibility
import com.fensarix.fensarix.domain.model.invitations.GuestListInvitationEligibility
import com.fensarix.fensarix.domain.model.invitations.NightHeroInvitation
import com.fensarix.fensarix.domain.model.links.ReferralType
import com.fensarix.fensarix.domain.repositories.AppLinksRepository
import com.fensarix.fensarix.domain.repositories.AppStateRepository
import com.fensarix.fensarix.domain.repositories.FriendsRepository
import com.fensarix.fensarix.domain.repositories.GuestlistRepository
import com.fensarix.fensarix.domain.repositories.InvitationsRepository
import com.fensarix.fensarix.domain.repositories.MasterDataRepository
import com.fensarix.fensarix.domain.repositories.MessagingRepository
import com.fensarix.fensarix.domain.repositories.UserRepository

import io.reactivex.Single
import io.reactivex.subjects.SingleSubject

/**
 * Keeps no state of its own: the queue and the processed list live in appStateRepository, so every
 * instance built on the same repository sees the same links.
 */
class DeepLinkUseCase(private val appStateRepository: AppStateRepository,
                      private val userRepository: UserRepository,
                      private val invitationsRepository: InvitationsRepository,
                      private val guestlistRepository: GuestlistRepository,
                      private val appLinksRepository: AppLinksRepository,
                      private val friendsRepository: FriendsRepository,
                      private val masterDataRepository: MasterDataRepository,
                      private val messagingRepository: MessagingRepository) {

    /**
     * Read through appStateRepository on every access, so a removal made by one call is visible to
     * the next access without any refresh here.
     */
    private val deepLinkQueue: List<String>
        get() = appStateRepository.deepLinkQueue

    fun getHasDeepLink() = deepLinkQueue.count() > 0

    fun addDeepLink(link: String) {
        // A link that is queued, or was processed earlier and recorded by removeDeepLink, is
        // ignored, so opening the same link twice does not queue it twice.
        if (!deepLinkQueue.contains(link) && !appStateRepository.prcessedDeepLinksInSession.contains(link)) {
            appStateRepository.addDeepLink(link)
        }
    }

    // which deep links can be processed without any user being logged in?
    fun handleDeepLinkBouncerLogin(): Single<DeepLinkHandlerCallback> {
        //search bouncer login link, starting with the most recent one
        for (index in (deepLinkQueue.count() - 1) downTo 0) {
            // The loop walks indices from last to first; with three queued links it checks index
            // 2, then 1, then 0, so the newest bouncer login link wins.
            val deepLinkString = deepLinkQueue[index]
            val deepLink = Uri.parse(deepLinkString)

            //get type and token from deep link
            val typeString = deepLink.getQueryParameter("type")
            val bouncerToken = deepLink.getQueryParameter("token")
            // A link missing either parameter is dropped and ends the whole search with an error,
            // so older links are not examined in this call.
            if (typeString == null || bouncerToken == null) {
                removeDeepLink(deepLinkString)
                return Single.error(Throwable("Type AND token required!"))
            }
            // A non-numeric type gives null and never matches, so such links and links of other
            // types stay queued for handleNextDeepLinkForAuthenticatedUser.
            val referral = typeString.toIntOrNull()
            val type = ReferralType.BouncerLogin.type
            if (referral != null && referral == type) {
                //BouncerLogin
                Log.d("DeepLink", "Bouncer Login")
                // Removed before the credentials are built, so a second call no longer finds this
                // link.
                removeDeepLink(deepLinkString)
                return handleBouncerLogin(bouncerToken)
            }
        }

        // Reached both when the queue is empty and when no queued link has the bouncer login type.
        return Single.error(Throwable("Queue empty"))
    }

    // handle the most recent deep link in the queue
    fun handleNextDeepLinkForAuthenticatedUser(): Single<DeepLinkHandlerCallback> {
        if (deepLinkQueue.count() > 0) {
            // Only the newest link is looked at; each call handles at most one link, and where it
            // leaves the queue depends on the handler chosen below.
            val deepLinkString = deepLinkQueue.last()
            val deepLink = Uri.parse(deepLinkString)

            //get type and token from deep link
            val typeString = deepLink.getQueryParameter("type")
            val token = deepLink.getQueryParameter("token")
            // Same rule as in the bouncer search: a link without type or token is removed and
            // reported as an error.
            if (typeString == null || token == null) {
                removeDeepLink(deepLinkString)
                return Single.error(Throwable("Type AND token required!"))
            }
            val referral = typeString.toIntOrNull()
            val type = ReferralType.HeroInvite.type
            if (referral != null && referral == type) {
                //HeroInvite
                Log.d("DeepLink", "Hero invite")
                // The link stays queued until handleNightHeroInvite has fetched the invitation;
                // only then is it removed.
                return handleNightHeroInvite(token, deepLinkString)
            }
            val typeDirectFriendInvite = ReferralType.DirectFriendInvite.type
            if (referral != null && referral == typeDirectFriendInvite) {
                //DirectFriendInvite
                Log.d("DeepLink", "Direct friend invite")
                return Single.error(Throwable("Needs implementation"))
            }
            val typeSharedFriendInvite = ReferralType.SharedFriendInvite.type
            if (referral != null && referral == typeSharedFriendInvite) {
                //SharedFriendInvite
                Log.d("DeepLink", "Shared Friend Invite from $token")
                // handleSharedFriendRequest removes the link once its Single terminates, whether
                // with a result or an error.
                return handleSharedFriendRequest(token, deepLinkString)
            }
            val typeSharedEventInvite= ReferralType.SharedEventInvite.type
            if (referral != null && referral == typeSharedEventInvite) {
                //SharedEventInvite
                Log.d("DeepLink", "Shared guest list invitation $token")
                // The parsed Uri is passed on because the handler reads the event ids from its
                // arg0 and arg1 parameters.
                return handleSharedGuestListInvitation(token, deepLink)
            }
            val typeBouncerLogin = ReferralType.BouncerLogin.type
            if (referral != null && referral == typeBouncerLogin) {
                //BouncerLogin
                Log.d("DeepLink", "Bouncer Login")
                return handleBouncerLogin(token)
            }
            // An unknown type is removed so the next call moves on to the one before it.
            removeDeepLink(deepLinkString)
            return Single.error(Throwable("Type unknown"))
        } else return Single.error(Throwable("Queue empty"))
    }

    private fun handleBouncerLogin(token: String): Single<DeepLinkHandlerCallback> {
        // Code.fromDeepLinkToken runs as soon as this method is called, not on subscription; its
        // userName and password are passed to the caller as a Pair, with no repository call.
        val result = Code.fromDeepLinkToken(token, CodeType.BouncerLogin)
        return Single.just(
                DeepLinkHandlerCallback(
                        ReferralType.BouncerLogin,
                        Pair(result.userName, result.password)
                )
        )
    }

    private fun handleNightHeroInvite(token: String, linkString: String): Single<DeepLinkHandlerCallback> {
        // The inner chain is subscribed when the returned Single is subscribed, and its completion
        // or error is forwarded to singleEmitter.
        return SingleSubject.create<DeepLinkHandlerCallback> { singleEmitter ->
            var invitation: NightHeroInvitation? = null

            // After flatMapCompletable only completion flows on, so the fetched invitation is kept
            // in the local var; it is set before createNightHero runs, which is why the success
            // callback can read eventClusterName.
            invitationsRepository.getNightHeroInvitation(token)
                    .flatMapCompletable { nightHeroInvitation ->
                        invitation = nightHeroInvitation
                        // Removal happens as soon as the invitation is fetched, so the link counts
                        // as processed even if createNightHero then fails.
                        removeDeepLink(linkString)
                        return@flatMapCompletable userRepository.createNightHero(nightHeroInvitation)
                    }
                    .subscribe(
                            {
                                singleEmitter.onSuccess(
                                        DeepLinkHandlerCallback(
                                                ReferralType.HeroInvite,
                                                invitation!!.eventClusterName
                                        )
                                )
                            },
                            {
                                // Errors from both the fetch and the night hero creation arrive
                                // here; after a fetch error the link is still queued.
                                singleEmitter.onError(it)
                                Log.e("DeepLinkUseCase", it.message ?: it.toString())
                            })
        }
    }

    private fun handleSharedFriendRequest(token: String, linkString: String): Single<DeepLinkHandlerCallback> {
        // The token is compared with the current user's iD and used to load the inviting user, so
        // it is treated as a user id.
        return userRepository.currentUser()
                .flatMap { currentUser ->
                    if (currentUser.iD == token) {
                        return@flatMap Single.just(
                                DeepLinkHandlerCallback(
                                        ReferralType.SharedFriendInvite,
                                        FriendInvitationEligibility.IsOwnInvitation // This is my own "invitation"
                                )
                        )
                    } else {
                        return@flatMap userRepository.getUser(token)
                                .flatMap { invitingUser ->
                                    if (friendsRepository.isFriend(token)) {
                                        Single.just(
                                                DeepLinkHandlerCallback(
                                                        ReferralType.SharedFriendInvite,
                                                        FriendInvitationEligibility.IsAlreadyFriend
                                                )
                                        )
                                    } else {
                                        // The callback is IsEligible only after the friend invite
                                        // request message from invitingUser to currentUser has
                                        // been created; an error from that Completable reaches the
                                        // caller instead.
                                        return@flatMap messagingRepository.createMessageFriendInviteRequest(invitingUser, currentUser).toSingle {
                                            DeepLinkHandlerCallback(
                                                    ReferralType.SharedFriendInvite,
                                                    FriendInvitationEligibility.IsEligible
                                            )
                                        }
                                    }
                                }
                    }
                }.doAfterTerminate { removeDeepLink(linkString) }
    }

    private fun handleSharedGuestListInvitation(invitationId: String, link: Uri): Single<DeepLinkHandlerCallback> {
                    // arg0 and arg1 are passed as event cluster id and event id to
                    // tryGetInvitation, with the link token as the invitation id.
                    val eventClusterId = link.getQueryParameter("arg0")
                    val eventId = link.getQueryParameter("arg1")
                    // Returned when the invitation was created by the current user.
                    val fallback = DeepLinkHandlerCallback(
                            ReferralType.SharedEventInvite,
                            GuestListInvitationEligibility.IsOwnInvitation // This is my own invitation
                    )
                    // Returned when no invitation can be found, or the link names no event.
                    val notFound = DeepLinkHandlerCallback(
                            ReferralType.SharedEventInvite,
                            GuestListInvitationEligibility.InvitationNotFound // This invitation could not be found
                    )

                    // With either id missing nothing is looked up; the link is removed from the
                    // queue and reported as not found.
                    return if (eventClusterId != null && eventId != null) {
                        // the invitation exists?
                        lateinit var self: User
                        // self is assigned in the first flatMap, which always runs before the
                        // second one reads it, so the lateinit is set by then.
                        userRepository.currentUser()
                                .flatMap { user ->
                                    self = user
                                    return@flatMap guestlistRepository.tryGetInvitation(eventClusterId, eventId, invitationId)
                                }
                                .flatMap { guestListInvitationResult ->
                                    removeDeepLink(link.toString()) // deep link processed, remove from queue
                                    // The link has already been removed by this point, whether or
                                    // not an invitation was found; an error from currentUser or
                                    // the first lookup skips removal.
                                    val guestListInvitation = guestListInvitationResult.value

                                    // Checks in order: not found gives notFound, created by self
                                    // gives fallback, night hero at the cluster gives
                                    // IsAlreadyNightHero, a live spot of one's own gives
                                    // IsAlreadyOnGuestList, and anything else is redeemed.
                                    return@flatMap if (guestListInvitation != null) {
                                        // invitation was not created by me?
                                        if (guestListInvitation.createdBy != self.iD) {
                                            // am I already NightHero at this event cluster?
                                            if (!self.isNightHeroAt(guestListInvitation.eventClusterID)) {
                                                // am I already on guest list?
                                                guestlistRepository.tryGetInvitation(eventClusterId, eventId, self.iD)
                                                        .flatMap { existingInvitationResult ->
                                                            val existingInvitation = existingInvitationResult.value
                                                            // The second lookup uses self.iD as the invitation
                                                            // id; a null result and a revoked one both compare
                                                            // unequal to true, so both lead to redemption.
                                                            return@flatMap if (existingInvitation?.isNotRevoked() == true) {
                                                                Single.just(
                                                                        DeepLinkHandlerCallback(
                                                                                ReferralType.SharedEventInvite,
                                                                                GuestListInvitationEligibility.IsAlreadyOnGuestList // This is an invitation for a guest list spot, that I already have
                                                                        )
                                                                )
                                                            } else {
                                                                // set invitation as redeemed
                                                                return@flatMap guestlistRepository.setEventInvitationRedeemed(eventClusterId, eventId, invitationId, self.iD).toSingle {
                                                                    // Emitted only after setEventInvitationRedeemed
                                                                    // completes; its error ends the Single instead.
                                                                    DeepLinkHandlerCallback(
                                                                            ReferralType.SharedEventInvite,
                                                                            GuestListInvitationEligibility.IsEligible
                                                                    )
                                                                }
                                                            }
                                                        }
                                            } else {
                                                return@flatMap Single.just(
                                                        DeepLinkHandlerCallback(
                                                                ReferralType.SharedEventInvite,
                                                                GuestListInvitationEligibility.IsAlreadyNightHero // This is an invitation for someone who already has a full invitation
                                                        )
                                                )
                                            }
                                        } else {
                                            return@flatMap Single.just(fallback)
                                        }
                                    } else {
                                        return@flatMap Single.just(notFound)
                                    }

                                }

                    } else {
                        // Removal here happens at call time, before the returned Single is
                        // subscribed.
                        removeDeepLink(link.toString())
                        Single.just(notFound) //No ids in link
                    }
                }


    /**
     * Only a link still in the queue is moved into the processed list, so removing an unknown link
     * changes nothing; with the check in addDeepLink, a removed link cannot be queued again while
     * it stays in that list.
     */
    private fun removeDeepLink(link: String) {
        if (deepLinkQueue.contains(link)) {
            appStateRepository.removeDeepLink(link)
            appStateRepository.prcessedDeepLinksInSession.add(link)
        }
    }

    /**
     * Loads the current user, then asks appLinksRepository for a link built from that user's iD;
     * an error from either step reaches the caller.
     */
    fun createShareFriendshipLink(): Single<Uri> {
        return userRepository.currentUser()
                .flatMap { user ->
                    return@flatMap appLinksRepository.createSharedFriendshipLink(user.iD)
                }
    }
}
