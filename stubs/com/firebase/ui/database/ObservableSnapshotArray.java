// Stand-in for FirebaseUI Database's ObservableSnapshotArray: a read-only list of items parsed from
// snapshots, with change listeners. It is filled while it has at least one listener: the first
// added listener starts it, removing the last stops it and clears it.
package com.firebase.ui.database;

import com.firebase.ui.common.ChangeEventType;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public abstract class ObservableSnapshotArray<T> extends AbstractList<T> {

    private final List<ChangeEventListener> listeners = new ArrayList<>();
    private final SnapshotParser<T> parser;
    private final List<DataSnapshot> snapshots = new ArrayList<>();
    private final List<T> items = new ArrayList<>();
    private boolean loaded;

    protected ObservableSnapshotArray(SnapshotParser<T> parser) {
        this.parser = parser;
    }

    /** Starts listening to the data. */
    protected abstract void onCreate();

    /** Stops listening to the data. */
    protected abstract void onDestroy();

    /** A listener added to an array that is already filled first hears of every item as added. */
    public ChangeEventListener addChangeEventListener(ChangeEventListener listener) {
        boolean first = listeners.isEmpty();
        listeners.add(listener);
        if (first) {
            onCreate();
        } else {
            for (int i = 0; i < snapshots.size(); i++) listener.onChildChanged(ChangeEventType.ADDED, snapshots.get(i), i, -1);
            if (loaded) listener.onDataChanged();
        }
        return listener;
    }

    public void removeChangeEventListener(ChangeEventListener listener) {
        if (listeners.remove(listener) && listeners.isEmpty()) stop();
    }

    public void removeAllListeners() {
        if (!listeners.isEmpty()) {
            listeners.clear();
            stop();
        }
    }

    public boolean isListening(ChangeEventListener listener) {
        return listeners.contains(listener);
    }

    private void stop() {
        onDestroy();
        snapshots.clear();
        items.clear();
        loaded = false;
    }

    @Override
    public T get(int index) {
        // This stub has no getSnapshot(index); FirebaseUI's array has one for reading the raw
        // snapshot at a position.
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    protected int indexOfKey(String key) {
        for (int i = 0; i < snapshots.size(); i++) {
            if (snapshots.get(i).getKey().equals(key)) return i;
        }
        return -1;
    }

    protected void insertSnapshot(int index, DataSnapshot snapshot) {
        snapshots.add(index, snapshot);
        items.add(index, parser.parseSnapshot(snapshot));
        notifyChange(ChangeEventType.ADDED, snapshot, index, -1);
    }

    protected void changeSnapshot(int index, DataSnapshot snapshot) {
        snapshots.set(index, snapshot);
        items.set(index, parser.parseSnapshot(snapshot));
        notifyChange(ChangeEventType.CHANGED, snapshot, index, -1);
    }

    protected void removeSnapshot(int index) {
        DataSnapshot snapshot = snapshots.remove(index);
        items.remove(index);
        notifyChange(ChangeEventType.REMOVED, snapshot, index, -1);
    }

    protected void moveSnapshot(int oldIndex, int newIndex, DataSnapshot snapshot) {
        snapshots.remove(oldIndex);
        items.remove(oldIndex);
        snapshots.add(newIndex, snapshot);
        items.add(newIndex, parser.parseSnapshot(snapshot));
        notifyChange(ChangeEventType.MOVED, snapshot, newIndex, oldIndex);
    }

    private void notifyChange(ChangeEventType type, DataSnapshot snapshot, int newIndex, int oldIndex) {
        for (ChangeEventListener listener : new ArrayList<>(listeners)) listener.onChildChanged(type, snapshot, newIndex, oldIndex);
    }

    protected void notifyDataChanged() {
        loaded = true;
        for (ChangeEventListener listener : new ArrayList<>(listeners)) listener.onDataChanged();
    }

    protected void notifyError(DatabaseError error) {
        for (ChangeEventListener listener : new ArrayList<>(listeners)) listener.onError(error);
    }
}
