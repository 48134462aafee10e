// Stand-in for the Chartboost SDK, an ad service that is not part of this project: the ad events,
// each doing nothing until a subclass overrides it.
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

public class ChartboostDelegate
{
    public void didCacheInterstitial(String location)
    {
    }

    public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error)
    {
    }

    public void didDismissInterstitial(String location)
    {
    }

    public void didCacheRewardedVideo(String location)
    {
    }

    public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error)
    {
    }

    public void didDismissRewardedVideo(String location)
    {
    }

    public void didCompleteRewardedVideo(String location, int reward)
    {
    }
}
