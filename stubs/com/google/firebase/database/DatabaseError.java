// Stand-in for Firebase Realtime Database's DatabaseError: the error a cancelled listener or a
// failed write reports. The local database has no permissions or network, so none arise today.
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException(message);
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
