// Stand-in for Firebase Authentication's AuthResult (a sign-in service): the user a sign-in or
// account creation signed in.
package com.google.firebase.auth;

/**
 * This is a class here; Firebase declares AuthResult as an interface.
 */
public class AuthResult {

    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
