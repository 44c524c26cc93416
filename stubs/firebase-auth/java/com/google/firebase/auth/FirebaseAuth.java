/*
 * Stand-in for com.google.firebase:firebase-auth, which no reachable registry serves. It covers
 * only what LoginActivity, SignUpActivity and SubscriptionActivity call, and signs in locally
 * (no Firebase server): the signed-in user is the one the credential names.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.Set;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    // User ids signed in so far by this process, for AdditionalUserInfo.isNewUser().
    private final Set<String> signedInUids = new HashSet<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /**
     * Returns an already completed Task; the credential's user becomes the current user.
     */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        FirebaseUser user = credential.toUser();
        boolean isNewUser = signedInUids.add(user.getUid());
        currentUser = user;
        return Tasks.forResult(new AuthResult(new AdditionalUserInfo(isNewUser)));
    }

    /**
     * The user of the last sign-in, or null before any.
     */
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }
}
