// Stand-in for Firebase's instance id (firebase-iid): the served library makes its push tokens through a
// FirebaseApp built from google-services values and Google Play services' registration service, a
// device service that can't be had here. This one hands out a random token per sender and scope,
// kept for the life of the install (this process) until it is deleted; the next request then gets
// a new one. Nothing is sent anywhere.
package com.google.firebase.iid;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private final Map<String, String> tokens = new HashMap<>();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized String getToken(String senderId, String scope) {
        String key = senderId + "/" + scope;
        String token = tokens.get(key);
        if (token == null) {
            token = UUID.randomUUID().toString();
            tokens.put(key, token);
        }
        return token;
    }

    public synchronized void deleteToken(String senderId, String scope) {
        tokens.remove(senderId + "/" + scope);
    }
}
