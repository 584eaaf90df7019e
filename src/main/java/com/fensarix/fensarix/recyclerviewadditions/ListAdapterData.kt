/*
 * Serves a plain in-memory list as AdapterData; replacing the list sends a single dataChanged to
 * the listener, with no per-item events.
 */
package com.fensarix.fensarix.recyclerviewadditions

class ListAdapterData<T>(list: List<T>, idSelector: (T) -> String) : AdapterData<T>(idSelector) {

    private var list: List<T>

    init{
        this.list = list
    }

    override fun updateList(list: List<T>) {
        this.list = list
        listener?.dataChanged()
    }

    override fun getFullList(): List<T> {
        return list
    }

}
