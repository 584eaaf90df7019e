/*
 * Mutable record whose fields all have defaults except numberOfGuests, which every construction
 * must supply.
 */
package com.fensarix.fensarix.domain.model

data class NightHero(var id: String = "", var createdAt: Long? = null, var firstName: String = "", var lastName: String = "", var invitedAt: Long? = null, var invitedBy: String = "", var inviteID: String = "", var numberOfGuests: Int)
