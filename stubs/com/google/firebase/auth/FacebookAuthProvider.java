// Stand-in for Firebase Authentication's FacebookAuthProvider (a sign-in service): makes a
// credential from a Facebook access token.
package com.google.firebase.auth;

public class FacebookAuthProvider {

    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential(null, null, accessToken);
    }
}
