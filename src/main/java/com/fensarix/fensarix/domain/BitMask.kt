/*
 * Wraps a Long whose bits act as flags; every combining operation returns a new BitMask and leaves
 * the receiver unchanged.
 */
package com.fensarix.fensarix.domain

open class BitMask() {
    var value: Long = 0

    constructor(value: Long): this() {
        this.value = value
    }

    companion object {
        fun create(value: Long): BitMask {
            return BitMask(value)
        }
    }

    fun or(other: Flags<*>): BitMask = BitMask(this.value.or(other.bit))

    fun plus(other: BitMask): BitMask = BitMask(this.value.or(other.value))

    fun plus(other: Flags<*>): BitMask = BitMask(this.value.or(other.bit))

    fun hasAny(other: BitMask): Boolean = (this.value.and(other.value)) != 0.toLong()

    fun <T:Flags<*>> BitMask.hasFlag(which: T): Boolean {
        // An empty mask, or a zero flag on a positive mask, gives false; otherwise every bit of
        // the flag must be set, e.g. value 0b0110 with bit 0b0010 gives true, and with bit 0b1010
        // gives false.
        if (this.value == 0.toLong() ||
            (this.value > 0.toLong() && which.bit == 0.toLong()) )
            return false
        else
            return this.value.and(which.bit) == which.bit
    }

    fun <T:Flags<*>> BitMask.unset(which: T): BitMask = BitMask(this.value.and(which.bit.inv()))

    private inline fun <reified T, B: BitMask>enabledValues(
        mask: B): List<T> where T: Enum<T>, T:Flags<B> =
        enumValues<T>().filter{mask.hasFlag(it)}
}
