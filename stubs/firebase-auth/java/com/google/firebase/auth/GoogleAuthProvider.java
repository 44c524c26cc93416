/*
 * Stand-in for com.google.firebase:firebase-auth (not served by any reachable registry). A Google
 * ID token is a JWT, so the user's id ("sub"), e-mail and name are read from its Base64url JSON
 * payload; a token without a readable payload is identified by a hash of the token itself.
 */
package com.google.firebase.auth;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class GoogleAuthProvider {

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        if (idToken == null && accessToken == null) {
            throw new IllegalArgumentException("Must specify an idToken or an accessToken.");
        }
        JSONObject payload = idToken != null ? jwtPayload(idToken) : null;
        String uid = claim(payload, "sub");
        if (uid == null) {
            uid = AuthCredential.idFromToken(idToken != null ? idToken : accessToken);
        }
        return new AuthCredential(uid, claim(payload, "name"), claim(payload, "email"));
    }

    // Second dot-separated part of header.payload.signature, or null when it is not JSON.
    private static JSONObject jwtPayload(String token) {
        String[] parts = token.split("\\.");
        if (parts.length < 2) {
            return null;
        }
        try {
            byte[] json = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            return new JSONObject(new String(json, StandardCharsets.UTF_8));
        } catch (IllegalArgumentException | JSONException e) {
            return null;
        }
    }

    private static String claim(JSONObject payload, String name) {
        if (payload == null || !payload.has(name) || payload.isNull(name)) {
            return null;
        }
        return payload.optString(name);
    }
}
