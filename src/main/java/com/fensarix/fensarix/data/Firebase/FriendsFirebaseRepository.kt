/*
 * Reads and edits one user's friend list under the Friendship/<userId> node.
 * getObservableFriendsArray builds a live FirebaseArray once and caches it. isFriend and
 * getFriends read from that cache, so it must be built first and not yet cleared by
 * stopObservingFriends. unfriend deletes a single child node directly and does not touch the
 * cache.
 */
package com.fensarix.fensarix.data.Firebase

import com.firebase.ui.common.ChangeEventType
import com.firebase.ui.database.ChangeEventListener
import com.firebase.ui.database.FirebaseArray
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.fensarix.fensarix.data.Model.FriendEntity
import com.fensarix.fensarix.domain.model.Friend
import com.fensarix.fensarix.domain.repositories.FriendsRepository
import io.reactivex.Completable

class FriendsFirebaseRepository : FirebaseRepository(), FriendsRepository {

    override fun isFriend(userId: String): Boolean {
        return getFriends()
                .any { friend -> friend.ID == userId }
    }

    override val logTag: String
        get() = "[FriendsFirebaseRepository]"

    /**
     * Shared by every read method; null means nothing is being observed.
     */
    private var observableFriendsArray: FirebaseArray<Friend>? = null

    override fun getObservableFriendsArray(userId: String): FirebaseArray<Friend> {
        // The cached array is returned whatever userId is passed, until stopObservingFriends
        // resets it.
        if (observableFriendsArray != null) return observableFriendsArray!!

        val ref = FirebaseDatabase.getInstance().getReference(String.format("Friendship/%s", userId))
        val parser = SnapshotMapperParser<FriendEntity, Friend>(FriendEntity::class.java)
        parser.mappingFunction = { entity, ID -> Friend(ID, entity.Name) }

        observableFriendsArray = FirebaseArray(ref, parser)

        // Adding a listener is what makes FirebaseArray attach to the query and start filling; the
        // callbacks themselves do nothing.
        observableFriendsArray!!.addChangeEventListener(object : ChangeEventListener {
            override fun onChildChanged(type: ChangeEventType, snapshot: DataSnapshot, newIndex: Int, oldIndex: Int) {}

            override fun onDataChanged() {}

            override fun onError(error: DatabaseError) {}
        })

        return observableFriendsArray!!
    }

    override fun getFriends(): List<Friend> {
        return observableFriendsArray!!
    }

    override fun stopObservingFriends() {
        if (observableFriendsArray != null) {
            observableFriendsArray!!.removeAllListeners()
            observableFriendsArray = null
        }
    }

    override fun unfriend(userId: String, friendId: String): Completable {
        // Removes the Friendship/<userId>/<friendId> child; completion or error comes from the
        // inherited removeValue.
        val reference = database.getReference(String.format("Friendship/%s/%s", userId, friendId))
        return removeValue(reference)
    }
}
