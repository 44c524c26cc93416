/*
 * Stand-in for com.google.firebase:firebase-auth (not served by any reachable registry). With no
 * Firebase server, "new" means this process has not signed in that user id before.
 */
package com.google.firebase.auth;

public class AdditionalUserInfo {

    private final boolean newUser;

    AdditionalUserInfo(boolean newUser) {
        this.newUser = newUser;
    }

    public boolean isNewUser() {
        return newUser;
    }
}
