package com.fensarix.fensarix

import java.util.Comparator
import kotlin.comparisons.compareValues

/**
 * Creates a new empty [SortedMutableList]
 */
inline fun <T: Comparable<T>> sortedMutableList(): SortedMutableList<T> {
    // compareValues orders nulls first and otherwise uses compareTo.
    val comparator = Comparator<T> { a, b -> compareValues(a, b) }
    return SortedArrayList<T>(comparator)
}

/**
 * Returns a new [SortedMutableList] with the specified contents, given as a list of [elements].
 */
inline fun <T: Comparable<T>> sortedMutableListOf(vararg elements: T): SortedMutableList<T> {
    val comparator = Comparator<T> { a, b -> compareValues(a, b) }
    return SortedArrayList(comparator, *elements)
}

/**
 * Use this when T is not Comparable or a custom ordering is needed.
 */
inline fun <T: Any> sortedMutableListOf(comparator: Comparator<T>, vararg elements: T): SortedMutableList<T> {
    return SortedArrayList(comparator, *elements)
}
