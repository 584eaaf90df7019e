/*
 * Contract for creating shareable link URIs, each returned asynchronously as an RxJava Single.
 */
package com.fensarix.fensarix.domain.repositories

import android.net.Uri

import io.reactivex.Single

interface AppLinksRepository {
    fun createSharedFriendshipLink(userID: String): Single<Uri>
    fun createSharedEventInvitationLink(invitationId: String, region: String, eventId: String): Single<Uri>
}
