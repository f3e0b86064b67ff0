/*
 * Wraps the Chartboost SDK for the activity. onCreate starts it with the id and signature from
 * resources, and each lifecycle method passes the matching activity event to the SDK. The static
 * showInterstitial shows an ad through the stored activity, so onCreate must have run first.
 */
package org.cocos2dx.cpp;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Libraries.CBLogging;
import com.bririra.irondefense.R;

public class ChartBoost {

    private static AppActivity app;

    protected void onCreate(AppActivity app_) {

        app = app_;
        
        String appid = app.getString(R.string.CB_AI);
        String appsig = app.getString(R.string.CB_AS);
        
        Chartboost.startWithAppId(app, appid, appsig);
        Chartboost.setLoggingLevel(CBLogging.Level.ALL);
        Chartboost.onCreate(app);
    }

    public void onDestroy() {
        Chartboost.onDestroy(app);
    }

    protected void onPause() {
        Chartboost.onPause(app);
    }

    protected void onResume() {
        Chartboost.onResume(app);
    }

    protected void onStart() {
        Chartboost.onStart(app);
        // Caching on each start gets the "Default" interstitial ready before showInterstitial asks
        // for the same location.
        Chartboost.cacheInterstitial("Default");
    }

    protected void onStop() {
        Chartboost.onStop(app);
    }


    /**
     * Returns the SDK's answer, so the caller learns whether an ad took the back press.
     */
    public boolean onBackPressed() {
        return Chartboost.onBackPressed();
    }
   
    public static void showInterstitial(String param) 
    {	
        // Shows only when the CB_USE resource is exactly "true".
        if (app.getString(R.string.CB_USE).equals("true")) 
        {
        	Chartboost.showInterstitial("Default");
        }
    }
}
