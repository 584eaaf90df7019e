// Stand-in for Firebase Storage's FirebaseStorage: a file store held in memory in this process,
// bytes by path, empty at start.
package com.google.firebase.storage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseStorage {

    private static final FirebaseStorage instance = new FirebaseStorage();

    final Map<String, byte[]> files = new ConcurrentHashMap<>();

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return instance;
    }

    /** For tests: empties the store, as a new process would find it. */
    public static void reset() {
        instance.files.clear();
    }

    public StorageReference getReference() {
        return new StorageReference(this, "/");
    }
}
