/*
 * Turns Chartboost ad callbacks into UnitySendMessage calls on the NativeHandler object. After a
 * dismissal it caches a new ad for the same location, so the next show can find one, and tells
 * Unity to switch off its interstitial click shield. Load, cache and failure callbacks are left
 * empty.
 */
package com.ZenbeRa.ChartboostAdapter;

import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.unity3d.player.UnityPlayer;

public class ChartboostListener extends ChartboostDelegate
{
    private static final String TAG = "Renown ChartboostListener";

    @Override
    public void didCacheInterstitial(String location)
    {

    }

    @Override
    public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error)
    {

    }

    @Override
    public void didDismissInterstitial(String location)
    {
        ChartboostAdapter.getInstance().CacheInterstitial(location);

        // After an interstitial, Unity is also told to show the in-house banner and the regular
        // banner again.
        UnityPlayer.UnitySendMessage("NativeHandler", "EnableGlobalInterstitialClickShield", "false");
        UnityPlayer.UnitySendMessage("NativeHandler", "ShowInHouseBanner", "true");
        UnityPlayer.UnitySendMessage("NativeHandler", "ShowBanner", "true");
    }

    @Override
    public void didCacheRewardedVideo(String location)
    {

    }

    @Override
    public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error)
    {

    }

    @Override
    public void didDismissRewardedVideo(String location)
    {
        ChartboostAdapter.getInstance().CacheRewardedVideo(location);

        // A rewarded video dismissal only lifts the shield; banners are left as they were.
        UnityPlayer.UnitySendMessage("NativeHandler", "EnableGlobalInterstitialClickShield", "false");
    }

    @Override
    public void didCompleteRewardedVideo(String location, int reward)
    {
        // The reward amount is dropped; Unity receives VideoReward with an empty argument.
        UnityPlayer.UnitySendMessage("NativeHandler", "VideoReward", "");
    }
}
