// Stand-in for Firebase Dynamic Links' FirebaseDynamicLinks: the short-link server can't be had, so
// the short link is the given link itself (DynamicLink.Builder).
package com.google.firebase.dynamiclinks;

public class FirebaseDynamicLinks {

    private static final FirebaseDynamicLinks instance = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return instance;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }
}
