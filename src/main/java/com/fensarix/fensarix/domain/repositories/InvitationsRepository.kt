/*
 * Contract that fetches an invitation by id, either a night-hero invitation or an app invitation,
 * each as a Single.
 */
package com.fensarix.fensarix.domain.repositories

import com.fensarix.fensarix.domain.model.invitations.AppInvitation
import com.fensarix.fensarix.domain.model.invitations.NightHeroInvitation

import io.reactivex.Single

interface InvitationsRepository {
    fun getNightHeroInvitation(invitationID: String): Single<NightHeroInvitation>
    fun getAppInvitation(invitationID: String): Single<AppInvitation>
}
