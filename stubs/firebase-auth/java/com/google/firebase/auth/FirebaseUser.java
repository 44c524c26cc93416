/*
 * Stand-in for com.google.firebase:firebase-auth (not served by any reachable registry): the
 * signed-in user's fields that the login and sign-up screens read.
 */
package com.google.firebase.auth;

public class FirebaseUser {

    private final String uid;
    private final String displayName;
    private final String email;

    FirebaseUser(String uid, String displayName, String email) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    /** Null when the credential did not carry a name. */
    public String getDisplayName() {
        return displayName;
    }

    /** Null when the credential did not carry an e-mail. */
    public String getEmail() {
        return email;
    }

    /** Always null: no provider used here signs in by phone. */
    public String getPhoneNumber() {
        return null;
    }
}
