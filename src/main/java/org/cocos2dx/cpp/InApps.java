/*
 * Connects Play in-app billing, through the anjlab BillingProcessor, to native game code. onCreate
 * builds the processor with the license key from resources and this object as its handler, and the
 * static requestDetails, purchase and consume then share that processor, so they need onCreate
 * first. Results go back as comma-separated "key:value" strings via nativeResultDetails and
 * nativeResultPurchase. Purchase outcomes arrive later through the handler callbacks, after
 * onActivityResult hands the activity result to the processor.
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.util.Log;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.bririra.irondefense.R;

public class InApps implements BillingProcessor.IBillingHandler {

    private static final String      LOG_TAG          = "id_inapp";

    /** Билинг-процессор помошник по инап-покупкам */
    private static BillingProcessor  billingProcessor = null;
    /** Контекст приложения */
    private static AppActivity       app              = null;
    /** Готовность оплаты */
    private        boolean           readyToPurchase  = false;

    /** Первичная инициализация */
    protected void onCreate(AppActivity app_) {

        app = app_;
        
        String key = app.getString(R.string.IA_LI);
        // Passing this as the handler makes the processor call onProductPurchased, onBillingError
        // and the other callbacks on this instance.
        billingProcessor = new BillingProcessor(app, key, this); 
    }
    
    /** Финализация */
    public void onDestroy() {
        // The null check lets onDestroy run even when no processor was built.
        if (billingProcessor != null) {
            billingProcessor.release();
        }
        
    }

    
    
    /**
     * requests purchase details and passes them to native code
     */
    public static void requestDetails(String productID) {
    
        String result = new String();
        
        // A null result means the product could not be listed; native code then gets only
        // "result:fail".
        SkuDetails details = billingProcessor.getPurchaseListingDetails(productID);
        if (details != null) 
        {
            // For a found product the string reads
            // "result:ok,id:…,title:…,description:…,pricetext:…,pricevalue:…"; values are appended
            // unescaped.
            result += "result:ok";
            result += ",id:"         + details.productId;
            result += ",title:"      + details.title;
            result += ",description:"+ details.description;
            result += ",pricetext:"  + details.priceText;
            result += ",pricevalue:" + details.priceValue;
        } 
        else 
        {
            result = "result:fail";
        }
    
        
        // Any exception from the native call is caught and dropped, so it never reaches the
        // caller.
        try {
            nativeResultDetails(result);
        } catch (Exception e) {}
    }
    
    

    /**
     * starts a purchase
     */
    public static void purchase(String productId) {
           // Returns nothing; the outcome comes later through onProductPurchased or
           // onBillingError.
           billingProcessor.purchase(productId);
    }
    
    
    /**
     * consumes a purchase
     */
    public static void consume(String productId) {
        // The consume result is discarded and nothing is sent to native code.
        billingProcessor.consumePurchase(productId);
    }


    /**
     * callback - billing initialized
     */
    @Override
    public void onBillingInitialized() {
        
        Log.d(LOG_TAG, "onBillingInitialized");
        
    }

    /*
     * callback - purchase success
     */
    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        
        Log.d(LOG_TAG, "onProductPurchased");
        
        String result = new String();
        // With null details the native side receives "result:fail".
        if (details != null) 
        {
        	result += "result:ok";
        	result += ",id:"            + productId;
        	result += ",productId:"     + details.productId; 
        	result += ",orderId:"       + details.orderId;
        	result += ",purchaseToken:" + details.purchaseToken;
        	result += ",purchaseTime:"  + details.purchaseTime;
        	
        	// The signature is appended only when both purchaseInfo and its signature are
        	// non-null.
        	if (null != details.purchaseInfo) 
        	{
        		if (null != details.purchaseInfo.signature) 
        		{
        			result += ",purchaseInfo.signature:" + details.purchaseInfo.signature;
        		}
        	}
        }
        else
        {
        	result = "result:fail";
        }
        
        // Success and failure both use this one native method, so native code tells them apart by
        // the leading "result:" entry.
        nativeResultPurchase(result);
    }

    /*
     * callback - purchase error
     */
    @Override
    public void onBillingError(int errorCode, Throwable error) {
        
        Log.d(LOG_TAG, "onBillingError");
        
        String result = new String();
        result += "result:fail";
        // For example, errorCode 1 with a null error produces "result:fail,errorcode:1"; no
        // message part is added.
        result += ",errorcode:" + errorCode;
        if (error != null) 
        {
        	result += ",errormsg:" + error.getMessage();
        }
        
        nativeResultPurchase(result);
    }

    /* 
     * callback - purchase history restored
     */
    @Override
    public void onPurchaseHistoryRestored() {

        Log.d(LOG_TAG, "onPurchaseHistoryRestored");
        
    }
    
    /**
     * Passes the result to the billing processor; if it is not handled there, to the activity.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The processor gets the result first; only when it returns false does the activity's own
        // handling run.
        if (!billingProcessor.handleActivityResult(requestCode, resultCode, data)) 
        {
        	app.onActivityResult(requestCode, resultCode, data);
        }

        Log.d(LOG_TAG, "onActivityResult");
    }
    
    private native static void nativeResultDetails(String result);

    private native static void nativeResultPurchase(String result);
}
