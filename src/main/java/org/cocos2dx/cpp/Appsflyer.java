/*
 * Forwards game analytics events to AppsFlyer: onCreate stores the activity and sets the key, and
 * logEvent, called with a parameter string, reads resources through that stored activity, so it
 * needs onCreate first.
 */
package org.cocos2dx.cpp;

import com.appsflyer.AppsFlyerLib;
import com.bririra.irondefense.R;

public class Appsflyer {

    private static AppActivity app;

    protected void onCreate(AppActivity app_) {

        app = app_;
        
        String appid = app.getString(R.string.AF_AI);
        AppsFlyerLib.setAppsFlyerKey(appid);
    }
    
    public static void logEvent(String params) 
    {
    	// Sends only when the AF_USE resource is exactly "true"; any other value makes the call do
    	// nothing.
    	if (app.getString(R.string.AF_USE).equals("true")) 
    	{
	    	ParamCollection pc = new ParamCollection();
	        pc.fromString(params);
	        
	        String event = pc.value("event");
	        String value = pc.value("value");
	        
	        AppsFlyerLib.sendTrackingWithEvent(app.getApplicationContext(), event, value);
    	}
    }
}
