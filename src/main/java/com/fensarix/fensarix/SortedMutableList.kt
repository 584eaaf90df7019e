/*
 * Contract for a list kept in sorted order, where add and remove return the affected index instead
 * of a Boolean.
 */
package com.fensarix.fensarix

interface SortedMutableList<T>: Iterable<T> {
    fun add(element: T): Int
    fun addRange(elements: Collection<T>)
    fun remove(element: T): Int
    fun indexOf(element: T): Int
    val size: Int
    operator fun get(index: Int): T
    fun clear()
    fun contains(element: T) : Boolean
}
