// Stand-in for the billing library's product listing.
package com.anjlab.android.iab.v3;

public class SkuDetails {
    public final String productId, title, description, priceText;
    public final Double priceValue;

    /**
     * The library builds this from a JSON listing instead.
     */
    public SkuDetails(String productId, String title, String description, String priceText, Double priceValue) {
        this.productId = productId;
        this.title = title;
        this.description = description;
        this.priceText = priceText;
        this.priceValue = priceValue;
    }
}
