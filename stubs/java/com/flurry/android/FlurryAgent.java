// Stand-in for the Flurry analytics SDK, which no registry serves: it keeps no key and sends nothing,
// it only logs what the app hands it while logging is on.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class FlurryAgent {
    private static final String TAG = "FlurryAgent";
    private static boolean logEnabled;

    private FlurryAgent() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void init(Context context, String apiKey) {
        log("init");
    }

    public static void logEvent(String eventId, Map<String, String> parameters) {
        log("event " + eventId + (parameters == null ? "" : " " + parameters));
    }

    public static void addOrigin(String originName, String originVersion) {
        log("origin " + originName + " " + originVersion);
    }

    public static void onStartSession(Context context, String apiKey) {
        log("session start " + context.getClass().getSimpleName());
    }

    public static void onEndSession(Context context) {
        log("session end " + context.getClass().getSimpleName());
    }

    private static void log(String message) {
        if (logEnabled) {
            Log.i(TAG, message);
        }
    }
}
