// Stand-in for the Chartboost SDK, an ad service that is not part of this project: it logs each
// purchase that it is asked to track.
package com.chartboost.sdk.Tracking;

import android.util.Log;

public class CBAnalytics
{
    private static final String TAG = "CBAnalytics";

    public static void trackInAppGooglePlayPurchaseEvent(String title, String description, String price, String currency, String productId, String purchaseData, String purchaseSignature)
    {
        Log.i(TAG, "Google Play purchase " + productId + " " + price + " " + currency);
    }

    public static void trackInAppAmazonStorePurchaseEvent(String title, String description, String price, String currency, String productId, String userId, String purchaseToken)
    {
        Log.i(TAG, "Amazon purchase " + productId + " " + price + " " + currency);
    }
}
