// Stand-in for the AppLovin SDK, an ad service that is not part of this project: a plain view that
// shows no ad and logs what it is asked to do.
package com.applovin.adview;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinAdSize;

public class AppLovinAdView extends FrameLayout
{
    private static final String TAG = "AppLovinAdView";

    private final AppLovinAdSize adSize;

    public AppLovinAdView(AppLovinAdSize adSize, Activity activity)
    {
        super(activity);
        this.adSize = adSize;
    }

    /**
     * Only logs; AppLovin's own view requests and shows a banner ad here.
     */
    public void loadNextAd()
    {
        Log.d(TAG, "loadNextAd " + adSize);
    }

    public void destroy()
    {
        Log.d(TAG, "destroy " + adSize);
    }
}
