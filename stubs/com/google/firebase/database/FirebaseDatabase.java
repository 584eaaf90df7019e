// Stand-in for Firebase Realtime Database's FirebaseDatabase: a local database held in memory in
// this process (LocalStore), with no server, no network and no disk cache.
//
// Data file: the tree is loaded at first use from the JSON file named by the system property
// "fensarix.data" (default "stubs/seed.json", relative to the working directory):
//   {
//     "database": { <the tree, e.g. "MasterData": {"Shared": {...}}, "User": {"<uid>": {...}}> },
//     "auth": { "users": [ {"uid": "...", "email": "...", "password": "...", "emailVerified": true,
//                           "providers": ["password" | "facebook.com"], "facebookToken": "..."} ] }
//   }
// JSON arrays become children "0", "1", ...; null values and empty objects are absent nodes. The
// "auth" part is read by the FirebaseAuth stand-in. A missing file gives an empty database.
package com.google.firebase.database;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final LocalStore store;

    private FirebaseDatabase(LocalStore store) {
        this.store = store;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            // Unlike the real getInstance, this needs no initialized FirebaseApp; the first call
            // reads the data file, so an unreadable one throws DatabaseException here.
            instance = new FirebaseDatabase(new LocalStore(loadTree()));
        }
        return instance;
    }

    /** For tests: the next getInstance() loads the data file again, as a new process would. */
    public static synchronized void reset() {
        instance = null;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(store, LocalStore.split(""));
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(store, LocalStore.split(path));
    }

    /** Cuts the connection: ".info/connected" turns false and new reads wait until goOnline. */
    public void goOffline() {
        store.setOnline(false);
    }

    public void goOnline() {
        store.setOnline(true);
    }

    /** The local database keeps everything in memory either way. */
    public void setPersistenceEnabled(boolean enabled) {
    }

    private static Map<String, Object> loadTree() {
        File file = new File(System.getProperty("fensarix.data", "stubs/seed.json"));
        if (!file.isFile()) {
            Log.w("FirebaseDatabase", "no data file " + file.getAbsolutePath() + ", starting empty");
            return new TreeMap<>(LocalStore.KEY_ORDER);
        }
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            Object tree = fromJson(json.opt("database"));
            return tree instanceof Map ? (Map<String, Object>) tree : new TreeMap<>(LocalStore.KEY_ORDER);
        } catch (Exception e) {
            throw new DatabaseException("Cannot read data file " + file.getAbsolutePath(), e);
        }
    }

    /** JSON value to tree form: objects and arrays become sorted maps, numbers Long or Double. */
    private static Object fromJson(Object json) {
        Map<String, Object> node = new TreeMap<>(LocalStore.KEY_ORDER);
        if (json instanceof JSONObject) {
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                putChild(node, key, fromJson(((JSONObject) json).opt(key)));
            }
        } else if (json instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                putChild(node, String.valueOf(i), fromJson(((JSONArray) json).opt(i)));
            }
        } else {
            return json == null || json == JSONObject.NULL ? null : ClassMapper.toTree(json);
        }
        return node.isEmpty() ? null : node;
    }

    private static void putChild(Map<String, Object> node, String key, Object value) {
        if (value != null) {
            node.put(key, value);
        }
    }
}
