// Stand-in for Firebase Authentication's FirebaseUser (a sign-in service): the signed-in account
// of the FirebaseAuth stand-in.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class FirebaseUser {

    private final FirebaseAuth auth;
    final FirebaseAuth.Account account;

    FirebaseUser(FirebaseAuth auth, FirebaseAuth.Account account) {
        this.auth = auth;
        this.account = account;
    }

    public String getUid() {
        return account.uid;
    }

    public String getEmail() {
        return account.email;
    }

    public boolean isEmailVerified() {
        return account.emailVerified;
    }

    /** The sign-in providers of the account, e.g. "password" or "facebook.com". */
    public List<String> getProviders() {
        synchronized (auth) {
            return new ArrayList<>(account.providers);
        }
    }

    public Task<Void> reload() {
        return auth.exists(this) ? FirebaseAuth.done(null, null)
                : FirebaseAuth.<Void>done(null, new Exception("The account is gone."));
    }

    /** Succeeds when the credential is this account's e-mail and password (or Facebook token). */
    public Task<Void> reauthenticate(AuthCredential credential) {
        return auth.matches(this, credential) ? FirebaseAuth.done(null, null)
                : FirebaseAuth.<Void>done(null, new Exception("Wrong password."));
    }

    /**
     * This never asks for a recent sign-in, where Firebase may fail with
     * FirebaseAuthRecentLoginRequiredException; the six-character minimum matches Firebase's
     * weak-password rule.
     */
    public Task<Void> updatePassword(String password) {
        if (password == null || password.length() < 6) {
            return FirebaseAuth.done(null, new Exception("The password is too short."));
        }
        synchronized (auth) {
            account.password = password;
            if (!account.providers.contains("password")) account.providers.add("password");
        }
        return FirebaseAuth.done(null, null);
    }
}
