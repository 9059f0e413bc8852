// Stand-in for firebase-auth (not served by any registry): a verification id with the code the user
// typed, made by PhoneAuthProvider.getCredential and checked by FirebaseAuth.signInWithCredential.
package com.google.firebase.auth;

public class PhoneAuthCredential {
    final String verificationId;
    final String code;

    PhoneAuthCredential(String verificationId, String code) {
        this.verificationId = verificationId;
        this.code = code;
    }
}
