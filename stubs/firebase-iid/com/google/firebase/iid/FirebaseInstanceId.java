/*
 * Stand-in for com.google.firebase.iid.FirebaseInstanceId (firebase-iid 21.1.0). The real getToken registers with
 * Google Play services and the Firebase servers, neither of which this host has (and it needs a full Firebase
 * project in FirebaseOptions). This one issues the token itself: a random one for each sender and scope, kept for
 * the install in the app's preferences, like the real token until it is reset. As the real one, it refuses to
 * block the main thread and needs FirebaseApp to be initialised.
 */
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.util.UUID;

public class FirebaseInstanceId {
    private final SharedPreferences tokens;

    private FirebaseInstanceId(Context context) {
        tokens = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
    }

    public static FirebaseInstanceId getInstance() {
        return new FirebaseInstanceId(FirebaseApp.getInstance().getApplicationContext());
    }

    public String getToken(String senderId, String scope) throws IOException {
        if (Looper.getMainLooper() == Looper.myLooper()) throw new IOException("MAIN_THREAD");
        String key = senderId + "|" + scope;
        synchronized (FirebaseInstanceId.class) {
            String token = tokens.getString(key, null);
            if (token == null) {
                token = UUID.randomUUID().toString();
                tokens.edit().putString(key, token).commit();
            }
            return token;
        }
    }
}
