package com.fensarix.fensarix.data.Firebase

import com.firebase.ui.database.SnapshotParser
import com.google.firebase.database.DataSnapshot

class SnapshotMapperParser<I, O>(private val clazz: Class<I>): SnapshotParser<O> {
    lateinit var mappingFunction: (I, String) -> O

    override fun parseSnapshot(snapshot: DataSnapshot): O {
        // on any failure a fresh default instance of the entity class is mapped instead
        return try {
            mappingFunction(snapshot.getValue(clazz)!!, snapshot.key!!)
        } catch(exception: Throwable) {
            // Requires the entity class's first constructor to take no arguments, otherwise this
            // throws inside the catch.
            @Suppress("UNCHECKED_CAST")
            mappingFunction(clazz.constructors[0].newInstance() as I, snapshot.key!!)
        }
    }
}
