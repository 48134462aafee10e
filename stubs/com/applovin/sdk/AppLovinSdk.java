// Stand-in for the AppLovin SDK, an ad service that is not part of this project.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinSdk
{
    private static final String TAG = "AppLovinSdk";

    /**
     * Only logs; the real call starts the AppLovin SDK.
     */
    public static void initializeSdk(Context context)
    {
        Log.d(TAG, "initializeSdk " + context.getPackageName());
    }
}
