/*
 * Lets a flag type build masks of its own BitMask subtype: every operation combines bit values,
 * then wraps the result through createBitmask.
 */
package com.fensarix.fensarix.domain

  interface Flags<T> where T: BitMask {

  fun createBitmask(value: Long): T

  val bit: Long

  fun and(other: Long): T = createBitmask(other.and(this.bit))

  infix fun or(other: Flags<T>): T = createBitmask(this.bit.or(other.bit))

  fun plus(other: Flags<T>): T = createBitmask(this.bit.or(other.bit))

  fun toBitMask(): T = createBitmask(this.bit)
}
