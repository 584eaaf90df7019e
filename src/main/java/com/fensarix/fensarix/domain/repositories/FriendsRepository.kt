/*
 * Contract for a user's friends. It offers a synchronous list, a live FirebaseUI FirebaseArray,
 * unfriending, and a membership check.
 */
package com.fensarix.fensarix.domain.repositories

import com.firebase.ui.database.FirebaseArray
import com.fensarix.fensarix.domain.model.Friend

import io.reactivex.Completable

interface FriendsRepository {
    fun getFriends(): List<Friend>
    fun getObservableFriendsArray(userId: String): FirebaseArray<Friend>
    /**
     * Counterpart to getObservableFriendsArray for ending live observation.
     */
    fun stopObservingFriends()
    fun unfriend(userId: String, friendId: String): Completable
    fun isFriend(userId: String): Boolean
}
