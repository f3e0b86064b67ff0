/*
 * Ties Flurry sessions to the activity's start and stop, and logs events passed in as a parameter
 * string; onCreate must run first because every method uses the stored activity.
 */
package org.cocos2dx.cpp;

import com.flurry.android.FlurryAgent;
import com.bririra.irondefense.R;

public class Flurry {

    private static AppActivity app;

    protected void onCreate(AppActivity app_) {

        app = app_;
    }

    protected void onStart() {
        
        String appid = app.getString(R.string.FL_AI);
        FlurryAgent.onStartSession(app, appid);
    }

    protected void onStop() {
        FlurryAgent.onEndSession(app);
    }


    public static void logEvent(String params) 
    {
        // Logs only when FL_USE is exactly "true"; the parsed collection's Map() is sent as the
        // event's parameters.
        if (app.getString(R.string.FL_USE).equals("true")) 
        {
	        ParamCollection pc = new ParamCollection();
	        pc.fromString(params);
	        
	        String event = pc.value("event");
	        FlurryAgent.logEvent(event, pc.Map());
        }
    }
}
