// Stand-in for Firebase Authentication's AuthCredential (a sign-in service): an e-mail and
// password, or a Facebook access token.
package com.google.firebase.auth;

/**
 * There is no getProvider() here, unlike Firebase's credentials, which report their provider.
 */
public class AuthCredential {

    final String email;
    final String password;
    final String facebookToken;

    AuthCredential(String email, String password, String facebookToken) {
        this.email = email;
        this.password = password;
        this.facebookToken = facebookToken;
    }
}
