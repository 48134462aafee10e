// Stand-in for the Google Mobile Ads (AdMob) SDK, an ad service that is not part of this project.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds
{
    private static final String TAG = "MobileAds";

    /**
     * Only logs the code here, while the SDK's initialize sets up the ads SDK.
     */
    public static void initialize(Context context, String applicationCode)
    {
        Log.d(TAG, "initialize " + applicationCode);
    }
}
