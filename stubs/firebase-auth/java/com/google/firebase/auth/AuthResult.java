/*
 * Stand-in for com.google.firebase:firebase-auth (not served by any reachable registry): the
 * result of FirebaseAuth.signInWithCredential.
 */
package com.google.firebase.auth;

public class AuthResult {

    private final AdditionalUserInfo additionalUserInfo;

    AuthResult(AdditionalUserInfo additionalUserInfo) {
        this.additionalUserInfo = additionalUserInfo;
    }

    public AdditionalUserInfo getAdditionalUserInfo() {
        return additionalUserInfo;
    }
}
