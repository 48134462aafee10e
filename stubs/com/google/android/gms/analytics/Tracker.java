// Stand-in for Google Analytics, an analytics service that is not part of this project: it logs
// each hit with its tracker id and screen name instead of sending it.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class Tracker
{
    private static final String TAG = "GoogleAnalytics";

    private final String trackingId;
    private String screenName = null;

    Tracker(String trackingId)
    {
        this.trackingId = trackingId;
    }

    public void enableAdvertisingIdCollection(boolean enabled)
    {
        Log.d(TAG, trackingId + " advertising id collection " + enabled);
    }

    public void setScreenName(String screenName)
    {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params)
    {
        Log.i(TAG, "hit " + trackingId + " screen " + screenName + " " + new TreeMap<String, String>(params));
    }
}
