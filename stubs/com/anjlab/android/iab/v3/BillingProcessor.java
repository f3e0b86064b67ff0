// Stand-in for the billing library and the store: it knows only listed products, and only a paid
// answer to its purchase screen (RESULT_OK with Play's purchase data) buys.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.json.JSONException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class BillingProcessor {
    private static final int PURCHASE_REQUEST = 7001;
    private static final Map<String, SkuDetails> listing = new HashMap<>();
    private static final Set<String> owned = new HashSet<>();
    private final Context context;
    private final IBillingHandler handler;

    public interface IBillingHandler {
        void onProductPurchased(String productId, TransactionDetails details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.context = context;
        this.handler = handler;
        Log.d("BillingProcessor", "licence key " + licenseKey);
        // Calls onBillingInitialized before the constructor returns; the library calls it only
        // after it has bound to the Play billing service.
        handler.onBillingInitialized();
    }

    /** The store's part: makes a product known to the store. */
    public static void list(SkuDetails details) {
        listing.put(details.productId, details);
    }

    public void release() {
        Log.d("BillingProcessor", "release");
    }

    public SkuDetails getPurchaseListingDetails(String productId) {
        return listing.get(productId);
    }

    public void purchase(String productId) {
        Log.d("BillingProcessor", "purchase screen for " + productId);
        ((Activity) context).startActivityForResult(
                new Intent("com.android.vending.billing.PURCHASE").putExtra("productId", productId), PURCHASE_REQUEST);
    }

    public void consumePurchase(String productId) {
        Log.d("BillingProcessor", (owned.remove(productId) ? "consumed " : "not owned: ") + productId);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PURCHASE_REQUEST) {
            return false;
        }
        try {
            // No signature check is made here, unlike the library, which checks the purchase data
            // against the licence key.
            if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("INAPP_PURCHASE_DATA")) {
                TransactionDetails details = new TransactionDetails(
                        data.getStringExtra("INAPP_PURCHASE_DATA"), data.getStringExtra("INAPP_DATA_SIGNATURE"));
                owned.add(details.productId);
                Log.d("BillingProcessor", "paid " + details.productId);
                handler.onProductPurchased(details.productId, details);
                return true;
            }
        } catch (JSONException e) {
        }
        Log.d("BillingProcessor", "unpaid");
        handler.onBillingError(1, null);
        return true;
    }
}
