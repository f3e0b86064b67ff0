// Stand-in for the Vungle ad SDK: playAd plays a blank ad at once and tells the listener.
package com.vungle.publisher;

import android.content.Context;
import android.util.Log;

public class VunglePub {
    private static final VunglePub instance = new VunglePub();
    private String appId;
    private EventListener listener;

    public static VunglePub getInstance() {
        return instance;
    }

    public void init(Context context, String appId) {
        this.appId = appId;
        Log.d("VunglePub", "init " + appId);
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public void onPause() { Log.d("VunglePub", "onPause"); }

    public void onResume() { Log.d("VunglePub", "onResume"); }

    /**
     * Fires all three callbacks at once, whereas the SDK reports them later from its own ad
     * screen.
     */
    public void playAd() {
        Log.d("VunglePub", "playAd " + appId);
        listener.onAdStart();
        listener.onAdEnd(false);
        listener.onCachedAdAvailable();
    }
}
