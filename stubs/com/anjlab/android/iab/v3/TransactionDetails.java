// Stand-in for the billing library's purchase record, read from Play's purchase data JSON.
package com.anjlab.android.iab.v3;

import org.json.JSONException;
import org.json.JSONObject;

public class TransactionDetails {
    public final String productId, orderId, purchaseToken;
    public final long purchaseTime;
    public final PurchaseInfo purchaseInfo;

    public TransactionDetails(String purchaseData, String signature) throws JSONException {
        JSONObject json = new JSONObject(purchaseData);
        productId = json.getString("productId");
        orderId = json.getString("orderId");
        purchaseToken = json.getString("purchaseToken");
        // Kept as a number here; the library's purchaseTime is a Date.
        purchaseTime = json.getLong("purchaseTime");
        purchaseInfo = new PurchaseInfo(signature);
    }
}
