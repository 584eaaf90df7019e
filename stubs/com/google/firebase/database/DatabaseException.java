// Stand-in for Firebase Realtime Database's DatabaseException: thrown for invalid paths and for
// values that cannot be converted to or from the database's data.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {

    DatabaseException(String message) {
        super(message);
    }

    DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
