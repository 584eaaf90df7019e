// Stand-in for Firebase Realtime Database's DatabaseReference: a location in the local database
// (see FirebaseDatabase) that can be written; writes apply at once and listeners hear of them
// before the call returns.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom random = new SecureRandom();
    private static final int[] lastRandom = new int[12];
    private static long lastPushTime;

    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    DatabaseReference(LocalStore store, List<String> path) {
        super(store, path);
    }

    public DatabaseReference child(String path) {
        if (path == null || LocalStore.split(path).isEmpty()) {
            throw new DatabaseException("Invalid child path: " + path);
        }
        return new DatabaseReference(store, LocalStore.concat(this.path, path));
    }

    /** A child with a new key: 8 characters of time, then 12 random ones, so keys sort by time. */
    public DatabaseReference push() {
        return child(nextPushId());
    }

    private static synchronized String nextPushId() {
        long now = System.currentTimeMillis();
        boolean sameTime = now == lastPushTime;
        lastPushTime = now;
        char[] id = new char[20];
        for (int i = 7; i >= 0; i--, now /= 64) {
            id[i] = PUSH_CHARS.charAt((int) (now % 64));
        }
        if (sameTime) {
            int i = lastRandom.length - 1;
            for (; i >= 0 && lastRandom[i] == 63; i--) lastRandom[i] = 0;
            if (i >= 0) lastRandom[i]++;
        } else {
            for (int i = 0; i < lastRandom.length; i++) lastRandom[i] = random.nextInt(64);
        }
        for (int i = 0; i < lastRandom.length; i++) id[8 + i] = PUSH_CHARS.charAt(lastRandom[i]);
        return new String(id);
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public Task<Void> setValue(Object value) {
        setValue(value, null);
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
