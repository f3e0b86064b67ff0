// Stand-in for the AppsFlyer SDK: keeps the key and logs each event instead of sending it.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

public class AppsFlyerLib {
    private static String key;

    public static void setAppsFlyerKey(String key_) {
        key = key_;
        Log.d("AppsFlyerLib", "key " + key);
    }

    public static void sendTrackingWithEvent(Context context, String event, String value) {
        Log.d("AppsFlyerLib", "event " + event + " value " + value + " key " + key);
    }
}
