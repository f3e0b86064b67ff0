/*
 * Forwards the activity's lifecycle, back presses and results to five SDK bridge objects that are
 * created with the activity. onCreate hands the activity to each bridge after the engine's own
 * setup, and each later callback reaches only the bridges that take it. Pause, stop and destroy
 * tell the bridges before calling super, while start and resume call super first. InApps sees
 * every result unless one arrives while it is still handling another.
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

/** The game's activity: starts the SDK bridges and forwards its life, back and results to them. */
public class AppActivity extends Cocos2dxActivity {

    private final Appsflyer appsflyer = new Appsflyer();
    private final ChartBoost chartBoost = new ChartBoost();
    private final Flurry flurry = new Flurry();
    private final InApps inApps = new InApps();
    private final Vungle vungle = new Vungle();
    /** Set while InApps has a result, so one it hands back gets the activity's own handling. */
    private boolean inAppsHasResult = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appsflyer.onCreate(this);
        chartBoost.onCreate(this);
        flurry.onCreate(this);
        inApps.onCreate(this);
        vungle.onCreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        chartBoost.onStart();
        flurry.onStart();
        vungle.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        chartBoost.onResume();
        vungle.onResume();
    }

    @Override
    protected void onPause() {
        chartBoost.onPause();
        vungle.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        chartBoost.onStop();
        flurry.onStop();
        vungle.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        chartBoost.onDestroy();
        inApps.onDestroy();
        vungle.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A true from the ChartBoost bridge means it used the press, so the activity stays;
        // otherwise the default back handling runs and finishes the activity.
        if (!chartBoost.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a nested call, made while InApps is still inside its own onActivityResult, takes
        // this branch; it is logged and passed to the engine's activity rather than sent back to
        // InApps.
        if (inAppsHasResult) {
            Log.d("AppActivity", "onActivityResult " + requestCode);
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        inAppsHasResult = true;
        try {
            inApps.onActivityResult(requestCode, resultCode, data);
        } finally {
            inAppsHasResult = false;
        }
    }
}
