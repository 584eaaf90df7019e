// Stand-in for Firebase Realtime Database's GenericTypeIndicator: callers subclass it anonymously,
// and DataSnapshot.getValue reads the target type from that subclass's generic superclass.
package com.google.firebase.database;

public abstract class GenericTypeIndicator<T> {
}
