// Stand-in for the billing library's signed purchase data.
package com.anjlab.android.iab.v3;

public class PurchaseInfo {
    /**
     * Only the signature is kept. The library's class also holds the purchase response data.
     */
    public final String signature;

    public PurchaseInfo(String signature) {
        this.signature = signature;
    }
}
