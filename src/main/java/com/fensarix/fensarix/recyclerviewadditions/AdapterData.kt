/*
 * Abstract keyed data source. Subclasses supply the full list and accept replacements. fullMap
 * rebuilds an id-to-item map on every read, and with duplicate ids the later item wins. One
 * listener can be attached.
 */
package com.fensarix.fensarix.recyclerviewadditions

abstract class AdapterData<T>(private val idSelector: ((T) -> String)) {
    protected var listener: AdapterDataListener<T>? = null
    abstract fun getFullList(): List<T>

    val fullMap: Map<String, T>
        get() = getFullList().map { idSelector(it) to it }.toMap()

    var adapterDataListener: AdapterDataListener<T>?
        get() = listener
        set(adapterDataListener) {
            listener = adapterDataListener
        }

    abstract fun updateList(list: List<T>)
}
