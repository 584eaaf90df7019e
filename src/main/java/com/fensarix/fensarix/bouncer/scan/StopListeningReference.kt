/*
 * Returns a reference to the presenter's invitations member without invoking or reading it.
 */
package com.fensarix.fensarix.bouncer.scan

internal fun stopListeningInvitations(presenter : BouncerScanPresenter) = presenter::invitations
