/*
 * ArrayList kept in comparator order: add inserts at the position found by binary search, so
 * indexOf, remove and contains can binary-search as well. Constructor elements are copied in as
 * given, so the order holds only if they arrive already sorted.
 */
package com.fensarix.fensarix

import java.util.ArrayList
import java.util.Comparator

class SortedArrayList<T>(private val comp: Comparator<T>, vararg elements: T) : SortedMutableList<T> {
    private val list: ArrayList<T>

    init {
        list = ArrayList(elements.asIterable().toList())
    }

    override fun clear() {
        list.clear()
    }

    /**
     * Returns the index used. For an element that compares equal to existing ones, binary search
     * lands on some equal position and the new element is inserted there.
     */
    override fun add(element: T): Int {
        val index = findIndex(element)
        // a negative search result encodes the insertion point as -(point) - 1
        val addIndex = if (index < 0) (-index - 1) else index
        list.add(addIndex, element)
        return addIndex
    }

    override fun addRange(elements: Collection<T>) {
        elements.forEach {
            this.add(it)
        }
    }

    /**
     * Removes whichever comparator-equal element binary search lands on, which need not be ==
     * element; a negative result means nothing ranked equal.
     */
    override fun remove(element: T): Int {
        val index = findIndex(element)
        if (index >= 0) {
            list.removeAt(index)
        }
        return index
    }

    override fun indexOf(element: T): Int {
        return findIndex(element)
    }

    override val size: Int
        get() = list.size

    override fun get(index: Int): T {
        return list[index]
    }

    /**
     * Several elements can compare equal, so after checking the hit itself the search scans
     * neighbours on both sides. Example: for [a1, a2, a3] all ranked equal, with the search
     * hitting a2, contains(a3) succeeds on the +1 scan.
     */
    override fun contains(element: T): Boolean {
        val index = findIndex(element)
        return index >= 0 && element == list[index] ||
                findEquals(index + 1, element, 1) ||
                findEquals(index - 1, element, -1)
    }

    override fun iterator(): Iterator<T> {
        return list.iterator()
    }

    private fun findIndex(element: T): Int {
        return list.binarySearch(element, comp)
    }

    // walks in one direction over elements the comparator ranks equal, looking for one that is actually equal
    private fun findEquals(index: Int, element: T, step: Int): Boolean {
        var currentIndex = index
        while (currentIndex < size && currentIndex >= 0 && comp.compare(element, list[currentIndex]) == 0) {
            if (list[currentIndex] == element) {
                return true
            }
            currentIndex += step
        }
        return false
    }
}
