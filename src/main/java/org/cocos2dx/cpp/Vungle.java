/*
 * Connects the Vungle video ad SDK to native code. onCreate creates a Handler and registers a
 * listener whose callbacks only post a message code to it; the Handler then calls the matching
 * native method with an empty string. Native calls therefore run on the looper thread that ran
 * onCreate, not on the SDK's callback thread. playAd, onPause and onResume use the static
 * VunglePub, so they need onCreate first.
 */
package org.cocos2dx.cpp;

import android.os.Handler;
import android.os.Message;

import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

public class Vungle {

    private final static String VungleAppID = "YOUR_VUNGLE_APP_ID";
    private static AppActivity app;
    
    /**
     * Each code maps one listener event to one case in handleMessage, so the four values must stay
     * distinct.
     */
    public final int MSG_VUNGLE_ONSTART = 1;
    public final int MSG_VUNGLE_ONFINISH = 2;
    public final int MSG_VUNGLE_ONCACHED = 3;
    public final int MSG_VUNGLE_ONUNAVAILABLE = 4;
    
    private static VunglePub vunglePub;
    Handler handler;
    
    public static native void nativeVungleStart(String param);
    public static native void nativeVungleFinished(String param);
    public static native void nativeVungleCachedAdAvailable(String param);
    public static native void nativeVungleAdUnavailable(String param);
    
    
    protected void onCreate(AppActivity app_) {

        app = app_;
        
        // A Handler built without a looper binds to the looper of the thread calling onCreate, and
        // all native callbacks run there.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg)
            {
                switch (msg.what) 
                {
                	case MSG_VUNGLE_ONSTART : 
                		nativeVungleStart("");
                		break;
                		
                	case MSG_VUNGLE_ONFINISH : 
                		nativeVungleFinished("");
                		break;
                		
                	case MSG_VUNGLE_ONCACHED : 
                		nativeVungleCachedAdAvailable("");
                		break;
                		
                	case MSG_VUNGLE_ONUNAVAILABLE : 
                		nativeVungleAdUnavailable("");
                		break;
                		
                	// Unknown codes are ignored.
                	default:
                		break;
                }
            }
        };
        
        vunglePub = VunglePub.getInstance();
		vunglePub.init(app, VungleAppID);
        // vungleListener is set at construction, and it posts to handler, which is assigned above,
        // before the listener is registered.
        vunglePub.setEventListener(vungleListener);
    }

    public void onDestroy() {
        
    }

    protected void onPause() {
        vunglePub.onPause();
    }

    protected void onResume() {
        vunglePub.onResume();
    }

    protected void onStart() {
    }

    protected void onStop() {
    }


    /**
     * The argument is not used; the ad plays through the shared VunglePub instance.
     */
    public static void playAd(final String unuse) {
        vunglePub.playAd();
    }
    
    
    private final EventListener vungleListener = new EventListener() {
        @Override
        public void onAdEnd(boolean wasCallToActionClicked) {
        	handler.sendEmptyMessage(MSG_VUNGLE_ONFINISH);
        }

        @Override
        public void onAdStart() {
        	handler.sendEmptyMessage(MSG_VUNGLE_ONSTART);
        }

        @Override
        public void onCachedAdAvailable() {
        	handler.sendEmptyMessage(MSG_VUNGLE_ONCACHED);
        }

        @Override
        public void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
        }

        @Override
        public void onAdUnavailable(String reason) {
        	handler.sendEmptyMessage(MSG_VUNGLE_ONUNAVAILABLE);
        }
    };

}
