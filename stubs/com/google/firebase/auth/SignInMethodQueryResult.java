// Stand-in for Firebase Authentication's SignInMethodQueryResult (a sign-in service): the sign-in
// methods registered for an e-mail.
package com.google.firebase.auth;

import java.util.List;

/**
 * This is a class here; Firebase declares SignInMethodQueryResult as an interface.
 */
public class SignInMethodQueryResult {

    private final List<String> signInMethods;

    SignInMethodQueryResult(List<String> signInMethods) {
        this.signInMethods = signInMethods;
    }

    public List<String> getSignInMethods() {
        return signInMethods;
    }
}
