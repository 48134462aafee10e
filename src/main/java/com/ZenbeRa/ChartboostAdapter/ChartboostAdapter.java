/*
 * Wraps the static Chartboost SDK in a lazily created singleton so the Unity side has one object
 * to call. Setup starts the SDK with the app id and signature, marks the framework as Unity with
 * the given version, installs a ChartboostListener and then calls Chartboost.onCreate. After that,
 * the host activity is expected to forward its start, stop, pause, resume, destroy and back events
 * through the matching methods. Interstitial and rewarded video calls are keyed by a location
 * string, and the listener caches the same location again after each dismissal. The two purchase
 * methods pass store receipt details to Chartboost analytics.
 */
package com.ZenbeRa.ChartboostAdapter;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Tracking.CBAnalytics;

public class ChartboostAdapter
{
    private static final String TAG = "Renown ChartboostAdpater";

    private static ChartboostAdapter _instance = null;

    private ChartboostAdapter()
    {

    }

    public static ChartboostAdapter getInstance()
    {
        if (_instance == null)
        {
            _instance = new ChartboostAdapter();
        }

        return _instance;
    }

    /**
     * The SDK is started with the activity and credentials before the framework tag, the delegate
     * and onCreate are applied to it.
     */
    public void Setup(Activity activity, String chartboostAppId, String chartboostAppSignature, String version)
    {
        Chartboost.startWithAppId(activity, chartboostAppId, chartboostAppSignature);
        Chartboost.setFramework(Chartboost.CBFramework.CBFrameworkUnity, version);

        // A new listener instance is installed on each Setup call; it reaches this adapter only
        // through getInstance.
        ChartboostDelegate chartboostDelegate = new ChartboostListener();
        Chartboost.setDelegate(chartboostDelegate);

        Chartboost.onCreate(activity);
    }

    /**
     * Returns Chartboost's result unchanged, so the activity can tell whether the SDK handled the
     * back press.
     */
    public boolean onBackPressed()
    {
        return Chartboost.onBackPressed();
    }

    public void onStart(Activity activity)
    {
        Chartboost.onStart(activity);
    }

    public void onStop(Activity activity)
    {
        Chartboost.onStop(activity);
    }

    public void onDestroy(Activity activity)
    {
        Chartboost.onDestroy(activity);
    }

    public void onPause(Activity activity)
    {
        Chartboost.onPause(activity);
    }

    public void onResume(Activity activity)
    {
        Chartboost.onResume(activity);
    }

    public void CacheInterstitial(String location)
    {
        Chartboost.cacheInterstitial(location);
    }

    public void ShowInterstitial(String location)
    {
        Chartboost.showInterstitial(location);
    }

    /**
     * Only reports whether an ad is cached for this location; ShowInterstitial does not check it
     * first.
     */
    public boolean HasInterstitial(String location)
    {
        return Chartboost.hasInterstitial(location);
    }

    public void CacheRewardedVideo(String location)
    {
        Chartboost.cacheRewardedVideo(location);
    }

    public void ShowRewardedVideo(String location)
    {
        Chartboost.showRewardedVideo(location);
    }

    /**
     * Same check for rewarded video; the cache is refilled by the listener after each dismissal.
     */
    public boolean HasRewardedVideo(String location)
    {
        return Chartboost.hasRewardedVideo(location);
    }

    public void InAppGooglePlayPurchaseEvent(String title, String description, String price, String currency, String sku, String user, String receiptId)
    {
        CBAnalytics.trackInAppGooglePlayPurchaseEvent(title, description, price, currency, sku, user, receiptId);
    }

    public void InAppAmazonPurchaseEvent(String title, String description, String price, String currency, String sku, String user, String receiptId)
    {
        // Only the Amazon path logs its arguments, including user and receipt id, before tracking.
        Log.d(TAG, "\ntitle: " + title + "\ndescription: " + description + "\nprice: " + price + "\ncurrency: " + currency + "\nsku: " + sku + "\nuser: " + user + "\nreceiptId: " + receiptId);
        CBAnalytics.trackInAppAmazonStorePurchaseEvent(title, description, price, currency, sku, user, receiptId);
    }
}
