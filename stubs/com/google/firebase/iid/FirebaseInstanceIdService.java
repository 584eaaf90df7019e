// Stand-in for firebase-iid's FirebaseInstanceIdService: the Service an app extends to hear of a
// new instance id token. The stand-in never refreshes a token, so it never calls onTokenRefresh.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
