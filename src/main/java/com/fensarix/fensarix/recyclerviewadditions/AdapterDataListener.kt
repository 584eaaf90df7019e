/*
 * Callbacks for keyed item additions, changes, removals and moves with both indexes, plus a
 * whole-data refresh.
 */
package com.fensarix.fensarix.recyclerviewadditions

interface AdapterDataListener<T> {
    fun addItem(key: String, model: T)
    fun changeItem(key: String, model: T)
    fun removeItem(key: String)
    fun moveItem(key: String, model: T, newIndex: Int, oldIndex: Int)
    fun dataChanged()
}
