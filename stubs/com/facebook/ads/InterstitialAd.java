// Stand-in for the Audience Network SDK, an ad service that is not part of this project. A load
// succeeds unless the placement id is empty; a loaded ad is displayed and closed at once by show.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd implements Ad
{
    private static final String TAG = "InterstitialAd";

    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded = false;

    public InterstitialAd(Context context, String placementId)
    {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener)
    {
        listener = adListener;
    }

    public void loadAd()
    {
        Log.d(TAG, "loadAd '" + placementId + "'");
        loaded = placementId != null && !placementId.isEmpty();
        if (loaded)
        {
            listener.onAdLoaded(this);
        }
        else
        {
            listener.onError(this, new AdError("No placement id"));
        }
    }

    /**
     * Returns nothing, while the Audience Network SDK's show returns whether the ad was shown;
     * here a call with no loaded ad does nothing.
     */
    public void show()
    {
        if (loaded)
        {
            loaded = false;
            listener.onInterstitialDisplayed(this);
            listener.onLoggingImpression(this);
            listener.onInterstitialDismissed(this);
        }
    }

    public void destroy()
    {
        Log.d(TAG, "destroy '" + placementId + "'");
        loaded = false;
    }
}
