// Stand-in for the Google Mobile Ads (AdMob) SDK, an ad service that is not part of this project:
// a plain view that shows no ad and logs what it is asked to do.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout
{
    private static final String TAG = "AdView";

    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context)
    {
        super(context);
    }

    public void setAdSize(AdSize adSize)
    {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId)
    {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId()
    {
        return adUnitId;
    }

    public void loadAd(AdRequest request)
    {
        Log.d(TAG, "loadAd " + adUnitId + " " + adSize + " test devices " + request.testDevices);
    }

    public void pause()
    {
        Log.d(TAG, "pause " + adUnitId);
    }

    public void resume()
    {
        Log.d(TAG, "resume " + adUnitId);
    }

    public void destroy()
    {
        Log.d(TAG, "destroy " + adUnitId);
    }
}
