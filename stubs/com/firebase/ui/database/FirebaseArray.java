// Stand-in for FirebaseUI Database's FirebaseArray: an ObservableSnapshotArray over a query's
// children, kept in the query's order from its child events while it has listeners.
package com.firebase.ui.database;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

public class FirebaseArray<T> extends ObservableSnapshotArray<T> implements ChildEventListener, ValueEventListener {

    private final Query query;

    public FirebaseArray(Query query, SnapshotParser<T> parser) {
        super(parser);
        this.query = query;
    }

    @Override
    protected void onCreate() {
        query.addChildEventListener(this);
        query.addValueEventListener(this);
    }

    @Override
    protected void onDestroy() {
        query.removeEventListener((ChildEventListener) this);
        query.removeEventListener((ValueEventListener) this);
    }

    @Override
    public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
        // An unknown previous key gives index 0 here, because indexOfKey returns -1. FirebaseUI's
        // FirebaseArray throws IllegalArgumentException for a key it does not hold.
        insertSnapshot(previousChildName == null ? 0 : indexOfKey(previousChildName) + 1, snapshot);
    }

    @Override
    public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
        changeSnapshot(indexOfKey(snapshot.getKey()), snapshot);
    }

    @Override
    public void onChildRemoved(DataSnapshot snapshot) {
        removeSnapshot(indexOfKey(snapshot.getKey()));
    }

    @Override
    public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
        int oldIndex = indexOfKey(snapshot.getKey());
        int newIndex = previousChildName == null ? 0 : indexOfKey(previousChildName) + 1;
        moveSnapshot(oldIndex, newIndex > oldIndex ? newIndex - 1 : newIndex, snapshot);
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        notifyDataChanged();
    }

    @Override
    public void onCancelled(DatabaseError error) {
        notifyError(error);
    }
}
