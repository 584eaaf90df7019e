// Stand-in for Firebase Realtime Database's ChildEventListener: told of each child on attach
// (added), then of children added, changed, moved and removed. previousChildName is the key of the
// child before it in the query's order, or null for the first.
package com.google.firebase.database;

public interface ChildEventListener {
    void onChildAdded(DataSnapshot snapshot, String previousChildName);

    void onChildChanged(DataSnapshot snapshot, String previousChildName);

    void onChildRemoved(DataSnapshot snapshot);

    void onChildMoved(DataSnapshot snapshot, String previousChildName);

    void onCancelled(DatabaseError error);
}
