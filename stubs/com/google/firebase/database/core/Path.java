// Stand-in for Firebase Realtime Database's core.Path: a database location, here only for its
// text form.
package com.google.firebase.database.core;

public class Path {

    private final String path;

    public Path(String path) {
        this.path = path;
    }

    /** "/" for the root, else "/a/b". */
    public String wireFormat() {
        return "/" + path;
    }

    @Override
    public String toString() {
        return wireFormat();
    }
}
