/*
 * Holds one Facebook interstitial for the app in a lazily created singleton, with public isLoaded
 * and tries fields that its listener updates. Setup creates the ad, attaches a new
 * FacebookAdsInterstitialAdListener, resets tries and starts the first load. LoadAd, Show and
 * IsReady depend on Setup having run.
 */
package com.ZenbeRa.FacebookAdapter;

import android.app.Activity;

import com.facebook.ads.InterstitialAd;

public class FacebookAdsInterstitialAdapter
{
    private static final String TAG = "Renown FacebookAdsInterstitialAdpater";

    private static FacebookAdsInterstitialAdapter _instance = null;
    public static FacebookAdsInterstitialAdapter getInstance()
    {
        if (_instance == null)
        {
            _instance = new FacebookAdsInterstitialAdapter();
        }

        return _instance;
    }

    private FacebookAdsInterstitialAdapter()
    {

    }

    private InterstitialAd interstitialAd;

    public boolean isLoaded = false;

    /**
     * Counts consecutive load attempts; the listener stops retrying once it passes 3.
     */
    public int tries = 1;

    public void Setup(Activity activity, String interstitialId)
    {
        interstitialAd = new InterstitialAd(activity, interstitialId);
        interstitialAd.setAdListener(new FacebookAdsInterstitialAdListener());

        tries = 1;

        LoadAd();
    }

    public void onDestroy()
    {
        if (interstitialAd != null)
        {
            interstitialAd.destroy();
        }
    }

    public void LoadAd()
    {
        // Cleared before each load so that IsReady stays false until onAdLoaded sets it again.
        isLoaded = false;

        interstitialAd.loadAd();
    }

    public boolean IsReady()
    {
        return isLoaded;
    }

    public void Show()
    {
        // Show does not clear isLoaded; it stays true until the dismissal handler calls LoadAd.
        interstitialAd.show();
    }
}
