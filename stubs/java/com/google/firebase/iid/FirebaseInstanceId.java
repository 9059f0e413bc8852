// Stand-in for firebase-iid's FirebaseInstanceId before 21.0.0 (the no-argument getToken() is not in
// any served version): the push service's device token, a random token made once per process.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }
}
