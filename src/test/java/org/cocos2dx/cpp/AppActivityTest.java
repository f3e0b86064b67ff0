/*
 * Robolectric tests that drive AppActivity and the static SDK bridges, then check what the SDKs
 * and the native callbacks wrote to the log. Each test starts from launch, which lists one
 * product, gems, with the billing library and brings the activity up. Assertions read the log by
 * tag, so each check depends on the exact text a bridge or SDK logs and on the order of the lines.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    private ActivityController<AppActivity> controller;
    private AppActivity app;

    @Before
    public void launch() {
        // gems is the only product that requestDetails and purchase can find in the tests below.
        BillingProcessor.list(new SkuDetails("gems", "Gems", "A bag", "$1", 1.0));
        // setup() drives the activity through create, start and resume, so every bridge has
        // started before a test body runs.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        app = controller.get();
    }

    private static List<String> logs(String tag) {
        // Keeps only the message text of the entries with that tag, in logged order; the checks
        // below compare against these strings.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList();
    }

    private static void has(String tag, String message) {
        assertTrue(logs(tag).contains(message));
    }

    @Test
    public void startStartsEachSdkWithItsKeyAndStopEndsThem() {
        has("AppsFlyerLib", "key YOUR_APPSFLYER_KEY");
        has("Chartboost", "start YOUR_CHARTBOOST_APP_ID YOUR_CHARTBOOST_APP_SIGNATURE");
        has("FlurryAgent", "session start YOUR_FLURRY_KEY");
        has("BillingProcessor", "licence key YOUR_LICENSE_KEY");
        has("VunglePub", "init YOUR_VUNGLE_APP_ID");
        // Runs the rest of the lifecycle so that onStop and onDestroy reach the bridges; the two
        // checks after it expect the Flurry session end and the billing release.
        controller.pause().stop().destroy();
        has("FlurryAgent", "session end");
        has("BillingProcessor", "release");
    }

    @Test
    public void analyticsEventsReachAppsFlyerAndFlurry() {
        Appsflyer.logEvent("event:level_up,value:3");
        // Both bridges take the same key:value text; Flurry gets the pairs as a map in their given
        // order with event kept in it, so event:win,level:3 logs {event=win, level=3}.
        Flurry.logEvent("event:win,level:3");
        has("AppsFlyerLib", "event level_up value 3 key YOUR_APPSFLYER_KEY");
        has("FlurryAgent", "event win {event=win, level=3}");
    }

    @Test
    public void interstitialTakesTheFirstBackPressOnly() {
        // The location passed is not what gets shown: the log is expected to show Default, taken
        // from the cache filled at startup.
        ChartBoost.showInterstitial("any");
        has("Chartboost", "show Default from cache");
        // The first press closes the interstitial, so the activity must not be finishing; the
        // second has nothing to close and reaches the default back handling.
        app.onBackPressed();
        has("Chartboost", "close Default");
        assertFalse(app.isFinishing());
        app.onBackPressed();
        assertTrue(app.isFinishing());
    }

    @Test
    public void vungleAdReachesNativeThroughTheHandler() {
        Vungle.playAd("");
        // Nothing has reached native straight after playAd, so the callbacks must go through a
        // message posted to the main looper.
        assertTrue(logs("nativeVungleStart").isEmpty());
        // idle() runs the pending messages, and the three native callbacks must then appear in
        // start, finished and cached order.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("nativeVungleStart", "nativeVungleFinished", "nativeVungleCachedAdAvailable"),
                ShadowLog.getLogs().stream().map(item -> item.tag).filter(tag -> tag.startsWith("nativeVungle")).toList());
    }

    @Test
    public void detailsOfListedAndUnlistedProducts() {
        InApps.requestDetails("gems");
        InApps.requestDetails("unlisted");
        // An unlisted id yields only result:fail, with no other fields.
        assertEquals(List.of("result:ok,id:gems,title:Gems,description:A bag,pricetext:$1,pricevalue:1.0", "result:fail"),
                logs("nativeResultDetails"));
    }

    /**
     * Starts a purchase, takes the purchase screen intent that the billing library started, and
     * answers it with the given code and data; Robolectric passes that answer to
     * AppActivity.onActivityResult.
     */
    private void answerPurchase(int resultCode, Intent data) {
        InApps.purchase("gems");
        shadowOf(app).receiveResult(shadowOf(app).getNextStartedActivity(), resultCode, data);
    }

    @Test
    public void paidPurchaseReachesNativeAndConsumeFreesIt() {
        // The extra holds Play's purchase JSON; its fields and the signature extra reach native as
        // key:value pairs, with purchaseTime 5 as a plain number.
        answerPurchase(Activity.RESULT_OK, new Intent()
                .putExtra("INAPP_PURCHASE_DATA", "{\"orderId\":\"o1\",\"productId\":\"gems\",\"purchaseTime\":5,\"purchaseToken\":\"t1\"}")
                .putExtra("INAPP_DATA_SIGNATURE", "sig"));
        assertEquals(List.of("result:ok,id:gems,productId:gems,orderId:o1,purchaseToken:t1,purchaseTime:5,purchaseInfo.signature:sig"),
                logs("nativeResultPurchase"));
        InApps.consume("gems");
        // The second consume finds gems no longer owned; only the last two billing lines are
        // compared because earlier ones come from startup and the purchase.
        InApps.consume("gems");
        List<String> billing = logs("BillingProcessor");
        assertEquals(List.of("consumed gems", "not owned: gems"), billing.subList(billing.size() - 2, billing.size()));
    }

    @Test
    public void unpaidAnswersFail() {
        answerPurchase(Activity.RESULT_CANCELED, null);
        answerPurchase(Activity.RESULT_OK, new Intent());
        new InApps().onProductPurchased("gems", null);
        // A cancelled answer and an OK answer with no purchase data both end in billing error 1,
        // while a purchase callback with null details gives result:fail with no error code.
        assertEquals(List.of("result:fail,errorcode:1", "result:fail,errorcode:1", "result:fail"), logs("nativeResultPurchase"));
    }

    @Test
    public void otherResultReachesTheActivityOnce() {
        // Request code 5 is not the billing purchase code, so the activity logs it exactly once
        // and InApps logs its own onActivityResult once.
        app.onActivityResult(5, Activity.RESULT_OK, null);
        assertEquals(List.of("onActivityResult 5"), logs("AppActivity"));
        assertEquals(1, logs("id_inapp").stream().filter("onActivityResult"::equals).count());
    }

    @Test
    public void paramsSplitAtTheFirstColonAndSkipPiecesWithoutOne() {
        ParamCollection params = new ParamCollection();
        // Worked case: event:x and sig:a:b are kept, junk has no colon and is dropped, and sig
        // splits at its first colon into a:b.
        params.fromString("event:x,junk,sig:a:b");
        assertEquals(2, params.Map().size());
        assertEquals("a:b", params.value("sig"));
    }
}
