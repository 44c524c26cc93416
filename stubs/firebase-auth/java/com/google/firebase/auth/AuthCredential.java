/*
 * Stand-in for com.google.firebase:firebase-auth (not served by any reachable registry): the
 * identity a provider token names, made by GoogleAuthProvider / FacebookAuthProvider.
 */
package com.google.firebase.auth;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AuthCredential {

    private final String uid;
    private final String displayName;
    private final String email;

    AuthCredential(String uid, String displayName, String email) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
    }

    FirebaseUser toUser() {
        return new FirebaseUser(uid, displayName, email);
    }

    // User id for a token that names none: hex SHA-256 of the token (same token, same id).
    static String idFromToken(String token) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(token.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
