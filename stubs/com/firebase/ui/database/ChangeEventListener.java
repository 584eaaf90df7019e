// Stand-in for FirebaseUI Database's ChangeEventListener: told of each item added, changed,
// removed or moved in an ObservableSnapshotArray (REMOVED gives the old index as newIndex and
// oldIndex -1), and when a batch of changes is complete.
package com.firebase.ui.database;

import com.firebase.ui.common.ChangeEventType;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

public interface ChangeEventListener {
    void onChildChanged(ChangeEventType type, DataSnapshot snapshot, int newIndex, int oldIndex);

    void onDataChanged();

    void onError(DatabaseError error);
}
