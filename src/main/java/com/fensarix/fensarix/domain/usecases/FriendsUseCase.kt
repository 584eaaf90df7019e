/*
 * Gathers what the friends screens need from the user, friends, master data and messaging
 * repositories. Users are looked up by id or master key, and the current user is fetched
 * synchronously. Friend and event cluster invitations are not written to the friends list; they
 * are created as messages through MessagingRepository. Single friends are found by scanning the
 * list that getFriends returns.
 */
package com.fensarix.fensarix.domain.usecases

import com.firebase.ui.database.FirebaseArray
import com.fensarix.fensarix.domain.model.Friend
import com.fensarix.fensarix.domain.model.User
import com.fensarix.fensarix.domain.repositories.FriendsRepository
import com.fensarix.fensarix.domain.repositories.MasterDataRepository
import com.fensarix.fensarix.domain.repositories.MessagingRepository
import com.fensarix.fensarix.domain.repositories.UserRepository
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Friends-UseCase to handle interaction between view and repository
 */
class FriendsUseCase(
        private val userRepository: UserRepository,
        private val friendsRepository: FriendsRepository,
        private val masterDataRepository: MasterDataRepository,
        private val messagingRepository: MessagingRepository) {

    fun getUserByMasterKey(masterKey: String): Single<User> {
        return userRepository.getUserByMasterKey(masterKey)
    }

    fun getUser(userId: String): Single<User> {
        return userRepository.getUser(userId)
    }

    /**
     * blockingGet blocks the calling thread until currentUser emits, which may wait for a login,
     * and rethrows any error.
     */
    fun getCurrentUser() = userRepository.currentUser().blockingGet()

    /**
     * The friend request is sent as a message from fromUser to toUser and does not change the
     * friends list here.
     */
    fun addToFriends(fromUser: User, toUser: User) = messagingRepository.createMessageFriendInviteRequest(fromUser, toUser)

    fun addToFensaRix(fromUser: User, toUser: User, eventClusterId: String, eventClusterName: String): Completable {
        return messagingRepository.createMessageNightHeroeInvite(fromUser, toUser, eventClusterId, eventClusterName)
    }

    fun getObservableFriendsArray(userId: String): FirebaseArray<Friend> = friendsRepository.getObservableFriendsArray(userId)

    fun stopObservingFriends() {
        friendsRepository.stopObservingFriends()
    }

    fun getMusic(musicId: Int) = masterDataRepository.getMusic(musicId)

    fun getMusics(musicIds: List<Int>) = masterDataRepository.getMusics(musicIds)

    /**
     * Returns a nullable friend
     */
    fun getFriend(userId: String): Friend? {
        // A linear search over the current friends list that returns the first friend whose ID
        // matches, or null when none does.
        return getFriends().find { friend ->
            friend.ID == userId
        }
    }

    fun unfriend(userId: String, friendId: String) = friendsRepository.unfriend(userId, friendId)

    fun getFriends(): List<Friend> = friendsRepository.getFriends()
}
