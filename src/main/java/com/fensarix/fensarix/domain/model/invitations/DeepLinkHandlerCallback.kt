/*
 * Pairs a ReferralType with a message payload of any type.
 */
package com.fensarix.fensarix.domain.model.invitations

import com.fensarix.fensarix.domain.model.links.ReferralType

class DeepLinkHandlerCallback(
    val referralType: ReferralType,
    val message: Any
    )
