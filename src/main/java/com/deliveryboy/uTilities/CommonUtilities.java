/*
 * Static helpers shared across screens: typed get and put wrappers over one SharedPreferences
 * file, a connectivity check, toast messages, a shake animation, status bar colouring and a
 * signing-certificate digest logger. Every preference call goes through getPrefs, and every write
 * uses apply. The three message helpers share the private show method, which filters out a null
 * context and empty text.
 */
package com.deliveryboy.uTilities;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import java.security.MessageDigest;

/**
 * App-wide helpers. Every preference lives in one private file of the application context, so
 * Activities, Fragments and the messaging Service all read and write the same values.
 */
public class CommonUtilities {

    private static final String PREFS_NAME = "solvilix_prefs";
    private static final String TAG = "CommonUtilities";

    /**
     * Resolving through getApplicationContext means a short-lived Activity context never asks for
     * the file itself. The name and MODE_PRIVATE must stay unchanged, or earlier stored values
     * become unreachable.
     */
    private static SharedPreferences getPrefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A null value removes the key, so getString then returns "".
     */
    public static void putString(Context context, String key, String value) {
        // apply queues the disk write but updates memory at once, so a getString right after this
        // call already sees the new value.
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // A missing key reads as "", so callers treat an empty string as not set; SplashActivity
        // sends the user to login when the token reads "".
        return getPrefs(context).getString(key, "");
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        // A missing key reads as false.
        return getPrefs(context).getBoolean(key, false);
    }

    public static void putInt(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        // A missing key reads as 0; use the three-argument overload when 0 is itself a meaningful
        // stored value.
        return getPrefs(context).getInt(key, 0);
    }

    public static int getInt(Context context, String key, int defValue) {
        return getPrefs(context).getInt(key, defValue);
    }

    /**
     * Wipes every stored value (used at logout).
     */
    public static void clearPrefrences(Context context) {
        // clear removes every key in this one file at once, and apply makes the wipe asynchronous.
        getPrefs(context).edit().clear().apply();
    }

    @SuppressWarnings("deprecation")
    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service, the device is reported as offline.
        if (manager == null) {
            return false;
        }
        // A null result means there is no default network.
        NetworkInfo info = manager.getActiveNetworkInfo();
        // isConnected reports a link, not that a server answers, so network calls still need their
        // own failure handling.
        return info != null && info.isConnected();
    }

    /**
     * Does nothing when the context or the message is missing.
     */
    public static void showAlerterError(Context context, String message) {
        // Error and success messages both show as LENGTH_LONG toasts and look the same; only the
        // caller tells them apart.
        show(context, message, Toast.LENGTH_LONG);
    }

    public static void showAlerterSuccess(Context context, String message) {
        show(context, message, Toast.LENGTH_LONG);
    }

    public static void showToast(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    private static void show(Context context, String message, int duration) {
        // TextUtils.isEmpty covers both null and "", so a missing server message shows nothing.
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), message, duration).show();
    }

    /**
     * A short horizontal shake for an invalid field; pass the result to View.startAnimation.
     */
    public static Animation animShake(Activity activity) {
        Resources resources = activity != null ? activity.getResources() : Resources.getSystem();
        // The shake width is 10 dp in pixels, e.g. density 2.0 gives 20 px and 3.0 gives 30 px.
        float distance = 10 * resources.getDisplayMetrics().density;
        TranslateAnimation shake = new TranslateAnimation(0, distance, 0, 0);
        shake.setDuration(500);
        // CycleInterpolator(5) runs five sine cycles over the 500 ms, swinging the view between
        // -distance and +distance and ending at its start.
        shake.setInterpolator(new CycleInterpolator(5));
        return shake;
    }

    public static void changeStatusBarColor(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // Translucent status must be cleared and system-bar background drawing enabled, or
        // setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * Logs the Base64 SHA-1 of each signing certificate (the key hash Facebook login asks for).
     */
    @SuppressWarnings("deprecation")
    public static void printHashKey(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Logs one line per signing certificate.
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.i(TAG, "printHashKey: " + Base64.encodeToString(md.digest(), Base64.NO_WRAP));
            }
        } catch (Exception e) {
            // Any exception, such as a missing package or digest algorithm, is only logged and
            // never reaches the caller.
            Log.e(TAG, "printHashKey", e);
        }
    }
}
