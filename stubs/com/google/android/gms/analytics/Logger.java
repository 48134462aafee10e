// Stand-in for Google Analytics, an analytics service that is not part of this project.
package com.google.android.gms.analytics;

import android.util.Log;

public class Logger
{
    private static final String TAG = "GoogleAnalytics";

    public void setLogLevel(int level)
    {
        Log.d(TAG, "setLogLevel " + level);
    }
}
