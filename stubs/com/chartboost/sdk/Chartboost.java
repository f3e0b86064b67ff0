// Stand-in for the Chartboost ad SDK: an interstitial is a name that is cached, shown and closed;
// every call is logged.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Libraries.CBLogging;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
    private static final Set<String> cached = new HashSet<>();
    private static String showing;

    private static void log(String message) {
        Log.d("Chartboost", message);
    }

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        log("start " + appId + " " + appSignature);
    }

    /**
     * Ignores the level; the SDK uses it to set how much it logs.
     */
    public static void setLoggingLevel(CBLogging.Level level) {
    }

    public static void onCreate(Activity activity) { log("onCreate"); }

    public static void onStart(Activity activity) { log("onStart"); }

    public static void onResume(Activity activity) { log("onResume"); }

    public static void onPause(Activity activity) { log("onPause"); }

    public static void onStop(Activity activity) { log("onStop"); }

    public static void onDestroy(Activity activity) { log("onDestroy"); }

    public static void cacheInterstitial(String location) {
        cached.add(location);
        log("cached " + location);
    }

    public static void showInterstitial(String location) {
        showing = location;
        log("show " + location + (cached.remove(location) ? " from cache" : ""));
    }

    public static boolean onBackPressed() {
        if (showing == null) {
            return false;
        }
        log("close " + showing);
        showing = null;
        return true;
    }
}
