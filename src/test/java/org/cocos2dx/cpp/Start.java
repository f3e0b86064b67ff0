/*
 * A single Robolectric test that runs the app end to end once and prints every log line. It plays
 * Android's part and the native game's part by calling the same entry points the tests check. It
 * lists one product and brings up the activity, then fires the analytics, ad and billing calls in
 * turn and finally stops and destroys the activity.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The start (mvn -q test -Dtest=Start): plays Android's and the native game's part. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() {
        // Log lines go to standard output as they are written, so a run shows the whole sequence.
        ShadowLog.stream = System.out;
        BillingProcessor.list(new SkuDetails("gems_100", "100 gems", "A bag of gems", "$0.99", 0.99));
        var controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity app = controller.get();

        Appsflyer.logEvent("event:level_up,value:3");
        Flurry.logEvent("event:win,level:3");
        ChartBoost.showInterstitial("");
        app.onBackPressed();
        Vungle.playAd("");
        // Runs the Vungle callbacks that playAd posted.
        shadowOf(Looper.getMainLooper()).idle();

        InApps.requestDetails("gems_100");
        InApps.requestDetails("no_such_product");
        InApps.purchase("gems_100");
        // Cancels the purchase screen, so native receives a failed purchase.
        shadowOf(app).receiveResult(shadowOf(app).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        InApps.consume("gems_100");
        app.onActivityResult(5, Activity.RESULT_OK, null);

        controller.pause().stop().destroy();
    }
}
