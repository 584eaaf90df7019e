// Stand-in for Firebase Realtime Database's Query: a path plus ordering and filters, read and
// listened to through the local store (see FirebaseDatabase). Without orderByChild the children
// are ordered by key.
package com.google.firebase.database;

import com.google.firebase.database.core.Path;

import java.util.List;

public class Query {

    final LocalStore store;
    final List<String> path;
    String orderBy;
    boolean hasStart;
    Object start;
    boolean hasEqual;
    Object equal;
    int limit;

    Query(LocalStore store, List<String> path) {
        this.store = store;
        this.path = path;
    }

    private Query copy() {
        Query query = new Query(store, path);
        query.orderBy = orderBy;
        query.hasStart = hasStart;
        query.start = start;
        query.hasEqual = hasEqual;
        query.equal = equal;
        query.limit = limit;
        return query;
    }

    /**
     * Neither a null path nor a second orderBy call is checked here; the Firebase SDK throws on
     * both.
     */
    public Query orderByChild(String path) {
        Query query = copy();
        query.orderBy = path;
        return query;
    }

    /** Children whose ordering value is at or after value; null starts at the first child. */
    public Query startAt(String value) {
        Query query = copy();
        query.hasStart = true;
        query.start = value;
        return query;
    }

    public Query equalTo(String value) {
        Query query = copy();
        query.hasEqual = true;
        query.equal = value;
        return query;
    }

    /**
     * The Firebase SDK throws IllegalArgumentException for a limit below 1 or when a limit is
     * already set; this stub takes any value.
     */
    public Query limitToFirst(int limit) {
        Query query = copy();
        query.limit = limit;
        return query;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        store.addListener(this, new ValueEventListener() {
            private boolean answered;

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (answered) return;
                answered = true;
                removeEventListener(this);
                listener.onDataChange(snapshot);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                listener.onCancelled(error);
            }
        }, false);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        store.addListener(this, listener, false);
        return listener;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        store.addListener(this, listener, true);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        store.removeListener(this, listener, false);
    }

    public void removeEventListener(ChildEventListener listener) {
        store.removeListener(this, listener, true);
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(store, path);
    }

    public Path getPath() {
        return new Path(String.join("/", path));
    }
}
