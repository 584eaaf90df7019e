package com.fensarix.fensarix.recyclerviewadditions

abstract class AdapterData<T>(private val idSelector: ((T) -> String)) {
    protected var listener: AdapterDataListener<T>? = null
    abstract fun getFullList(): List<T>

    fun getFullMap(): Map<String, T> {
        // Duplicate ids collapse to the last item with that id in list order.
        return getFullList().map { idSelector(it) to it }.toMap()
    }

    fun setAdapterDataListener(adapterDataListener: AdapterDataListener<T>) {
        listener = adapterDataListener
    }

    abstract fun updateList(list: List<T>)
}
