/*
 * Handles Facebook interstitial events by updating the public isLoaded and tries fields of the
 * FacebookAdsInterstitialAdapter singleton and reloading the ad. A dismissal resets tries to 1,
 * reloads, and tells Unity's NativeHandler to lift the click shield and show the banners again.
 * Each load error adds one to tries, and the ad reloads while tries is 3 or less.
 */
package com.ZenbeRa.FacebookAdapter;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.unity3d.player.UnityPlayer;

public class FacebookAdsInterstitialAdListener implements InterstitialAdListener
{
    private static final String TAG = "Renown FacebookAdsInterstitialAdListener";

    @Override
    public void onInterstitialDisplayed(Ad ad)
    {

    }

    @Override
    public void onInterstitialDismissed(Ad ad)
    {
        // Resetting before LoadAd gives the next ad a full set of retries.
        FacebookAdsInterstitialAdapter.getInstance().tries = 1;
        FacebookAdsInterstitialAdapter.getInstance().LoadAd();

        UnityPlayer.UnitySendMessage("NativeHandler", "EnableGlobalInterstitialClickShield", "false");
        UnityPlayer.UnitySendMessage("NativeHandler", "ShowInHouseBanner", "true");
        UnityPlayer.UnitySendMessage("NativeHandler", "ShowBanner", "true");
    }

    @Override
    public void onError(Ad ad, AdError adError)
    {
        // Example: starting at 1, errors move tries to 2 and then 3 with a reload each time, and
        // the third error reaches 4 and stops, so at most three loads run in a row.
        FacebookAdsInterstitialAdapter.getInstance().tries += 1;
        if (FacebookAdsInterstitialAdapter.getInstance().tries <= 3)
        {
            FacebookAdsInterstitialAdapter.getInstance().LoadAd();
        }
    }

    @Override
    public void onAdLoaded(Ad ad)
    {
        // This is the only place isLoaded becomes true; IsReady reports it.
        FacebookAdsInterstitialAdapter.getInstance().isLoaded = true;
    }

    @Override
    public void onAdClicked(Ad ad)
    {

    }

    @Override
    public void onLoggingImpression(Ad ad)
    {

    }
}
