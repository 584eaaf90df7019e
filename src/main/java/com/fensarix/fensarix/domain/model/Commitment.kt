/*
 * Holds a commitment state as a Long of bit flags, where each CommitmentFlags entry owns one bit.
 * The companion ORs several flags into masks that the grouped properties test with hasAny, while
 * single-state properties test one flag with hasFlag. plus and or never change this object; they
 * return a new Commitment carrying the bitwise OR of both values.
 */
package com.fensarix.fensarix.domain.model

import com.fensarix.fensarix.domain.BitMask
import com.fensarix.fensarix.domain.Flags

class Commitment(value : Long) : BitMask(value) {
    /**
     * The bits sit in three groups with gaps between them: invitation states at bits 0-3, origin
     * at 8-9 and attendance at 18-21. For example, CheckedIn is 1L shl 20 = 1048576.
     */
    enum class CommitmentFlags(override val bit: Long) : Flags<Commitment> {
        InvitationDeclined(1L shl 0),
        InvitationRevoked(1L shl 1),
        InvitationPending(1L shl 2),
        InvitationAccepted(1L shl 3),
        ByNightHero(1L shl 8),
        BySystem(1L shl 9),
        IntendsNotToGo(1L shl 18),
        IntendsToGo(1L shl 19),
        CheckedIn(1L shl 20),
        SoftCheckedIn(1L shl 21);

        override fun createBitmask(value: Long): Commitment {
            return Commitment(value)
        }

        /**
         * Wraps only this flag's bit; for example, InvitationPending gives Commitment(4).
         */
        fun toCommitment(): Commitment {
            return Commitment(this.bit)
        }
    }

    companion object {
        /**
         * An accepted invitation counts as going, alongside IntendsToGo and CheckedIn;
         * SoftCheckedIn is not in this mask.
         */
        val goingOrCheckedInStates = CommitmentFlags.IntendsToGo or CommitmentFlags.InvitationAccepted or CommitmentFlags.CheckedIn

        val isInviteStates = CommitmentFlags.InvitationAccepted or CommitmentFlags.InvitationDeclined or CommitmentFlags.InvitationPending

        /**
         * Both hard and soft check-ins count, so isCheckedIn covers either kind.
         */
        val checkedInStates = CommitmentFlags.CheckedIn or CommitmentFlags.SoftCheckedIn
    }

    val isGoingOrCheckedIn get() = hasAny(goingOrCheckedInStates)
    val isInvited get() = hasAny(isInviteStates)
    val isCheckedIn get() = hasAny(checkedInStates)

    val isInvitationPending get() = this.hasFlag(CommitmentFlags.InvitationPending)
    val isInvitationAccepted get() = this.hasFlag(CommitmentFlags.InvitationAccepted)
    val isInvitationDeclined get() = this.hasFlag(CommitmentFlags.InvitationDeclined)
    val isIntendingToGo get() = this.hasFlag(CommitmentFlags.IntendsToGo)
    val isNotAttending get() = this.hasFlag(CommitmentFlags.IntendsNotToGo)

    val isBySystem get() = this.hasFlag(CommitmentFlags.BySystem)
    val isByNightHero get() = this.hasFlag(CommitmentFlags.ByNightHero)


    /**
     * Bits that are already set are kept: Commitment(4) plus InvitationAccepted (8) gives
     * Commitment(12), with Pending still set.
     */
    operator fun plus(value: Commitment) = Commitment(this.value or value.value)
    operator fun plus(value: Flags<Commitment>) = Commitment(this.value or value.bit)
    infix fun or(value: Flags<Commitment>) = Commitment(this.value or value.bit)

}
