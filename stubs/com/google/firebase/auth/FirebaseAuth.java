// Stand-in for Firebase Authentication's FirebaseAuth (a sign-in service): accounts live in this
// process, loaded from "auth.users" of the data file (format in
// com.google.firebase.database.FirebaseDatabase) and added by createUserWithEmailAndPassword and
// by Facebook sign-ins with an unknown token. Tasks complete at once.
package com.google.firebase.auth;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public class FirebaseAuth {

    private static final String UID_CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    private static FirebaseAuth instance;

    private final List<Account> accounts = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    /**
     * The signed-in user is held only in memory, so a new process or reset() starts signed out;
     * Firebase keeps the signed-in user across restarts.
     */
    private FirebaseUser currentUser;

    /** One account of the sign-in service. */
    static final class Account {
        String uid;
        String email;
        String password;
        boolean emailVerified;
        final List<String> providers = new ArrayList<>();
        String facebookToken;
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
            instance.load();
        }
        return instance;
    }

    /** For tests: the next getInstance() loads the accounts again, as a new process would. */
    public static synchronized void reset() {
        instance = null;
    }

    private void load() {
        File file = new File(System.getProperty("fensarix.data", "stubs/seed.json"));
        if (!file.isFile()) {
            Log.w("FirebaseAuth", "no data file " + file.getAbsolutePath() + ", no accounts");
            return;
        }
        try {
            JSONObject auth = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).optJSONObject("auth");
            JSONArray users = auth == null ? null : auth.optJSONArray("users");
            for (int i = 0; users != null && i < users.length(); i++) {
                JSONObject user = users.getJSONObject(i);
                Account account = new Account();
                account.uid = user.getString("uid");
                account.email = user.optString("email", null);
                account.password = user.optString("password", null);
                account.emailVerified = user.optBoolean("emailVerified");
                JSONArray providers = user.optJSONArray("providers");
                for (int j = 0; providers != null && j < providers.length(); j++) account.providers.add(providers.getString(j));
                account.facebookToken = user.optString("facebookToken", null);
                accounts.add(account);
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read data file " + file.getAbsolutePath(), e);
        }
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    /** The providers of the account with this e-mail ("password", "facebook.com"), empty if none. */
    public synchronized Task<SignInMethodQueryResult> fetchSignInMethodsForEmail(String email) {
        Account account = byEmail(email);
        return done(new SignInMethodQueryResult(account == null ? new ArrayList<>() : new ArrayList<>(account.providers)), null);
    }

    /** There is no mail here: the reset succeeds for an account's address and fails otherwise. */
    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        return done(null, byEmail(email) == null ? new Exception("No account has this e-mail.") : null);
    }

    /**
     * Any password is taken here, even an empty or short one, where Firebase rejects passwords
     * under six characters as weak.
     */
    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (byEmail(email) != null) {
            // This is a plain Exception here, where Firebase fails with
            // FirebaseAuthUserCollisionException.
            return done(null, new Exception("An account has this e-mail already."));
        }
        Account account = newAccount("password");
        account.email = email;
        account.password = password;
        return signIn(account);
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        Account account = byEmail(email);
        // A missing account or a wrong password fails with a plain Exception here, unlike
        // Firebase's FirebaseAuthInvalidUserException and FirebaseAuthInvalidCredentialsException.
        if (account == null) {
            return done(null, new Exception("No account has this e-mail."));
        }
        if (account.password == null || !account.password.equals(password)) {
            return done(null, new Exception("Wrong password."));
        }
        return signIn(account);
    }

    /** E-mail credentials sign in as above; a Facebook token signs in its account, or a new one. */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential.facebookToken == null) {
            return signInWithEmailAndPassword(credential.email, credential.password);
        }
        for (Account account : accounts) {
            if (credential.facebookToken.equals(account.facebookToken)) return signIn(account);
        }
        Account account = newAccount("facebook.com");
        account.facebookToken = credential.facebookToken;
        return signIn(account);
    }

    synchronized boolean matches(FirebaseUser user, AuthCredential credential) {
        Account account = user.account;
        return credential.facebookToken != null ? credential.facebookToken.equals(account.facebookToken)
                : account.password != null && account.password.equals(credential.password)
                && account.email != null && account.email.equalsIgnoreCase(credential.email);
    }

    synchronized boolean exists(FirebaseUser user) {
        return accounts.contains(user.account);
    }

    private Account newAccount(String provider) {
        Account account = new Account();
        StringBuilder uid = new StringBuilder();
        for (int i = 0; i < 28; i++) uid.append(UID_CHARS.charAt(random.nextInt(UID_CHARS.length())));
        account.uid = uid.toString();
        account.providers.add(provider);
        accounts.add(account);
        return account;
    }

    private Account byEmail(String email) {
        for (Account account : accounts) {
            if (account.email != null && account.email.equalsIgnoreCase(email)) return account;
        }
        return null;
    }

    private Task<AuthResult> signIn(Account account) {
        currentUser = new FirebaseUser(this, account);
        return done(new AuthResult(currentUser), null);
    }

    static <T> Task<T> done(T result, Exception error) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        if (error != null) source.setException(error); else source.setResult(result);
        return source.getTask();
    }
}
