// Stand-in for FirebaseUI Database's SnapshotParser: turns a snapshot into an item.
package com.firebase.ui.database;

import com.google.firebase.database.DataSnapshot;

public interface SnapshotParser<T> {
    T parseSnapshot(DataSnapshot snapshot);
}
