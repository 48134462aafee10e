// Stand-in for Google Analytics, an analytics service that is not part of this project.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics
{
    private static GoogleAnalytics instance = null;
    /**
     * The context is ignored here, and one shared instance serves every caller.
     */
    public static GoogleAnalytics getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new GoogleAnalytics();
        }

        return instance;
    }

    private final Logger logger = new Logger();

    public Logger getLogger()
    {
        return logger;
    }

    public Tracker newTracker(String trackingId)
    {
        return new Tracker(trackingId);
    }
}
