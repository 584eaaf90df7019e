/*
 * Contract for an adapter that receives Firebase child events and lifecycle callbacks, exposes its
 * snapshot array, maps positions to models, and starts and stops listening.
 */
package com.fensarix.fensarix.recyclerviewadditions

import android.arch.lifecycle.LifecycleObserver
import com.firebase.ui.database.ChangeEventListener
import com.firebase.ui.database.ObservableSnapshotArray

interface FirebaseAdapter<T> :
        ChangeEventListener, LifecycleObserver {
    abstract val snapshots: ObservableSnapshotArray<T>

    abstract fun getItem(position: Int): T

    abstract fun startListening()

    abstract fun stopListening()
}
