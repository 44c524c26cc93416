/*
 * Stand-in for com.google.firebase:firebase-auth (not served by any reachable registry). A Facebook
 * access token is opaque, so the user is identified by a hash of the token and carries no name or
 * e-mail.
 */
package com.google.firebase.auth;

public class FacebookAuthProvider {

    private FacebookAuthProvider() {
    }

    public static AuthCredential getCredential(String accessToken) {
        if (accessToken == null) {
            throw new IllegalArgumentException("accessToken must not be null");
        }
        return new AuthCredential(AuthCredential.idFromToken(accessToken), null, null);
    }
}
