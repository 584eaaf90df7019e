// Stand-in for Firebase Realtime Database's ValueEventListener: told of a location's (or query's)
// whole data on attach and after every change to it.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
