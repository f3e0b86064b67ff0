// Stand-in for the Flurry SDK: logs sessions and events instead of sending them.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class FlurryAgent {
    public static void onStartSession(Context context, String key) {
        Log.d("FlurryAgent", "session start " + key);
    }

    public static void onEndSession(Context context) {
        Log.d("FlurryAgent", "session end");
    }

    public static void logEvent(String event, Map<String, String> parameters) {
        Log.d("FlurryAgent", "event " + event + " " + parameters);
    }
}
