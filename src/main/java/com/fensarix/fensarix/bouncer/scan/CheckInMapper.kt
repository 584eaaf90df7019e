package com.fensarix.fensarix.bouncer.scan

import com.fensarix.fensarix.data.Model.CheckInEntity
import com.fensarix.fensarix.domain.model.CheckIn
import java.util.Date

// Maps a stored check-in entry and its database key to the domain model
internal object CheckInMapper : (CheckInEntity, String) -> CheckIn {
    /**
     * The database key becomes the invitation id; the stored date is taken as epoch milliseconds.
     */
    override fun invoke(
        checkIn: CheckInEntity,
        invitationId: String
    ) = CheckIn(
        invitationId,
        Date(checkIn.Date),
        checkIn.Name,
        checkIn.NightHero,
        checkIn.DeclineReason)
}
