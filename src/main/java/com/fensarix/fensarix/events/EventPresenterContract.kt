/*
 * Declares what event views need from a presenter: night-hero status, the current user's and
 * friends' commitments, and storage references for user thumbnails and event pictures.
 */
package com.fensarix.fensarix.events

import com.google.firebase.storage.StorageReference
import com.fensarix.fensarix.domain.model.Commitment
import com.fensarix.fensarix.domain.model.Event

interface EventPresenterContract {
    fun isNightHeroAt(event: Event) : Boolean
    fun filterForFriendsCommitments(commitments: Map<String, Commitment>) : Map<String, Commitment>
    fun myCommitment(commitments: Map<String, Commitment>) : Commitment
    fun getUserThumbnailReference(userId: String): StorageReference
    fun geteventPictureReference(eventId: String): StorageReference
}
