// Stand-in for FirebaseUI's ChangeEventType: what happened to an item of an observable snapshot array.
package com.firebase.ui.common;

public enum ChangeEventType {
    ADDED, CHANGED, REMOVED, MOVED
}
