// Stand-in for the Chartboost SDK, an ad service that is not part of this project. It keeps the
// cached locations; showing a cached ad uncaches it and closes it at once, showing any other fails.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

public class Chartboost
{
    private static final String TAG = "Chartboost";

    public enum CBFramework
    {
        CBFrameworkUnity
    }

    private static ChartboostDelegate delegate = new ChartboostDelegate();
    private static final Set<String> interstitials = new HashSet<String>();
    private static final Set<String> rewardedVideos = new HashSet<String>();

    /**
     * Only logs; the real call starts a Chartboost session with the id and signature.
     */
    public static void startWithAppId(Activity activity, String appId, String appSignature)
    {
        Log.d(TAG, "startWithAppId " + appId);
    }

    public static void setFramework(CBFramework framework, String version)
    {
        Log.d(TAG, "setFramework " + framework + " " + version);
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate)
    {
        delegate = chartboostDelegate;
    }

    public static void onCreate(Activity activity)
    {
        Log.d(TAG, "onCreate");
    }

    public static void onStart(Activity activity)
    {
        Log.d(TAG, "onStart");
    }

    public static void onResume(Activity activity)
    {
        Log.d(TAG, "onResume");
    }

    public static void onPause(Activity activity)
    {
        Log.d(TAG, "onPause");
    }

    public static void onStop(Activity activity)
    {
        Log.d(TAG, "onStop");
    }

    public static void onDestroy(Activity activity)
    {
        Log.d(TAG, "onDestroy");
    }

    /**
     * An ad closes as soon as it is shown, so none is on screen to take the back press.
     */
    public static boolean onBackPressed()
    {
        Log.d(TAG, "onBackPressed");
        return false;
    }

    /**
     * Caches and calls back within the call, while the SDK caches over the network and calls
     * didCacheInterstitial later.
     */
    public static void cacheInterstitial(String location)
    {
        interstitials.add(location);
        delegate.didCacheInterstitial(location);
    }

    public static boolean hasInterstitial(String location)
    {
        return interstitials.contains(location);
    }

    public static void showInterstitial(String location)
    {
        if (interstitials.remove(location))
        {
            delegate.didDismissInterstitial(location);
        }
        else
        {
            delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND);
        }
    }

    public static void cacheRewardedVideo(String location)
    {
        rewardedVideos.add(location);
        delegate.didCacheRewardedVideo(location);
    }

    public static boolean hasRewardedVideo(String location)
    {
        return rewardedVideos.contains(location);
    }

    public static void showRewardedVideo(String location)
    {
        if (rewardedVideos.remove(location))
        {
            // Always grants a reward of 1, while the SDK passes the reward set for the location.
            delegate.didCompleteRewardedVideo(location, 1);
            delegate.didDismissRewardedVideo(location);
        }
        else
        {
            delegate.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.NO_AD_FOUND);
        }
    }
}
