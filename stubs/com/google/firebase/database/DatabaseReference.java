// Stand-in for Firebase Realtime Database's DatabaseReference: a location in the local database
// (see FirebaseDatabase) that can be written; writes apply at once and listeners hear of them
// before the call returns.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {

    private static long lastKey;

    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    DatabaseReference(LocalStore store, List<String> path) {
        super(store, path);
    }

    public DatabaseReference child(String path) {
        // Real references also reject '.', '#', '$', '[' and ']' in paths; here only null or empty
        // paths fail.
        if (path == null || LocalStore.split(path).isEmpty()) {
            throw new DatabaseException("Invalid child path: " + path);
        }
        return new DatabaseReference(store, LocalStore.concat(this.path, path));
    }

    /** A child with a new key: the time in milliseconds, one more than the last key where they would meet, so a newer key sorts after an older one. */
    public DatabaseReference push() {
        return child(nextKey());
    }

    private static synchronized String nextKey() {
        lastKey = Math.max(System.currentTimeMillis(), lastKey + 1);
        // Keys here are 'k' plus a 15-digit millisecond count; real push IDs are 20 characters
        // with a random tail.
        return String.format("k%015d", lastKey);
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public Task<Void> setValue(Object value) {
        setValue(value, null);
        // Complete on return here, since the write has already applied; the real task completes
        // once the server accepts it.
        return Tasks.forResult(null);
    }

    public void setValue(Object value, CompletionListener listener) {
        Map<List<String>, Object> updates = new LinkedHashMap<>();
        updates.put(path, ClassMapper.toTree(value));
        write(updates, listener);
    }

    public Task<Void> removeValue() {
        setValue(null, null);
        return Tasks.forResult(null);
    }

    public void removeValue(CompletionListener listener) {
        setValue(null, listener);
    }

    /** Writes each entry at its path relative to this location ('/' allowed), as one change. */
    public void updateChildren(Map<String, Object> children, CompletionListener listener) {
        Map<List<String>, Object> updates = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : children.entrySet()) {
            if (entry.getKey() == null || LocalStore.split(entry.getKey()).isEmpty()) {
                throw new DatabaseException("Invalid key in updateChildren: " + entry.getKey());
            }
            updates.put(LocalStore.concat(path, entry.getKey()), ClassMapper.toTree(entry.getValue()));
        }
        write(updates, listener);
    }

    private void write(Map<List<String>, Object> updates, CompletionListener listener) {
        store.write(updates, listener == null ? null : () -> listener.onComplete(null, this));
    }

    @Override
    public DatabaseReference getRef() {
        return this;
    }

    @Override
    public String toString() {
        return "https://fensarix-local.firebaseio.com" + getPath().wireFormat();
    }
}
