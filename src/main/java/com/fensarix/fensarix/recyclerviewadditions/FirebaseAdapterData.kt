/*
 * Exposes a FirebaseUI snapshot array as AdapterData and forwards its change events to the
 * inherited listener, keyed by each snapshot's key. It registers itself as an observer of the
 * options' lifecycle owner. ON_START and ON_STOP then attach and detach it as the array's change
 * listener, and ON_DESTROY removes the observer.
 */
package com.fensarix.fensarix.recyclerviewadditions

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.OnLifecycleEvent
import android.util.Log
import com.firebase.ui.common.ChangeEventType
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.firebase.ui.database.ObservableSnapshotArray
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError

@Suppress("UNCHECKED_CAST")
class FirebaseAdapterData<T>(options: FirebaseRecyclerOptions<T>, idSelector: (T) -> String) : AdapterData<T>(idSelector), FirebaseAdapter<T> {

    private var mSnapshots: ObservableSnapshotArray<T>

    init {
        mSnapshots = options.snapshots
        // With no owner in the options no observer is added, so startListening and stopListening
        // must be called directly.
        options.owner?.lifecycle?.addObserver(this)
    }

    override fun updateList(list: List<T>) {
        TODO("not implemented")
    }

    override fun getItem(position: Int): T {
        TODO("not implemented")
    }

    override fun onDataChanged() {
        listener?.dataChanged()
    }

    /**
     * Each event type maps to one listener call. The key comes from the snapshot, while the model
     * object is read from the array at newIndex; a removed item is no longer in the array.
     */
    override fun onChildChanged(type: ChangeEventType, snapshot: DataSnapshot, newIndex: Int, oldIndex: Int) {
        when (type) {
            ChangeEventType.ADDED -> listener?.addItem(snapshot.key!!, mSnapshots[newIndex])
            ChangeEventType.REMOVED -> listener?.removeItem(snapshot.key!!)
            ChangeEventType.CHANGED -> listener?.changeItem(snapshot.key!!, mSnapshots[newIndex])
            // Both indexes are passed so the listener can move the item from oldIndex to newIndex.
            ChangeEventType.MOVED -> listener?.moveItem(snapshot.key!!, mSnapshots[newIndex], newIndex, oldIndex)
            else -> throw IllegalStateException("Incomplete case statement")
        }
    }

    override fun onError(e: DatabaseError) {
        Log.e("FBAdapterData", "onError", e.toException())
    }

    override val snapshots: ObservableSnapshotArray<T>
        get() = mSnapshots

    override fun getFullList(): List<T> {
        // The live array is returned as it is, not copied, so later events show up in this list.
        return mSnapshots
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun startListening() {
        // The guard keeps a manual call and the ON_START call from registering this listener
        // twice.
        if (!mSnapshots.isListening(this)) {
            mSnapshots.addChangeEventListener(this)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun stopListening() {
        mSnapshots.removeChangeEventListener(this)
        // After detaching, a final dataChanged lets the listener refresh, since no further item
        // events will arrive.
        listener?.dataChanged()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    internal fun cleanup(source: LifecycleOwner) {
        // Removing the observer on destroy stops the lifecycle from keeping a reference to this
        // object.
        source.lifecycle.removeObserver(this)
    }

}
